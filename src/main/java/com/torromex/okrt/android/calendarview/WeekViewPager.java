/*
 * Maps each Sunday-to-Saturday week between the bounds to a page index, counted from the week
 * holding January 1 of MIN_YEAR. It builds a WeekView per page on demand from the delegate's page
 * class. setup must come first, as the adapter reads that delegate.
 */
package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pages of weeks of a {@link CalendarView}, one page a week (Sunday to Saturday) over the
 * calendar's years.
 */
public class WeekViewPager extends ViewPager {

    private CalendarView mDelegate;

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The Sunday on or before January 1 of MIN_YEAR, so page 0 can start in the year before.
     */
    static long firstWeekStart() {
        return CalendarUtil.weekStart(CalendarUtil.toEpochDay(CalendarView.MIN_YEAR, 1, 1));
    }

    static int positionOf(Calendar calendar) {
        // Both ends are Sundays, so the difference divides by 7 exactly: a day 15 days after
        // firstWeekStart has its week start at +14, which is page 2.
        return (int) ((CalendarUtil.weekStart(CalendarUtil.toEpochDay(calendar)) - firstWeekStart()) / 7);
    }

    /**
     * Inverse of positionOf: page 2 starts 14 days after firstWeekStart.
     */
    static long weekStartOf(int position) {
        return firstWeekStart() + position * 7L;
    }

    void setup(CalendarView delegate) {
        mDelegate = delegate;
        setAdapter(new WeekAdapter());
    }

    void rebuild() {
        // Keeps the page index across the new adapter.
        int current = getCurrentItem();
        setAdapter(new WeekAdapter());
        setCurrentItem(current, false);
    }

    void updateAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One 56dp row.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            long last = CalendarUtil.toEpochDay(CalendarView.MAX_YEAR, 12, 31);
            // Weeks from the first week to the week holding December 31 of MAX_YEAR, plus one
            // because both ends count.
            return (int) ((CalendarUtil.weekStart(last) - firstWeekStart()) / 7) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekView view = mDelegate.createWeekView();
            view.mDelegate = mDelegate;
            view.setup(weekStartOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so ViewPager keeps none across a data change.
            return POSITION_NONE;
        }
    }
}
