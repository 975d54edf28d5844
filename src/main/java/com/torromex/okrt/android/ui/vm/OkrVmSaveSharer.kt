/*
 * Saves the sharer settings and signals success by setting updateSucc to true. On failure it
 * stores a token error or the server's status and message in state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SaveSharer

suspend fun OkrVm.saveSharerRequest(model: SaveSharer) {
    val pojo = httpManager.service.saveSharer(model)
    if (pojo.isSuccess) {
        updateSucc.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
