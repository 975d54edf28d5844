/*
 * Commits task approval info like commitApproveInfoRequest, but on success it publishes the given
 * status and position in updateStatus instead of setting a flag.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult

internal suspend fun TaskVM.commitApproveInfoWithStatusRequest(
    model: SubmitTaskApproveModel,
    status: Int,
    posi: Int
){
    val requestInfo = httpManager.service.commitTaskApproveInfo(model)
    if (requestInfo.isSuccess) {
        // Neither value comes from the response: status 2 and posi 5 give
        // UpdateTaskStatusResult(2, 5).
        updateStatus.value = UpdateTaskStatusResult(status, posi)
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
