/*
 * Holds one calendar day as plain year, month and day fields, plus display flags and marks, and
 * leaves date arithmetic to java.util.Calendar and CalendarUtil. Each date setter recomputes the
 * weekday, so week follows whichever setter ran last. Marks arrive through mergeScheme, which
 * shares the scheme map entry's list rather than copying it. Ordering, equality, hashing and
 * toString all use the same three date fields, so a day sorts, works as a map key and gives its
 * yyyyMMdd key consistently.
 */
package com.torromex.okrt.android.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * One day of a {@link CalendarView}: its date (month 1..12), its place in the shown month and
 * week, and the schemes (marks) the screen attached to it. Two days are equal when their dates
 * are; {@link #toString()} is the date as yyyyMMdd, the key of the scheme maps.
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    /** 0 = Sunday .. 6 = Saturday: the date's, set with the year, month and day. */
    private int week;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String scheme;
    private int schemeColor;
    /**
     * Can be the same list object as another day's after mergeScheme, so adding to it changes
     * both.
     */
    private List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        week = CalendarUtil.dayOfWeek(CalendarUtil.toEpochDay(this));
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        week = CalendarUtil.dayOfWeek(CalendarUtil.toEpochDay(this));
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        week = CalendarUtil.dayOfWeek(CalendarUtil.toEpochDay(this));
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        // A null list becomes a new empty list, so hasScheme and the addScheme methods can use it
        // directly.
        this.schemes = schemes == null ? new ArrayList<>() : schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int type, int schemeColor, String scheme, String other) {
        schemes.add(new Scheme(type, schemeColor, scheme, other));
    }

    public void addScheme(int schemeColor, String scheme, String other) {
        schemes.add(new Scheme(schemeColor, scheme, other));
    }

    public void addScheme(int schemeColor, String scheme) {
        schemes.add(new Scheme(schemeColor, scheme));
    }

    public boolean hasScheme() {
        // Either a non-empty list of marks or a non-empty single scheme text counts as a mark.
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Takes the marks of the same day from the scheme map. */
    void mergeScheme(Calendar marked) {
        // A day with no entry in the map loses any marks left from an earlier draw.
        if (marked == null) {
            clearScheme();
            return;
        }
        scheme = marked.scheme;
        schemeColor = marked.schemeColor;
        // The entry's list is shared, not copied.
        schemes = marked.schemes;
    }

    void clearScheme() {
        scheme = null;
        schemeColor = 0;
        schemes = new ArrayList<>();
    }

    /** Midnight at the start of this day, in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight; month - 1 converts to
        // java.util.Calendar's 0-based months.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The date the given number of days after the given day, as yyyy-MM-dd. */
    public String addDay(Calendar calendar, int days) {
        // Works in UTC, so daylight-saving changes cannot move the day; only the argument's date
        // is used, not this day's.
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // add rolls over months and years, so day 31 of month 1 plus 1 gives month 2, day 1,
        // formatted as "-02-01".
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        int m = c.get(java.util.Calendar.MONTH) + 1;
        int d = c.get(java.util.Calendar.DAY_OF_MONTH);
        return c.get(java.util.Calendar.YEAR) + "-" + (m < 10 ? "0" + m : m) + "-" + (d < 10 ? "0" + d : d);
    }

    boolean isSameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        // The key puts year before month before day: month 3 and day 5 add 305 to year times
        // 10000, so keys compare in date order.
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Uses the same key as compareTo, so equal dates share a hash as equals requires.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // Pads month and day to two digits, so month 3 and day 5 end the key with "0305".
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One mark on a day: its type, colour, text and the data behind it (JSON of the item). */
    public static class Scheme implements Serializable {
        private int type;
        private int shcemeColor;
        private String scheme;
        private String other;

        /**
         * The no-argument and shorter constructors leave type at 0 and other null.
         */
        public Scheme() {
        }

        public Scheme(int type, int shcemeColor, String scheme, String other) {
            this.type = type;
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
            this.other = other;
        }

        public Scheme(int shcemeColor, String scheme, String other) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
            this.other = other;
        }

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public void setShcemeColor(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }
}
