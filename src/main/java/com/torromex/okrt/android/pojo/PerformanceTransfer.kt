/*
 * Holds the identifiers for handing a performance approval step from the current user to a target
 * user, as a plain data class whose fields are all nullable and default to null.
 */
package com.torromex.okrt.android.pojo

data class PerformanceTransfer(
    val performanceId: String? = null,  //审批流ID
    val examineId: String? = null,  //实例ID
    val examineTemplateId: String? = null,   //流程模板ID
    val templateId: String? = null,   //模板ID
    val userId: String? = null,  //当前转交人用户ID
    val currentProcessStep: Int? = null,   //当前所在的步骤
    val currentPerformanceProcessId: String? = null,  // 当前步骤的ID
    val performanceTodoId: String? = null,  //政绩待办ID
    val transferUserId: String? = null,   //目标转交用户ID
)
