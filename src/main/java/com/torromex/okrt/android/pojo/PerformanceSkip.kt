package com.torromex.okrt.android.pojo

/**
 * - @description 跳转绩效页面定义
 */
data class PerformanceSkip(
        val performanceId: String? = null,//绩效id
        val examineId: String? = null,// 考核对象id
        val examineTemplateId: String? = null,// 考核模版id
        val templateId: String? = null,// 评分模版Id
        val userId: String? = null,// 当前登录人id
        val currentProcessStep: Int? = null,//当前流程节点
        val currentPerformanceProcessId: String? = null,//当前待办所属流程id
        val performanceTodoId : String?=null,//待办id
)
