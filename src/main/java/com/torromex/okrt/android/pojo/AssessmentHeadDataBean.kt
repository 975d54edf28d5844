/*
 * Carries the header data of one person's assessment, joining the performance, its process list,
 * the assessed user, and status and scoring fields.
 */
package com.torromex.okrt.android.pojo

data class AssessmentHeadDataBean(
        var grade: String,
        var id: String,
        var performance: Performance,
        var performanceId: String,
        var performanceProcessList: List<PerformanceProcess>,
        var score: Any,
        var scoreDate: Any,
        var status: Int,
        var templateId: String,
        var turnDownStatus: Int,
        var user: User,
        var userId: String
)
