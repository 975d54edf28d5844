/*
 * Draws each day cell of a month page: the day number near the top, a rounded frame around the
 * selected day, a filled circle behind today's number, and, below the number, a stack of labelled
 * bars for the day's schemes until the cell runs out of room. The base MonthView calls these hooks
 * once per cell with the cell's top-left corner as x and y, and supplies the cell size in
 * mItemWidth and mItemHeight along with the text paints. Every size here is scaled by the screen
 * density. One RectF is reused by the frame and by each bar, so its contents only hold within a
 * single call.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.text.TextPaint
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.MonthView

/**
 * The month page of the schedule screen: each cell shows its day number at the top and, under it,
 * the names of the day's schedules on bars of their colour, as many as fit.
 */
class FullMonthView(context: Context) : MonthView(context) {

    private val density = context.resources.displayMetrics.density
    /**
     * The 9sp label size sets the bar height in onDrawScheme, so changing it changes how many bars
     * fit in a cell.
     */
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 9 * context.resources.displayMetrics.scaledDensity
        color = Color.WHITE
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val selectedFramePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.parseColor("#3068FF")
    }
    private val todayFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFE8EEFF")
    }
    private val rect = RectF()

    override fun onPreviewHook() {
        // The day text of the selected cell gets the same colour as its frame, in fake bold.
        mSelectTextPaint.color = Color.parseColor("#3068FF")
        mSelectTextPaint.isFakeBoldText = true
    }

    /**
     * The frame sits 2dp inside the cell on every side, so frames of neighbouring cells never
     * touch. Returning true tells the base view that the selection was drawn, so a selected day
     * still gets its scheme bars.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val inset = 2 * density
        rect.set(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset)
        canvas.drawRoundRect(rect, 4 * density, 4 * density, selectedFramePaint)
        return true
    }

    /**
     * A day with no scheme list draws nothing. Each bar is the label size plus 2dp high, and bars
     * step down by that height plus 1dp from 42% of the cell height. At density 2 with a 200px
     * cell, bars are 22px, start 84px down and stop before 196px, so four fit and the fifth is
     * dropped.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val schemes = calendar.schemes ?: return
        val barHeight = labelPaint.textSize + 2 * density
        var top = y + mItemHeight * 0.42f
        val inset = 2 * density
        for (scheme in schemes) {
            if (top + barHeight > y + mItemHeight - inset) {
                break
            }
            // A colour of 0 is fully transparent, so it is treated as unset and replaced by the
            // frame colour.
            barPaint.color = if (scheme.shcemeColor != 0) scheme.shcemeColor else Color.parseColor("#3068FF")
            rect.set(x + inset, top, x + mItemWidth - inset, top + barHeight)
            canvas.drawRoundRect(rect, 2 * density, 2 * density, barPaint)
            // A null label becomes empty. Longer labels are cut with an ellipsis to the bar width
            // less 2dp.
            val text = TextUtils.ellipsize(scheme.scheme ?: "", labelPaint, rect.width() - 2 * density, TextUtils.TruncateAt.END)
            canvas.drawText(text, 0, text.length, rect.left + density, rect.bottom - 2 * density - labelPaint.descent() / 2, labelPaint)
            top += barHeight + density
        }
    }

    /**
     * The number's baseline sits at 30% of the cell height, above the first bar at 42%.
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2f
        val baseline = y + mItemHeight * 0.3f
        // The circle is centred about a third of the text size above the baseline, roughly the
        // middle of the digits. It is skipped on a selected day, where the frame marks the cell.
        if (calendar.isCurrentDay && !isSelected) {
            canvas.drawCircle(cx, baseline - mCurDayTextPaint.textSize / 3, mCurDayTextPaint.textSize * 0.9f, todayFillPaint)
        }
        // The order sets precedence: selected wins over today, today over the current month, and
        // days of other months come last.
        val paint = when {
            isSelected -> mSelectTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            else -> mOtherMonthTextPaint
        }
        canvas.drawText(calendar.day.toString(), cx, baseline, paint)
    }
}
