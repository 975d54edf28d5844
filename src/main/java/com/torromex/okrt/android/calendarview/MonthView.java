package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month page: six weeks of days from the Sunday on or before the first of the month. A subclass
 * draws each day: the selection, the marks and the text.
 */
public abstract class MonthView extends BaseView {

    int mYear;
    int mMonth;
    int mLineCount = 6;

    public MonthView(Context context) {
        super(context);
    }

    void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.monthItems(year, month, CalendarUtil.today());
        mLineCount = mItems.size() / 7;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight() * mLineCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeItemSize();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = applyScheme(calendar);
            boolean isSelected = isSelected(calendar) && calendar.isCurrentMonth();
            boolean drawSchemeOverSelection = true;
            if (isSelected) {
                drawSchemeOverSelection = onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme && (drawSchemeOverSelection || !isSelected)) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int column = (int) Math.floor((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + column;
        if (column < 0 || column > 6 || index < 0 || index >= mItems.size()) {
            return null;
        }
        return mItems.get(index);
    }

    /**
     * Draws the selection of a day.
     *
     * @return true to draw the day's marks over the selection as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the marks of a day. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the text of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
