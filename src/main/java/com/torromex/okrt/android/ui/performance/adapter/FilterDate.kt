/*
 * An immutable value that pairs a display string with a start time string and an end time string.
 */
package com.torromex.okrt.android.ui.performance.adapter

data class FilterDate(
    val str: String,
    val startTime: String,
    val endTime: String
)
