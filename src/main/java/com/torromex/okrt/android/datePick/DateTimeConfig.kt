package com.torromex.okrt.android.datePick

import android.widget.NumberPicker

/**
 * Constants of the date and time pickers: the kinds of wheel a picker shows and how their numbers
 * are written.
 */
object DateTimeConfig {
    const val YEAR = 0
    const val MONTH = 1
    const val DAY = 2
    const val HOUR = 3
    const val MIN = 4
    const val SECOND = 5

    /** Every wheel shown by default: year to second. */
    val DATETIME_ALL = listOf(YEAR, MONTH, DAY, HOUR, MIN, SECOND)

    /** Numbers below ten with a leading zero: 9 gives "09". */
    @JvmField
    val formatter = NumberPicker.Formatter { value -> if (value < 10) "0$value" else value.toString() }
}
