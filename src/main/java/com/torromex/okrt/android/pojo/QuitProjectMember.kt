/*
 * Sends the quit request for this id and maps the reply onto ProjectVM: deleProcessSucc is set on
 * success, otherwise an error state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

suspend fun ProjectVM.runQuitProjectMember(id: String) {
    val dismissStatus = httpManager.service.quitProjectMember(id)
    if (dismissStatus.isSuccess()) { //请求成功
        deleProcessSucc.value = true
    } else when {
        // Token failures get their own state; every other failure forwards the server's status and
        // message.
        dismissStatus.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(dismissStatus.status, dismissStatus.message)
        }
    }
}
