/*
 * Submits a task approval model to the server; on success it combines the caller's status and
 * position into one UpdateTaskStatusResult on ProjectVM, otherwise it sets a token-error or error
 * state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult

internal suspend fun ProjectVM.runCommitApproveInfo(model: SubmitTaskApproveModel, status: Int, posi: Int) {
    val pojo = httpManager.service.commitTaskApproveInfo(model)
    if (pojo.isSuccess()) {
        // Both values come from the caller, not from the response body.
        updateStatus.value = UpdateTaskStatusResult(status, posi)
    } else {
        if (pojo.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
