/*
 * Overrides the drawing hooks of a WeekView, using its cell size, paints and text baseline, with
 * every circle sized from the cell.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.WeekView

/**
 * The week row of the schedule screen: the selected day in a filled circle, today in a light
 * one, and a dot under each day that has schedules.
 */
class CustomWeekView(context: Context) : WeekView(context) {

    private val density = context.resources.displayMetrics.density
    private val todayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFE8EEFF")
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onPreviewHook() {}

    /**
     * A third of the cell's smaller side, so a 60 by 90 cell gives circles of radius 20.
     */
    private fun radius() = minOf(mItemWidth, mItemHeight) / 3f

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, radius(), mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // A scheme colour of 0 falls back to the default blue.
        pointPaint.color = if (calendar.schemeColor != 0) calendar.schemeColor else Color.parseColor("#3068FF")
        // The dot sits 4dp below the lower edge of the day circle, with a 2dp radius.
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f + radius() + 4 * density, 2 * density, pointPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2f
        // Today's light circle is drawn only when today is not selected; the text paint below
        // follows the same precedence: selected first, then today, then the rest.
        if (!isSelected && calendar.isCurrentDay) {
            canvas.drawCircle(cx, mItemHeight / 2f, radius(), todayPaint)
        }
        val paint = when {
            isSelected -> mSelectTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mCurMonthTextPaint
        }
        canvas.drawText(calendar.day.toString(), cx, mTextBaseLine, paint)
    }
}
