/*
 * Keeps one selected day and a map of day marks, and holds the month, week and year pagers in step
 * with them. Every change of day ends in select: a tap (onDayClick), a page swipe,
 * scrollToCalendar or a month picked in the year chooser. select flags the day, merges its marks,
 * moves both pagers through syncPagers, redraws them, then calls the year, month, week and select
 * listeners in that order. isSyncing keeps the page changes that syncPagers causes from being
 * handled as swipes. CalendarLayout switches between the month and week pagers through
 * showMonthMode and showWeekMode.
 */
package com.torromex.okrt.android.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a bar of weekday names over pages of months or, shrunk, pages of weeks, with a
 * year chooser that can be shown over them. One day is always selected (today at first); days can
 * carry marks (schemes) given by {@link #setSchemeDate}. The month and week pages are drawn by
 * {@link MonthView} and {@link WeekView} classes the screen chooses.
 */
public class CalendarView extends FrameLayout {

    /**
     * Year bounds of every pager: month page 0 is January of MIN_YEAR, scrollToCalendar refuses
     * years outside them and the year chooser clamps to them.
     */
    public static final int MIN_YEAR = 1971;
    public static final int MAX_YEAR = 2099;

    /**
     * onCalendarOutOfRange is called only by scrollToCalendar for a year outside the bounds;
     * onCalendarSelect follows every select, with isClick true only for a tap.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Called from select when the year changes, and also for each page change of the year chooser
     * while it is visible.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Gets the seven days of the newly selected day's week, built fresh by CalendarUtil.weekItems.
     */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * Today is computed once, when the view is built; today flags and the default day of the
     * current month are compared against this value.
     */
    private final Calendar mCurrentDate = CalendarUtil.today();
    /**
     * Replaced by a new object on each select; only setSchemeDate and clearSchemeDate change it in
     * place.
     */
    private Calendar mSelectedCalendar = CalendarUtil.today();
    /**
     * Keyed by Calendar.toString(), the same key that select, setSchemeDate and getSchemeFor look
     * up.
     */
    private final Map<String, Calendar> mSchemeDatesMap = new HashMap<>();

    /**
     * Page classes are built by reflection and need a public constructor taking a Context; a class
     * of the wrong type fails at the cast in createMonthView or createWeekView.
     */
    private Class<?> mMonthViewClass = DefaultMonthView.class;
    private Class<?> mWeekViewClass = DefaultWeekView.class;

    private final LinearLayout weekBar;
    private final MonthViewPager monthViewPager;
    private final WeekViewPager weekViewPager;
    private final YearViewPager yearViewPager;
    private boolean isWeekMode;
    /** True while the pagers are moved by code, so their page changes are not taken as swipes. */
    private boolean isSyncing;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame stacks a vertical column (weekday bar, month pager, week pager) and, over it,
        // the year chooser filling the whole frame.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        weekBar = createWeekBar(context);
        content.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        monthViewPager = new MonthViewPager(context);
        monthViewPager.setId(View.generateViewId());
        content.addView(monthViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        weekViewPager = new WeekViewPager(context);
        weekViewPager.setId(View.generateViewId());
        weekViewPager.setVisibility(GONE);
        content.addView(weekViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yearViewPager = new YearViewPager(context);
        yearViewPager.setId(View.generateViewId());
        yearViewPager.setBackgroundColor(Color.WHITE);
        yearViewPager.setVisibility(GONE);
        addView(yearViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Adapters are set before the pagers are moved, and the page listeners are added only
        // afterwards, so the first positioning selects nothing and calls no listener.
        monthViewPager.setup(this);
        weekViewPager.setup(this);
        yearViewPager.setup(this);
        monthViewPager.setCurrentItem(MonthViewPager.positionOf(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth()), false);
        weekViewPager.setCurrentItem(WeekViewPager.positionOf(mSelectedCalendar), false);
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!isSyncing) {
                    onMonthPageSwiped(position);
                }
            }
        });
        weekViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!isSyncing) {
                    onWeekPageSwiped(position);
                }
            }
        });
        yearViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The chooser's position maps to year MIN_YEAR + position; changes are reported
                // only while it is shown.
                if (mYearChangeListener != null && yearViewPager.getVisibility() == VISIBLE) {
                    mYearChangeListener.onYearChange(MIN_YEAR + position);
                }
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private LinearLayout createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (String name : names) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(Color.parseColor("#9FA3BF"));
            bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    // ---- page classes

    public void setMonthView(Class<?> cls) {
        // Null or the class already in use is ignored; otherwise the pager makes all its pages
        // anew at the same position.
        if (cls == null || cls == mMonthViewClass) {
            return;
        }
        mMonthViewClass = cls;
        monthViewPager.rebuild();
    }

    public void setWeekView(Class<?> cls) {
        if (cls == null || cls == mWeekViewClass) {
            return;
        }
        mWeekViewClass = cls;
        weekViewPager.rebuild();
    }

    /**
     * Any reflection failure, such as a missing public (Context) constructor, comes out as an
     * IllegalStateException naming the class.
     */
    private Object newPage(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            return constructor.newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make calendar page " + cls.getName(), e);
        }
    }

    MonthView createMonthView() {
        return (MonthView) newPage(mMonthViewClass);
    }

    WeekView createWeekView() {
        return (WeekView) newPage(mWeekViewClass);
    }

    // ---- state

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    /**
     * Replaces all marks with a copy of the given entries; null just clears them. The selected day
     * is a separate object, so it takes its own entry (null when none) before the pages redraw.
     */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mSchemeDatesMap.clear();
        if (mSchemeDates != null) {
            mSchemeDatesMap.putAll(mSchemeDates);
        }
        mSelectedCalendar.mergeScheme(mSchemeDatesMap.get(mSelectedCalendar.toString()));
        update();
    }

    public void clearSchemeDate() {
        mSchemeDatesMap.clear();
        mSelectedCalendar.clearScheme();
        update();
    }

    Calendar getSchemeFor(Calendar calendar) {
        return mSchemeDatesMap.get(calendar.toString());
    }

    /**
     * Only redraws the page views the pagers hold now.
     */
    private void update() {
        monthViewPager.updateAll();
        weekViewPager.updateAll();
    }

    // ---- month and week modes (set by CalendarLayout)

    void showWeekMode() {
        // Repeat calls return early. The pagers are synced before the swap, so the week pager
        // already shows the selected day's week when it appears.
        if (isWeekMode) {
            return;
        }
        isWeekMode = true;
        syncPagers();
        monthViewPager.setVisibility(GONE);
        weekViewPager.setVisibility(VISIBLE);
    }

    void showMonthMode() {
        if (!isWeekMode) {
            return;
        }
        isWeekMode = false;
        syncPagers();
        weekViewPager.setVisibility(GONE);
        monthViewPager.setVisibility(VISIBLE);
    }

    boolean isWeekMode() {
        return isWeekMode;
    }

    // ---- moving

    public void scrollToCurrent() {
        scrollToCalendar(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
    }

    /**
     * An out-of-range year moves nothing and only reports the raw values given. The same day just
     * realigns the pagers, with no listener call. Any other date goes through epoch days, which
     * fills in the weekday and rolls a day past the month end forward; for example, month 4 day 31
     * becomes month 5 day 1.
     */
    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                Calendar out = new Calendar();
                out.setYear(year);
                out.setMonth(month);
                out.setDay(day);
                mCalendarSelectListener.onCalendarOutOfRange(out);
            }
            return;
        }
        if (mSelectedCalendar.isSameDay(year, month, day)) {
            syncPagers();
            return;
        }
        select(CalendarUtil.fromEpochDay(CalendarUtil.toEpochDay(year, month, day)), false);
    }

    /**
     * Moves one page with animation; since isSyncing is false, the page listener then selects a
     * day on the new page. At the first or last page ViewPager clamps the index, so nothing moves.
     */
    public void scrollToPre() {
        if (isWeekMode) {
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() - 1, true);
        } else {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, true);
        }
    }

    public void scrollToNext() {
        if (isWeekMode) {
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() + 1, true);
        } else {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, true);
        }
    }

    /** Shows the year chooser at the year; tapping a month closes it and goes to that month. */
    public void showYearSelectLayout(int year) {
        // A year outside the bounds is clamped, so 1950 opens at MIN_YEAR.
        yearViewPager.showYear(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)));
        yearViewPager.setVisibility(VISIBLE);
        yearViewPager.bringToFront();
    }

    public void closeYearSelectLayout() {
        yearViewPager.setVisibility(GONE);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearViewPager.getVisibility() == VISIBLE;
    }

    void onYearMonthClick(int year, int month) {
        closeYearSelectLayout();
        // Today's day if the picked month is the current one, otherwise day 1.
        int day = (year == mCurrentDate.getYear() && month == mCurrentDate.getMonth()) ? mCurrentDate.getDay() : 1;
        scrollToCalendar(year, month, day);
    }

    /** A day was tapped on a page. */
    void onDayClick(Calendar calendar) {
        // Rebuilt from its epoch day, so the selection is a new object with its weekday computed
        // rather than the page's own item.
        Calendar day = CalendarUtil.fromEpochDay(CalendarUtil.toEpochDay(calendar));
        select(day, true);
    }

    private void onMonthPageSwiped(int position) {
        int year = MonthViewPager.yearOf(position);
        int month = MonthViewPager.monthOf(position);
        // Already in this month: the selected day stays.
        if (mSelectedCalendar.getYear() == year && mSelectedCalendar.getMonth() == month) {
            return;
        }
        // A month turned to shows today in the current month, the first day in the others.
        int day = (year == mCurrentDate.getYear() && month == mCurrentDate.getMonth()) ? mCurrentDate.getDay() : 1;
        select(CalendarUtil.fromEpochDay(CalendarUtil.toEpochDay(year, month, day)), false);
    }

    private void onWeekPageSwiped(int position) {
        long weekStart = WeekViewPager.weekStartOf(position);
        // The same weekday in the week turned to.
        long day = weekStart + mSelectedCalendar.getWeek();
        // getWeek counts from 0 for Sunday, so a Wednesday (3) lands on the page's Sunday plus 3;
        // if that day is in another month, select moves the month pager too.
        select(CalendarUtil.fromEpochDay(day), false);
    }

    /** Makes the day the selected one, moves the pages to it and tells the listeners. */
    private void select(Calendar day, boolean isClick) {
        // The old day is kept only to find which of year, month and week changed.
        Calendar old = mSelectedCalendar;
        // The selected day always counts as in the current month; it is today only if equal to
        // mCurrentDate.
        day.setCurrentDay(day.equals(mCurrentDate));
        day.setCurrentMonth(true);
        day.mergeScheme(mSchemeDatesMap.get(day.toString()));
        mSelectedCalendar = day;
        // Pagers move and redraw before any listener runs, so listeners see the view already at
        // the new day.
        syncPagers();
        update();
        boolean yearChanged = old.getYear() != day.getYear();
        boolean monthChanged = yearChanged || old.getMonth() != day.getMonth();
        // Compared by week page, so going from Saturday to the next Sunday counts as a new week
        // even within one month.
        boolean weekChanged = WeekViewPager.positionOf(old) != WeekViewPager.positionOf(day);
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(day.getYear());
        }
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (weekChanged && mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(
                    CalendarUtil.weekItems(CalendarUtil.weekStart(CalendarUtil.toEpochDay(day)), mCurrentDate));
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    /**
     * isSyncing stays set while the pagers move, because a jump without animation reports
     * onPageSelected at once and the swipe handlers would otherwise select again. A pager already
     * on the right page is left alone.
     */
    private void syncPagers() {
        isSyncing = true;
        int monthPosition = MonthViewPager.positionOf(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
        if (monthViewPager.getCurrentItem() != monthPosition) {
            monthViewPager.setCurrentItem(monthPosition, false);
        }
        int weekPosition = WeekViewPager.positionOf(mSelectedCalendar);
        if (weekViewPager.getCurrentItem() != weekPosition) {
            weekViewPager.setCurrentItem(weekPosition, false);
        }
        isSyncing = false;
    }

    // ---- listeners

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }
}
