/*
 * Sends a KR quantification result to the server and reports the outcome through OkrVm's
 * updateSucc or state fields.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.QuantificationData

suspend fun OkrVm.updateKrProgressRequest(bean:QuantificationData) {
    val pojo = httpManager.service.updateKrQuantificationResult(bean)
    if (pojo.isSuccess()) {
        updateSucc.value = true
    } else if (pojo.isTokenError()) {
        // This branch runs only after isSuccess fails, so a token error is reported apart from
        // other failures.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
