/*
 * Fetches approval info for a business record and publishes it on approveActionModel as an
 * ApproveActionModel; failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApproveActionModel

/**
 * 项目审批流程
 * */
internal suspend fun ProjectVM.runGetApprovalInfo(
    businessId: String?,
    businessExtId: String?,
    action: Int,
    status: Int,
    posi: Int
) {
    val response = httpManager.service.getApprovalInfo("3", businessId, businessExtId)
    when {
        response.isSuccess -> {
            response.data?.let {
                // action, status and posi are never sent to the server; they are carried in the
                // model so observers receive them together with the response data.
                approveActionModel.value = ApproveActionModel(it, action, businessId, businessExtId, status, posi)
            }
        }
        response.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(response.status, response.message)
    }
}
