package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a {@link CalendarView} over the content of the chosen days. Shrunk,
 * the calendar shows one week; expanded, the whole month. In the month-only mode it stays
 * expanded.
 */
public class CalendarLayout extends LinearLayout {

    private static final int MODE_BOTH_MONTH_WEEK_VIEW = 0;
    private static final int MODE_ONLY_MONTH_VIEW = 2;

    private CalendarView mCalendarView;
    private int mode = MODE_BOTH_MONTH_WEEK_VIEW;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        if (mCalendarView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof CalendarView) {
                    mCalendarView = (CalendarView) child;
                    break;
                }
            }
        }
        return mCalendarView;
    }

    public void setModeBothMonthWeekView() {
        mode = MODE_BOTH_MONTH_WEEK_VIEW;
    }

    public void setModeOnlyMonthView() {
        mode = MODE_ONLY_MONTH_VIEW;
        expand();
    }

    /** Shows the whole month. */
    public boolean expand() {
        CalendarView calendarView = calendarView();
        if (calendarView == null) {
            return false;
        }
        calendarView.showMonthMode();
        return true;
    }

    /** Shows only the week of the selected day, unless the layout is in the month-only mode. */
    public boolean shrink() {
        CalendarView calendarView = calendarView();
        if (calendarView == null || mode == MODE_ONLY_MONTH_VIEW) {
            return false;
        }
        calendarView.showWeekMode();
        return true;
    }

    public boolean isExpand() {
        CalendarView calendarView = calendarView();
        return calendarView != null && !calendarView.isWeekMode();
    }
}
