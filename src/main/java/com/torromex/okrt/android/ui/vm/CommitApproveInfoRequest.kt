/*
 * Commits task approval info and signals success through approveModifySucc, the same flag
 * approveProcessRequest sets, so observers of that flag cannot tell which call succeeded.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel

internal suspend fun TaskVM.commitApproveInfoRequest(model: SubmitTaskApproveModel){
    val requestInfo = httpManager.service.commitTaskApproveInfo(model)
    if (requestInfo.isSuccess) {
        approveModifySucc.value = true
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
