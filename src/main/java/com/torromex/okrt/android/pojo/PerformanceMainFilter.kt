/*
 * Holds mutable filter values for a date range, status and process; each one is a nullable string
 * that starts as null.
 */
package com.torromex.okrt.android.pojo

data class PerformanceMainFilter(
        var startDate: String? = null,
        var endDate: String? = null,
        var status: String? = null,
        var process: String? = null
)
