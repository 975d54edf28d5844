/*
 * Holds work-hour totals: expected, remaining and actual hours, with task and user counts.
 */
package com.torromex.okrt.android.pojo

/**
 * Each count is a nullable Int starting at 0.
 */
data class RowsWorkHourData(
        var actualHours: Int? = 0,
        var actualTaskCount: Int? = 0,
        var actualUserCount: Int? = 0,
        var expectHours: Int? = 0,
        var expectRemainedHours: Int? = 0,
        var totalTaskCount: Int? = 0,
        var totalUserCount: Int? = 0
)
