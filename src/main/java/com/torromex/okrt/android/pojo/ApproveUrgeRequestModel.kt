package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 审核任务添加催办
 */
data class ApproveUrgeRequestModel(
    var approvalProcessId: String? = "",
    var businessId: String? = "",
    var appointUserId: String? = "",
    var approvalProcessNumber: String? = "",
) : Serializable
