/*
 * Renames a process on the server, wrapping the new name in a request model and sending the
 * process id alongside it.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateProcessNameModel

suspend fun ProjectVM.runUpdateProcessName(processId: String, processName: String) {
    val res = httpManager.service
        .updateProcessName(processId, UpdateProcessNameModel(processName))
    if (res.isSuccess()) {
        updateProcessSucc.value = true
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
