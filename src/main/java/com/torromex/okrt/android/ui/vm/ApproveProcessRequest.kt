/*
 * Submits an approval-process request; success sets approveModifySucc to true, a token error sets
 * state to tokenError, and any other failure sets an error with status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel

internal suspend fun TaskVM.approveProcessRequest(model: ApproveProcessRequestModel){
    val requestInfo = httpManager.service.approveProcess(model)
    if (requestInfo.isSuccess) {
        approveModifySucc.value = true
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
