package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 审核任务审批催办参数
 */
data class ApproveTaskUrgeRequestModel(
    var approvalProcessId: String? = "",
    var businessId: String? = "",
    var appointUserId: String? = "",
    var approvalProcessNumber: String? = "",
    var businessType: String? = "",
    var businessExtId: String? = "",
) : Serializable
