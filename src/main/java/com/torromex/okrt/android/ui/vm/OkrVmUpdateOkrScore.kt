/*
 * Posts an UpdateScore model as it is and maps the response to updateSucc or an ApiState error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateScore

suspend fun OkrVm.updateOkrScoreRequest(model:UpdateScore) {
    val pojo = httpManager.service.updateOkrScore(model)
    if (pojo.isSuccess()) {
        // Only success writes updateSucc, and state is not reset, so an earlier error value stays
        // until it is replaced.
        updateSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
