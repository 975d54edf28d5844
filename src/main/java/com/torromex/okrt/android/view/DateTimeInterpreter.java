package com.torromex.okrt.android.view;

import java.util.Calendar;

/**
 * How {@link LineWeekView} writes the date over each day column and the hour beside each row.
 */
public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
