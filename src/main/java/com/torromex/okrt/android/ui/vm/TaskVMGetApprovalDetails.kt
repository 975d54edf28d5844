/*
 * Loads approval details for a business id pair and stores them in approveDetailsModel, posting
 * failures to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 获取审核详情
 */
internal suspend fun TaskVM.getApprovalDetailsCoroutine(businessId: String?, businessExtId: String?) {

    val pojo = httpManager.service.getApprovalDetails("3", businessId, businessExtId)

    when {
        pojo.isSuccess -> {
            // On success with null data, neither approveDetailsModel nor state changes.
            pojo.data?.run {
                this@getApprovalDetailsCoroutine.approveDetailsModel.value = this

            }
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
