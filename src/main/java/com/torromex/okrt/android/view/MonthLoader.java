package com.torromex.okrt.android.view;

import java.util.List;

/**
 * Where {@link LineWeekView} gets its events: it asks for the events of each month it shows.
 */
public class MonthLoader {

    public interface MonthChangeListener {
        /**
         * @param newYear  the year of the month asked for
         * @param newMonth the month asked for, 1..12
         * @return the events of that month
         */
        List<WeekViewEvent> monthChange(int newYear, int newMonth);
    }

    private MonthChangeListener listener;

    public MonthLoader(MonthChangeListener listener) {
        this.listener = listener;
    }

    public MonthChangeListener getOnMonthChangeListener() {
        return listener;
    }

    public void setOnMonthChangeListener(MonthChangeListener listener) {
        this.listener = listener;
    }

    public List<WeekViewEvent> onLoad(int year, int month) {
        return listener == null ? null : listener.monthChange(year, month);
    }
}
