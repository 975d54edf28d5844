/*
 * Updates a project's info on the server. Success sets updateProcessSucc, the same flag
 * runUpdateProcessName sets, and failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.OverviewModel

suspend fun ProjectVM.runUpdateProjectInfo(id: String, model: OverviewModel) {
    val res = httpManager.service.updateProjectInfo(id, model)
    if (res.isSuccess()) {
        updateProcessSucc.value = true
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
