/*
 * Default month page: a filled circle marks the selected day, and a small dot near the bottom of a
 * cell marks a day with a scheme. onDrawSelected returns true, so a selected marked day gets both.
 */
package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The month page used until the screen sets its own: a filled circle for the selected day and a
 * dot under a marked day.
 */
public final class DefaultMonthView extends MonthView {

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Circle centred in the cell, with a radius a third of the cell's shorter side.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Dot at five sixths of the cell height, with a radius a twentieth of it.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        // Paint by priority: selected, then today, then in the month, then the other month.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine,
                isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
