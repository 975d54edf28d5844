/*
 * Holds one assessment record linking a performance, its process and a user; no property has a
 * default value.
 */
package com.torromex.okrt.android.pojo

data class MyAssessmentBean(
    var currentPerformanceProcessId: String?,
    var grade: String?,
    var id: String?,
    var performanceUserId: String?,
    var performance: Performance?,
    var performanceId: String?,
    var performanceProcess: PerformanceProcess?,
    var remark: String?,
    var score: Any?,
    var scoreDate: Any?,
    var status: Int?,
    var templateId: String?,
    var turnDownStatus: Int?,
    var user: User?,
    var userId: String?
)
