/*
 * Draws a scrolling planner of day columns on one Canvas and handles its gestures.
 * firstVisibleDay, numberOfVisibleDays, verticalOffset and horizontalOffset together decide what
 * onDraw lays out. When needsReload is set, onDraw reloads the events first. Each draw rebuilds
 * eventRects, which onTap then searches, so a tap hits what was last drawn. A GestureDetector
 * turns drags into either a sideways offset or a clamped vertical offset, chosen by the drag's
 * first movement. On release, a sideways drag is rounded to whole days, which moves
 * firstVisibleDay, triggers a reload and calls the scroll listener.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A day planner: columns of days (as many as the visible-day count) under a header of dates, with
 * hours down the side and the events of those days placed by their times. Dragging up and down
 * scrolls the hours; dragging sideways turns to earlier or later days. Tapping an event or an
 * empty hour tells the listeners. Events come from the {@link MonthLoader.MonthChangeListener},
 * asked for each month shown.
 */
public class LineWeekView extends View {

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    public interface EmptyViewClickListener {
        /**
         * Receives the tapped day set to the whole hour under the finger.
         */
        void onEmptyViewClicked(Calendar time);
    }

    public interface ScrollListener {
        /**
         * The new day is a copy, while the old one is the object the view held before.
         */
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    private final float density;
    /**
     * Each hour is 50dp, so the full day is 1200dp tall and scrolls within the area below the 36dp
     * header.
     */
    private final float hourHeight;
    private final float headerHeight;
    private final float timeColumnWidth;
    private final Paint gridPaint = new Paint();
    private final Paint todayBackgroundPaint = new Paint();
    private final TextPaint headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint eventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    /**
     * Midnight today. getFirstVisibleDay hands out this object itself, while the scroll listener
     * gets a clone.
     */
    private Calendar firstVisibleDay = today();
    private int numberOfVisibleDays = 3;
    /** How far the hours are scrolled up, in pixels. */
    private float verticalOffset;
    /** How far the days are dragged sideways while a drag lasts, in pixels. */
    private float horizontalOffset;
    private boolean isDraggingHorizontally;
    private boolean isDraggingVertically;

    private final List<WeekViewEvent> events = new ArrayList<>();
    /**
     * Each draw refills this with the boxes drawn in that pass, for hit testing in onTap.
     */
    private final List<EventRect> eventRects = new ArrayList<>();
    /**
     * Starts true, so the first draw asks the month listener for events.
     */
    private boolean needsReload = true;

    private MonthLoader.MonthChangeListener monthChangeListener;
    private EventClickListener eventClickListener;
    private EmptyViewClickListener emptyViewClickListener;
    private ScrollListener scrollListener;
    private DateTimeInterpreter dateTimeInterpreter;

    /**
     * Pairs an event with the box it was drawn in during the last draw.
     */
    private static class EventRect {
        final WeekViewEvent event;
        final RectF rect;

        EventRect(WeekViewEvent event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }

    public LineWeekView(Context context) {
        this(context, null);
    }

