/*
 * Submits an approval decision for a process and publishes the result on OkrVm.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel

suspend fun OkrVm.approveProcessRequest(model: ApproveProcessRequestModel) {
    val response = httpManager.service.approveProcess(model)
    if (response.isSuccess()) {
        // Shares approveModifySucc with commitApproveInfoRequest, so an observer of that flag
        // cannot tell which of the two calls succeeded.
        approveModifySucc.value = true
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
