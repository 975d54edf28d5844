package com.torromex.okrt.android.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Date arithmetic of the calendar views. Months are 1..12; weeks start on Sunday; days are counted
 * as days since 1970-01-01 (UTC), so no time zone or daylight saving shifts a day.
 */
public final class CalendarUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    static long toEpochDay(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return Math.floorDiv(c.getTimeInMillis(), DAY_MILLIS);
    }

    static long toEpochDay(Calendar calendar) {
        return toEpochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /** 0 = Sunday .. 6 = Saturday; 1970-01-01 was a Thursday. */
    static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7);
    }

    static Calendar fromEpochDay(long epochDay) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.setTimeInMillis(epochDay * DAY_MILLIS);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(dayOfWeek(epochDay));
        return calendar;
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(dayOfWeek(toEpochDay(calendar)));
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    /** The Sunday that starts the week holding the day. */
    static long weekStart(long epochDay) {
        return epochDay - dayOfWeek(epochDay);
    }

    /** The 42 days (6 weeks) shown for a month, from the Sunday on or before its first day. */
    static List<Calendar> monthItems(int year, int month, Calendar today) {
        long first = toEpochDay(year, month, 1);
        long start = weekStart(first);
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar c = fromEpochDay(start + i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(today));
            items.add(c);
        }
        return items;
    }

    /** The 7 days of the week starting on the given Sunday. */
    static List<Calendar> weekItems(long weekStartDay, Calendar today) {
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar c = fromEpochDay(weekStartDay + i);
            c.setCurrentMonth(true);
            c.setCurrentDay(c.equals(today));
            items.add(c);
        }
        return items;
    }
}
