/*
 * Plain holder of an optional performance id, step number, text and list of user ids.
 */
package com.torromex.okrt.android.pojo

data class PerformanceReject(
        val performanceId: String? = null,
        val examineProcessStep: Int? = null,
        val context: String? = null,
        val userId: List<String>? = null
)
