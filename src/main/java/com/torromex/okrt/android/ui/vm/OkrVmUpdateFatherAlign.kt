/*
 * Sends an alignment change to the service; success sets modifySucc to true, a token error sets
 * state to tokenError, and other failures record the status and message in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel

suspend fun OkrVm.updateFatherAlignRequest(model: UpdateAlignRequestModel) {
    val pojo = httpManager.service.updateFatherAlign(model)
    when {
        pojo.isSuccess() -> {
            modifySucc.value = true
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
