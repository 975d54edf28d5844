/*
 * Maps each month between the bounds to one page index and builds a MonthView for a page only when
 * ViewPager asks for it, taking the page class from the CalendarView passed to setup. setup must
 * come first, as the adapter reads that delegate.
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
 * The pages of months of a {@link CalendarView}, one page a month from January of
 * {@link CalendarView#MIN_YEAR} to December of {@link CalendarView#MAX_YEAR}.
 */
public class MonthViewPager extends ViewPager {

    private CalendarView mDelegate;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Page index from year and 1-based month: year MIN_YEAR + 1, month 3 gives 12 + 2 = 14; yearOf
     * and monthOf undo it.
     */
    static int positionOf(int year, int month) {
        return (year - CalendarView.MIN_YEAR) * 12 + month - 1;
    }

    static int yearOf(int position) {
        return CalendarView.MIN_YEAR + position / 12;
    }

    static int monthOf(int position) {
        return position % 12 + 1;
    }

    void setup(CalendarView delegate) {
        mDelegate = delegate;
        setAdapter(new MonthAdapter());
    }

    /** Makes the pages anew, after the page class changed. */
    void rebuild() {
        // Keeps the page index across the new adapter, so the same month stays in view.
        int current = getCurrentItem();
        setAdapter(new MonthAdapter());
        setCurrentItem(current, false);
    }

    void updateAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at six 56dp rows, whatever the pages measure.
        int height = (int) (56 * getResources().getDisplayMetrics().density) * 6;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Inclusive year count times 12: (2099 − 1971 + 1) × 12 = 1548 pages.
            return (CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new view from the delegate's current page class, linked back to the
            // delegate.
            MonthView view = mDelegate.createMonthView();
            view.mDelegate = mDelegate;
            view.setup(yearOf(position), monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells ViewPager that no page object can be kept on a data change.
            return POSITION_NONE;
        }
    }
}
