/*
 * Mutable record for one performance process, linking its performance, template and user ids with
 * grade, score, status, type and nested info items.
 */
package com.torromex.okrt.android.pojo

data class PerformanceProcess(
        var grade: String?,
        var id: String?,
        var performanceId: String?,
        var performanceProcessInfoList: List<PerformanceProcessInfo>?,
        var performanceUserId: String?,
        var score: Double?,
        var scoreDate: Any?,
        var status: Int?,
        var templateId: String?,
        var templateProcess: Any?,
        var templateProcessId: String?,
        var type: Int?,
        var userId: String?
)
