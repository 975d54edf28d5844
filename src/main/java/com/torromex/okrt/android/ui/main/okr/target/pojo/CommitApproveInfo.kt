/*
 * Submits objective approval info and reports the result through OkrVm's shared fields.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.pojo.SubmitApproveModel

suspend fun OkrVm.commitApproveInfoRequest(model: SubmitApproveModel) {
    val response = httpManager.service.commitObjectivesApproveInfo(model)
    if (response.isSuccess()) {
        // Uses the same approveModifySucc flag as approveProcessRequest, so both flows drive one
        // success observer.
        approveModifySucc.value = true
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
