package com.torromex.okrt.android.pojo

import java.io.Serializable

//公示阅读第二页
data class AssessmentPublicList(
        val cycle: Int?,
        val endDate: String?,
        val id: String?,
        val isAuto: Int?,
        val name: String?,
        val performanceUserList: List<PerformanceUser>?,
        val performanceUserProcessList: List<Any>?,
        val publicity: Int?,
        val publicityStatus: Int?,
        val startDate: String?,
        val status: Int?,
        val templateId: String?,
        val templateName: String?,
        val userCount: Int?
):Serializable
