/*
 * Holds a nullable list of PerformanceTodoDto rows and a total count, which defaults to zero.
 */
package com.torromex.okrt.android.pojo

data class PerformanceListModel(
        val rows: List<PerformanceTodoDto>? = null,
        val total: Int = 0
)
