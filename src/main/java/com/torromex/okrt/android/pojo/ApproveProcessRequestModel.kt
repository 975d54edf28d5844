/*
 * Serializable request payload for an approval-process operation; every field is a nullable var,
 * and each string defaults to empty.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ApproveProcessRequestModel(
    var spNo: String? = "",// 审批流程编号
    var businessId: String? = "",// 业务id
    var businessType: String? = "",// 业务类型
    var operationContent: String? = "",// 操作内容
    var content: String? = "",// 修改内容
    var operationStatus: Int? = 1,// 操作状态，默认为1
    var businessExtId: String? = "",// 业务扩展id
) : Serializable
