/*
 * Updates an objective's confidence: the value travels in an UpdateConfidentModel body while objId
 * is passed as a separate argument. Success sets updateSucc to true, and failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateConfidentModel

suspend fun OkrVm.updateConfident(confidence: Int, objId: String) {
    val modification = UpdateConfidentModel()
    modification.confidence = confidence
    val pojo = httpManager.service.updateConfident(objId, modification)
    when {
        pojo.isSuccess() -> {
            updateSucc.value = true
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
