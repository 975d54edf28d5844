package com.torromex.okrt.android.pojo

//公示展示页

data class AssessmentPublicDetailsBean(
        val currentPerformanceProcessId: String?,
        val grade: String?,
        val id: String?,
        val performance: Performance?,
        val performanceId: String?,
        val performanceProcess: PerformanceProcess?,
        val remark: String?,
        val score: String?,
        val status: Int?,
        val templateId: String?,
        val turnDownStatus: Int?,
        val user: JudgesUser?,
        val userId: String?
)
