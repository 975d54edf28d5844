/*
 * Sends an urge-approval request and sets approveUrgeSucc to true on success. Otherwise, state
 * becomes a token error or an error with the response's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApproveUrgeRequestModel

internal suspend fun OkrVm.urgeApproveRequest(model: ApproveUrgeRequestModel) {
    val response = httpManager.service.urgeApprove(model)
    if (response.isSuccess()) {
        approveUrgeSucc.value = true
    } else {
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
