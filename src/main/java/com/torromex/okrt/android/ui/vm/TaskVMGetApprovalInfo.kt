/*
 * Fetches approval info for a business id pair and posts it to approveActionModel, together with
 * the caller's action, status and posi.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApproveActionModel

/***
 * 获取审核信息
 *
 */
internal suspend fun TaskVM.getApprovalInfoCoroutine(
    businessId: String?,
    businessExtId: String?,
    action: Int,
    status: Int?,
    posi: Int?
) {

    // Action, status and posi never reach the server; they only travel into the model.
    val pojo = httpManager.service.getApprovalInfo("3", businessId, businessExtId)

    when {
        pojo.isSuccess -> {
            pojo.data?.run {
                // The labeled this is needed because inside run, plain this is the response data.
                this@getApprovalInfoCoroutine.approveActionModel.value = ApproveActionModel(
                    this,
                    action,
                    businessId,
                    businessExtId,
                    status,
                    posi
                )

            }
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
