package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The week page used until the screen sets its own: a filled circle for the selected day and a
 * dot under a marked day.
 */
public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 6f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
