/*
 * Pairs a nullable list of PerformanceIndex rows with a count defaulting to zero.
 */
package com.torromex.okrt.android.pojo

data class PerformanceIndexListModel(
    val rows: List<PerformanceIndex>? = null,
    val total: Int = 0
)