    public LineWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        hourHeight = 50 * density;
        headerHeight = 36 * density;
        timeColumnWidth = 48 * density;
        gridPaint.setColor(Color.parseColor("#E6E8F0"));
        gridPaint.setStrokeWidth(1);
        todayBackgroundPaint.setColor(Color.parseColor("#F3F6FF"));
        headerPaint.setTextSize(12 * sp);
        headerPaint.setColor(Color.parseColor("#1B1B4E"));
        headerPaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(11 * sp);
        timePaint.setColor(Color.parseColor("#9FA3BF"));
        timePaint.setTextAlign(Paint.Align.RIGHT);
        eventTextPaint.setTextSize(11 * sp);
        eventTextPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The first scroll step fixes the direction for the whole drag: distanceX 8
                // against distanceY 3 locks it sideways until the finger lifts.
                if (!isDraggingHorizontally && !isDraggingVertically) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        isDraggingHorizontally = true;
                    } else {
                        isDraggingVertically = true;
                    }
                }
                if (isDraggingHorizontally) {
                    // distanceX is the old position minus the new one, so subtracting it moves the
                    // days with the finger. Adding distanceY means dragging up shows later hours.
                    horizontalOffset -= distanceX;
                } else {
                    setVerticalOffset(verticalOffset + distanceY);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        return today;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Compares only year and day of year, so different times on the same date count as the same
     * day.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // ---- settings

    public int getNumberOfVisibleDays() {
        return numberOfVisibleDays;
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        // Values below 1 become 1, which keeps the column width division away from zero.
        this.numberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        needsReload = true;
        invalidate();
    }

    public Calendar getFirstVisibleDay() {
        return firstVisibleDay;
    }

    public DateTimeInterpreter getDateTimeInterpreter() {
        // The default is created once, on first use. It writes the header as an abbreviated
        // weekday with month/day in the default locale, and hours as two digits, for example 09:00
        // or 13:00.
        if (dateTimeInterpreter == null) {
            dateTimeInterpreter = new DateTimeInterpreter() {
                @Override
                public String interpretDate(Calendar date) {
                    return new SimpleDateFormat("EEE M/d", Locale.getDefault()).format(date.getTime());
                }

                @Override
                public String interpretTime(int hour) {
                    return (hour < 10 ? "0" : "") + hour + ":00";
                }
            };
        }
        return dateTimeInterpreter;
    }

    /**
     * Passing null brings back the default on the next draw.
     */
    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.dateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    public MonthLoader.MonthChangeListener getMonthChangeListener() {
        return monthChangeListener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
        needsReload = true;
        invalidate();
    }

    public void setOnEventClickListener(EventClickListener listener) {
        this.eventClickListener = listener;
    }

    public void setEmptyViewClickListener(EmptyViewClickListener listener) {
        this.emptyViewClickListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    // ---- moving

    public void goToToday() {
        goToDate(Calendar.getInstance());
    }

    /**
     * The date is cloned and moved to midnight, so the caller's Calendar is left unchanged.
     */
    public void goToDate(Calendar date) {
        Calendar day = (Calendar) date.clone();
        startOfDay(day);
        setFirstVisibleDay(day);
    }

    /** Reads the events again from the month listener and redraws. */
    public void notifyDatasetChanged() {
        needsReload = true;
        invalidate();
    }

    /**
     * Any sideways offset is dropped and the events are reloaded. The scroll listener is only told
     * when the date actually changes.
     */
    private void setFirstVisibleDay(Calendar day) {
        Calendar old = firstVisibleDay;
        firstVisibleDay = day;
        horizontalOffset = 0;
        needsReload = true;
        invalidate();
        if (!isSameDay(old, day) && scrollListener != null) {
            scrollListener.onFirstVisibleDayChanged((Calendar) day.clone(), old);
        }
    }

    private void setVerticalOffset(float offset) {
        // The largest offset is the full day's height minus the area below the header. At density
        // 2 with a 1000px view, that is 2400 - 928 = 1472.
        float max = Math.max(0, 24 * hourHeight - (getHeight() - headerHeight));
        verticalOffset = Math.max(0, Math.min(max, offset));
    }

    private float columnWidth() {
        // With a 1080px width, a 96px time column and 3 days, each column is 328px.
        return (getWidth() - timeColumnWidth) / numberOfVisibleDays;
    }

    // ---- events

    private void reloadEvents() {
        // Without a month listener, the view ends up with no events.
        needsReload = false;
        events.clear();
        if (monthChangeListener == null) {
            return;
        }
        Set<Integer> months = new HashSet<>();
        Set<WeekViewEvent> seen = new HashSet<>();
        // Covers one day before to one day after the visible range, the same span that onDraw lays
        // out. Each distinct month is asked once, keyed as year*100 + month so that month 12 of
        // any year gets its own key. Duplicates are found through WeekViewEvent equals and
        // hashCode.
        for (int i = -1; i <= numberOfVisibleDays; i++) {
            Calendar day = (Calendar) firstVisibleDay.clone();
            day.add(Calendar.DATE, i);
            int year = day.get(Calendar.YEAR);
            int month = day.get(Calendar.MONTH) + 1;
            if (months.add(year * 100 + month)) {
                List<WeekViewEvent> loaded = monthChangeListener.monthChange(year, month);
                if (loaded != null) {
                    for (WeekViewEvent event : loaded) {
                        // The same list may come back for every month; each event is taken once.
                        if (seen.add(event)) {
                            events.add(event);
                        }
                    }
                }
            }
        }
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        // Reloading happens during drawing, so any number of setter calls between frames costs a
        // single reload.
        if (needsReload) {
            reloadEvents();
        }
        float columnWidth = columnWidth();
        eventRects.clear();
        Calendar today = today();
        // Days from one before to one after the visible ones, so a sideways drag shows neighbours.
        for (int i = -1; i <= numberOfVisibleDays; i++) {
            Calendar day = (Calendar) firstVisibleDay.clone();
            day.add(Calendar.DATE, i);
            // The column before the first visible day starts left of the time column. Columns
            // wholly outside the view are skipped, and the clip hides any part that falls over the
            // time column.
            float left = timeColumnWidth + i * columnWidth + horizontalOffset;
            if (left + columnWidth < timeColumnWidth || left > getWidth()) {
                continue;
            }
            canvas.save();
            canvas.clipRect(timeColumnWidth, 0, getWidth(), getHeight());
            if (isSameDay(day, today)) {
                canvas.drawRect(left, headerHeight, left + columnWidth, getHeight(), todayBackgroundPaint);
            }
            canvas.drawLine(left, headerHeight, left, getHeight(), gridPaint);
            drawEvents(canvas, day, left, columnWidth);
            String date = getDateTimeInterpreter().interpretDate(day);
            // Subtracting the middle of ascent and descent centres the date vertically in the
            // header.
            canvas.drawText(date == null ? "" : date, left + columnWidth / 2,
                    headerHeight / 2 - (headerPaint.descent() + headerPaint.ascent()) / 2, headerPaint);
            canvas.restore();
        }
        for (int hour = 0; hour < 24; hour++) {
            float top = headerHeight + hour * hourHeight - verticalOffset;
            // Hours scrolled above the header are skipped. The 1px allowance keeps the line for an
            // hour lying exactly on the header edge.
            if (top < headerHeight - 1 || top > getHeight()) {
                continue;
            }
            canvas.drawLine(timeColumnWidth, top, getWidth(), top, gridPaint);
            String time = getDateTimeInterpreter().interpretTime(hour);
            canvas.drawText(time == null ? "" : time, timeColumnWidth - 6 * density,
                    top - (timePaint.descent() + timePaint.ascent()) / 2, timePaint);
        }
        // Drawn last, so the header edge stays on top of the columns.
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, gridPaint);
    }

    private void drawEvents(Canvas canvas, Calendar day, float left, float columnWidth) {
        for (WeekViewEvent event : events) {
            Calendar start = event.getStartTime();
            Calendar end = event.getEndTime();
            Calendar nextDay = (Calendar) day.clone();
            nextDay.add(Calendar.DATE, 1);
            // An event belongs to this day when it starts before next midnight and either starts
            // on this day or ends after this day's midnight. An event running from 22:00 the day
            // before to 02:00 is drawn here from 0 to 120 minutes. An event with no end is only
            // drawn on its start day, running to midnight.
            if (start == null || !start.before(nextDay)
                    || (!isSameDay(start, day) && (end == null || !end.after(day)))) {
                continue;
            }
            float startMinutes = !isSameDay(start, day) ? 0
                    : start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE);
            float endMinutes = end == null || !isSameDay(end, day) ? 24 * 60
                    : end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE);
            // An event without length is drawn half an hour long so it can be seen and tapped.
            endMinutes = Math.max(endMinutes, startMinutes + 30);
            // A 09:30 start with 100px hours, a 72px header and no scroll gives a top of 72 + 950
            // = 1022.
            float top = headerHeight + startMinutes / 60f * hourHeight - verticalOffset;
            float bottom = headerHeight + endMinutes / 60f * hourHeight - verticalOffset;
            if (bottom < headerHeight || top > getHeight()) {
                continue;
            }
            // The top is clamped to the header edge so an event scrolled partly up stays below the
            // header. The box is inset 1dp on each side.
            RectF rect = new RectF(left + density, Math.max(top, headerHeight), left + columnWidth - density, bottom);
            eventPaint.setColor(event.getColor() != 0 ? event.getColor() : Color.parseColor("#3068FF"));
            canvas.drawRoundRect(rect, 3 * density, 3 * density, eventPaint);
            CharSequence name = TextUtils.ellipsize(event.getName() == null ? "" : event.getName(), eventTextPaint,
                    rect.width() - 4 * density, TextUtils.TruncateAt.END);
            // The name is drawn only when the box is taller than the text size.
            if (rect.height() > eventTextPaint.getTextSize()) {
                canvas.drawText(name, 0, name.length(), rect.left + 2 * density,
                        rect.top + 2 * density - eventTextPaint.ascent(), eventTextPaint);
            }
            // Boxes drawn later come later in the list, and onTap searches from the end.
            eventRects.add(new EventRect(event, rect));
        }
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. The drag is then finished on up or cancel.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isDraggingHorizontally) {
                // Turns by whole days, as many as were dragged past half a column.
                int days = Math.round(-horizontalOffset / columnWidth());
                Calendar day = (Calendar) firstVisibleDay.clone();
                day.add(Calendar.DATE, days);
                if (days != 0) {
                    setFirstVisibleDay(day);
                } else {
                    horizontalOffset = 0;
                    invalidate();
                }
            }
            isDraggingHorizontally = false;
            isDraggingVertically = false;
        }
        return handled || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        // The search runs backwards, so where boxes overlap the one drawn on top wins.
        for (int i = eventRects.size() - 1; i >= 0; i--) {
            EventRect eventRect = eventRects.get(i);
            if (eventRect.rect.contains(x, y)) {
                // A tap on an event is consumed even with no event listener, so it never becomes
                // an empty-view click.
                if (eventClickListener != null) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    eventClickListener.onEventClick(eventRect.event, eventRect.rect);
                }
                return;
            }
        }
        if (emptyViewClickListener != null && x > timeColumnWidth && y > headerHeight) {
            // horizontalOffset is not part of this, as it is back to 0 once a drag ends. The
            // minutes include the scroll: 250px below the header at 100px per hour and no scroll
            // gives 150 minutes, hour 2. The hour is capped at 23, and minutes are set to 0.
            int dayIndex = (int) ((x - timeColumnWidth) / columnWidth());
            float minutes = (y - headerHeight + verticalOffset) / hourHeight * 60;
            Calendar time = (Calendar) firstVisibleDay.clone();
            time.add(Calendar.DATE, dayIndex);
            time.set(Calendar.HOUR_OF_DAY, Math.min(23, (int) (minutes / 60)));
            time.set(Calendar.MINUTE, 0);
            playSoundEffect(android.view.SoundEffectConstants.CLICK);
            emptyViewClickListener.onEmptyViewClicked(time);
        }
    }
}
