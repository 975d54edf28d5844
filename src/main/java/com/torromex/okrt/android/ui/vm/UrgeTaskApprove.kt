/*
 * Sends an approval-urge request and reports the result to the view model, through approveUrgeSucc
 * on success or its shared state otherwise.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApproveTaskUrgeRequestModel

suspend fun TaskVM.urgeTaskApproveCoroutine(model: ApproveTaskUrgeRequestModel) {
    val result = httpManager.service.urgeTaskApprove(model)
    if (result.isSuccess()) {
        approveUrgeSucc.value = true
    } else if (result.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(result.status, result.message)
    }
}
