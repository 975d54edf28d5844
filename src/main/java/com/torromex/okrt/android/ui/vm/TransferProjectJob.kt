/*
 * Asks the server to hand a project to another user. Success sets updateSucc, a token error sets
 * the token-error state, and other failures pass on the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.TransferProjectModel

suspend fun ProjectVM.runTransferProject(projectId: String?, userId: String?, userName: String?) {
    val res = httpManager.service
        .transferProject(TransferProjectModel(projectId, userId, userName))
    if (res.isSuccess()) {
        updateSucc.value = true
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
