/*
 * Lets the user pick a year and month: each pager page draws one year as a title above a 3 by 4
 * grid of months, and a tap on a month cell hands that year and month to the CalendarView given in
 * setup. setup must run first, since it stores the delegate and installs the adapter. Page
 * positions map to years by offset from CalendarView.MIN_YEAR, which showYear and currentYear
 * convert in opposite directions. Each page reads the delegate's selected calendar while drawing,
 * to circle the chosen month.
 */
package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The year chooser of a {@link CalendarView}: one page a year with its twelve months; tapping a
 * month goes to it.
 */
public class YearViewPager extends ViewPager {

    /**
     * Set only by setup, which also installs the adapter, so no page exists before it is set;
     * pages read its selection while drawing and send taps to it.
     */
    private CalendarView mDelegate;

    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarView delegate) {
        mDelegate = delegate;
        setAdapter(new YearAdapter());
    }

    /**
     * Jumps without animation to the page of year; with MIN_YEAR 2000, year 2024 is position 24.
     * ViewPager clamps a position outside the page range to the nearest page.
     */
    void showYear(int year) {
        setCurrentItem(year - CalendarView.MIN_YEAR, false);
    }

    int currentYear() {
        return CalendarView.MIN_YEAR + getCurrentItem();
    }

    private class YearAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Both bounds are inclusive, hence the +1: bounds 2000 and 2010 give 11 pages.
            return CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page view is itself the key object returned to ViewPager, which is why
            // isViewFromObject compares by identity and destroyItem casts the object back to View.
            YearPage page = new YearPage(container.getContext(), CalendarView.MIN_YEAR + position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** The year as a title over a 3 x 4 grid of its months. */
    private class YearPage extends View {
        private final int year;
        private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX;
        private float downY;

        YearPage(Context context, int year) {
            super(context);
            this.year = year;
            // Size of one scaled pixel, so the text sizes below follow the user's font scale.
            float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
            titlePaint.setTextAlign(Paint.Align.CENTER);
            titlePaint.setTextSize(18 * sp);
            titlePaint.setFakeBoldText(true);
            titlePaint.setColor(Color.parseColor("#1B1B4E"));
            monthPaint.setTextAlign(Paint.Align.CENTER);
            monthPaint.setTextSize(15 * sp);
            monthPaint.setColor(Color.parseColor("#1B1B4E"));
            selectedPaint.setColor(Color.parseColor("#3068FF"));
        }

        /**
         * The top fifth of the height holds the title and the other four fifths split into four
         * month rows; onDraw and onTouchEvent both use it, so hit areas match what is drawn.
         */
        private float titleHeight() {
            return getHeight() / 5f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A baseline at 0.65 of the title band keeps the text inside it; the CENTER alignment
            // centres it horizontally.
            canvas.drawText(year + "年", getWidth() / 2f, titleHeight() * 0.65f, titlePaint);
            float cellWidth = getWidth() / 3f;
            float cellHeight = (getHeight() - titleHeight()) / 4f;
            Calendar selected = mDelegate.getSelectedCalendar();
            for (int i = 0; i < 12; i++) {
                // Cell i sits in column i % 3 and row i / 3. In a 300 by 500 view the title band
                // is 100 and cells are 100 by 100, so i = 4 (month 5) is centred at (150, 250).
                float cx = (i % 3) * cellWidth + cellWidth / 2;
                float cy = titleHeight() + (i / 3) * cellHeight + cellHeight / 2;
                boolean isSelected = selected.getYear() == year && selected.getMonth() == i + 1;
                if (isSelected) {
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 3, selectedPaint);
                    monthPaint.setColor(Color.WHITE);
                } else {
                    // monthPaint is shared by every cell, so its color must be reset here or each
                    // month drawn after the selected one would also be white.
                    monthPaint.setColor(Color.parseColor("#1B1B4E"));
                }
                // Moving the baseline by half of descent plus ascent centres the glyphs vertically
                // on cy.
                canvas.drawText((i + 1) + "月", cx, cy - (monthPaint.descent() + monthPaint.ascent()) / 2, monthPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Claiming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            // Counts as a tap only if the finger moved under 20 pixels on each axis and lifted
            // below the title band; other events go to the default handling.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20
                    && event.getY() > titleHeight()) {
                int column = (int) (event.getX() / (getWidth() / 3f));
                int row = (int) ((event.getY() - titleHeight()) / ((getHeight() - titleHeight()) / 4f));
                // Row and column are clamped to 0..3 and 0..2 so a lift on the right or bottom
                // edge stays in the grid. In the 300 by 500 example, lifting at (250, 260) gives
                // column 2, row 1, month 6.
                int month = Math.min(3, Math.max(0, row)) * 3 + Math.min(2, Math.max(0, column)) + 1;
                // Reports the click for accessibility before handing the year and month to the
                // delegate.
                performClick();
                mDelegate.onYearMonthClick(year, month);
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
