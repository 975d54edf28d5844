/*
 * Draws the single-row week strip for WeekView with the same look as the month cells: a filled
 * circle behind the selected day or today, a dot for days with schemes, and the day number or a
 * today label. The callbacks receive only x, so every vertical position is derived from the
 * inherited mTextBaseLine and mItemHeight. The init block builds the paints once. It also switches
 * the view to software rendering so that the blur set on mSelectedPaint can be drawn.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.WeekView

class WbCustomWeekView(context: Context) : WeekView(context) {

    private val mTextPaint = Paint()
    private val mPointPaint = Paint()
    private val mCurrentDayPaint = Paint()
    private val mSelectedDayPaint = Paint()
    private val mSchemeBasicPaint = Paint()
    private val mCircleRadius: Float
    private val mPadding: Int
    private val mPointRadius: Float
    private val mSchemeBaseLine: Float

    companion object {
        /**
         * dip转为PX
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            // Same rounding as in the month view: 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    init {
        mTextPaint.textSize = dipToPx(context, 8f).toFloat()
        mTextPaint.color = -0x1
        mTextPaint.isAntiAlias = true
        mTextPaint.isFakeBoldText = true

        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isFakeBoldText = true

        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = Color.BLUE


        mSelectedDayPaint.isAntiAlias = true
        mSelectedDayPaint.style = Paint.Style.FILL
        mSelectedDayPaint.color = Color.parseColor("#FFFFAD33")

        mCurrentDayPaint.isAntiAlias = true
        mCurrentDayPaint.style = Paint.Style.FILL
        mCurrentDayPaint.color = Color.parseColor("#FFFFF4E2")

        mCircleRadius = dipToPx(context, 7f).toFloat()
        mPadding = dipToPx(context, 3f)
        mPointRadius = dipToPx(context,2f).toFloat()

        val metrics = mSchemeBasicPaint.fontMetrics
        // Radius plus half the font height, minus the descent, plus 1dp, to centre text inside a
        // circle of mCircleRadius.
        mSchemeBaseLine =
            mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(
                context,
                1f
            ).toFloat()

        // BlurMaskFilter is not drawn under hardware acceleration, so the view moves to a software
        // layer before mSelectedPaint gets a 50px SOLID blur, which keeps the filled shape and
        // adds a glow around it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint)
        mSelectedPaint.maskFilter = BlurMaskFilter(50f, BlurMaskFilter.Blur.SOLID)

    }

    override fun onPreviewHook() {}

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        // A negative sixth of the cell height lifts the text above mTextBaseLine, and the circle
        // centre goes a further twelfth higher. With a 120px cell, top is -20 and the centre sits
        // at mTextBaseLine - 30.
        val top = -mItemHeight / 6
        val padding = dipToPx(context,4f)
        // Same centre and radius as the selected fill drawn in onDrawText, so a selected day gets
        // the same circle from both callbacks.
        canvas.drawCircle(
            cx.toFloat(),
            mTextBaseLine + top - mItemHeight / 12,
            (mItemWidth / 5 + padding * 2).toFloat(),
            mSelectedDayPaint
        )
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        mPointPaint.color = calendar.schemeColor
        val schemes = calendar.schemes
        // The dot is drawn only for a non-empty scheme list, in the colour set on the next line
        // rather than schemeColor. It sits a quarter of the cell height below mTextBaseLine,
        // raised by mPadding, and ignores the lift that onDrawText applies.
        if (schemes != null && schemes.size != 0){
            mPointPaint.color = Color.parseColor("#0077FF")

            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (mItemHeight / 4 + mTextBaseLine - mPadding).toFloat(),
                mPointRadius,
                mPointPaint
            )

        }
    }


    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val top = -mItemHeight / 6
        val padding = dipToPx(context,4f)
        // Selection is checked first, so a selected today gets the selected fill. The radius is
        // mItemWidth / 5 plus twice the 4dp padding, for example 100 / 5 + 16 = 36px at density 2.
        if (isSelected) {
            canvas.drawCircle(
                cx.toFloat(),
                mTextBaseLine + top - mItemHeight / 12,
                (mItemWidth / 5 + padding * 2).toFloat(),
                mSelectedDayPaint
            )
        }else if(calendar.isCurrentDay){
            canvas.drawCircle(
                cx.toFloat(),
                mTextBaseLine + top - mItemHeight / 12,
                (mItemWidth / 5 + padding * 2).toFloat(),
                mCurrentDayPaint
            )
        }
        val text = if (calendar.isCurrentDay) "今天" else calendar.day.toString()
        if (isSelected) {
            canvas.drawText(
                text,
                cx.toFloat(),
                mTextBaseLine + top,
                mSelectTextPaint
            )
        }else {
            // Unlike the month view, this has no scheme branch: unselected days take the today,
            // current-month or other-month paint whether or not they have schemes.
            canvas.drawText(
                text,
                cx.toFloat(),
                mTextBaseLine + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
