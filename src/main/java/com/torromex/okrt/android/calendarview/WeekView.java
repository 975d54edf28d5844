package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A week page: one row of seven days from Sunday. A subclass draws each day: the selection, the
 * marks and the text.
 */
public abstract class WeekView extends BaseView {

    long mWeekStart;

    public WeekView(Context context) {
        super(context);
    }

    void setup(long weekStartEpochDay) {
        mWeekStart = weekStartEpochDay;
        mItems = CalendarUtil.weekItems(weekStartEpochDay, CalendarUtil.today());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeItemSize();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = applyScheme(calendar);
            boolean isSelected = isSelected(calendar);
            boolean drawSchemeOverSelection = true;
            if (isSelected) {
                drawSchemeOverSelection = onDrawSelected(canvas, calendar, x, hasScheme);
            }
            if (hasScheme && (drawSchemeOverSelection || !isSelected)) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0) {
            return null;
        }
        int column = (int) Math.floor((x - getPaddingLeft()) / mItemWidth);
        if (column < 0 || column >= mItems.size()) {
            return null;
        }
        return mItems.get(column);
    }

    /**
     * Draws the selection of a day.
     *
     * @return true to draw the day's marks over the selection as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the marks of a day. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the text of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
