/*
 * Immutable holder for a schedule exclusion; every field is required and non-null.
 */
package com.torromex.okrt.android.pojo

data class ScheduleExcludeData(
    val excludeDate: String,
    val scheduleExcludeId: String,
    val scheduleId: String,
    val type: Int
)
