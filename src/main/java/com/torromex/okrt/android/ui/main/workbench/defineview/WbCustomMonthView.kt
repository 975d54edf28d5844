/*
 * Draws each day cell of the month grid for MonthView: a dot for days with schemes, a filled
 * circle behind selected or current days, and the day number or a today label. The init block
 * prepares paints and sizes once, converting dp to pixels with the screen density. The draw
 * callbacks then reuse these values together with the inherited mItemWidth, mItemHeight,
 * mTextBaseLine and text paints. Each callback receives the cell's top-left corner as x and y and
 * places everything relative to that corner.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.MonthView

class WbCustomMonthView(context: Context) : MonthView(context) {

    private val mTextPaint = Paint()
    private val mPointPaint = Paint()
    private val mCurrentDayPaint = Paint()
    private val mSelectedDayPaint = Paint()
    private val mSchemeBasicPaint = Paint()
    private val mCircleRadius: Float
    private val mPadding: Int
    private val mPointRadius: Float
    private val mSchemeBaseLine: Float
    private var mRadius = 0

    companion object {
        /**
         * dip转为PX
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            // Rounds to the nearest pixel by adding 0.5 before truncating: 7dp at density 2.75
            // gives 19.25 + 0.5 = 19.75, which becomes 19.
            val scale: Float = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    init {
        mTextPaint.textSize = dipToPx(context, 8f).toFloat()
        mTextPaint.color = -0x1
        mTextPaint.isAntiAlias = true
        mTextPaint.isFakeBoldText = true

        mSelectedDayPaint.isAntiAlias = true
        mSelectedDayPaint.style = Paint.Style.FILL
        mSelectedDayPaint.color = Color.parseColor("#FFFFAD33")

        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isFakeBoldText = true
        mSchemeBasicPaint.color = context.resources.getColor(R.color.color_3068ff)


        mCurrentDayPaint.isAntiAlias = true
        mCurrentDayPaint.style = Paint.Style.FILL
        mCurrentDayPaint.color = Color.parseColor("#FFFFF4E2")

        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = Color.RED

        mCircleRadius = dipToPx(context, 7f).toFloat()
        mPadding = dipToPx(context, 3f)
        mPointRadius = dipToPx(context,2f).toFloat()

        val metrics = mSchemeBasicPaint.fontMetrics
        // Baseline meant to centre text in a circle of mCircleRadius: half the font's full height
        // is added to the radius, the descent is taken off, and the result is pushed down by 1dp.
        mSchemeBaseLine =
            mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(
                context,
                1f
            ).toFloat()
    }

    override fun onPreviewHook() {
    }

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        // Circle of radius one quarter of the cell width, centred in the cell and drawn with the
        // inherited mSelectedPaint; onDrawText paints its own larger circle for the same selected
        // state.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            (mItemWidth / 4).toFloat(), mSelectedPaint
        )
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        mPointPaint.color = calendar.schemeColor
        val schemes = calendar.schemes
        // Draws only when the day has a non-empty scheme list, in the colour set on the next line
        // rather than schemeColor. The dot sits a quarter of the cell height plus the text
        // baseline below the cell top, raised by mPadding.
        if (schemes != null && schemes.size != 0){
            mPointPaint.color = Color.BLUE
            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (y + mItemHeight / 4 + mTextBaseLine - mPadding).toFloat(),
                mPointRadius,
                mPointPaint
            )

        }
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        val top = y + mItemHeight / 6
        // Converted on every draw; at density 2 it is 8px, which adds 16px to the highlight radius
        // and puts the text baseline 8px below the cell centre.
        val padding = dipToPx(context,4f)

        // Selection is checked before today, so a selected current day gets the selected fill and
        // not the current-day fill. Radius example: cells 100px wide with 8px padding give 100 / 5
        // + 16 = 36px.
        if (isSelected) {
            canvas.drawCircle(
                cx.toFloat(),
                cy.toFloat(),
                (mItemWidth / 5 + padding * 2).toFloat(),
                mSelectedDayPaint
            )
        }else if(calendar.isCurrentDay){
            canvas.drawCircle(
                cx.toFloat(),
                cy.toFloat(),
                (mItemWidth / 5 + padding * 2).toFloat(),
                mCurrentDayPaint
            )
        }

        // On the current day, every branch below draws this label in place of the day number.
        val text = if (calendar.isCurrentDay) "今天" else calendar.day.toString()
        if (isSelected) {
            canvas.drawText(
                text,
                cx.toFloat(),
                (cy + padding).toFloat(),
                mSelectTextPaint
            )
        } else if (hasScheme) {
            // Scheme days use the scheme paint only inside the shown month, so a scheme day that
            // is also today keeps this paint rather than mCurDayTextPaint.
            canvas.drawText(
                text,
                cx.toFloat(),
                (cy + padding).toFloat(),
                if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                text,
                cx.toFloat(),
                (cy + padding).toFloat(),
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }

    }
}
