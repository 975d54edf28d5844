/*
 * Saves an edited overview for one project on the server and signals the outcome through the view
 * model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateOverviewModel

suspend fun ProjectVM.runUpdateOverView(projectId: String, model: UpdateOverviewModel) {
    val res = httpManager.service
        .updateOverView(projectId, model)
    if (res.isSuccess()) {
        // Only success sets saveSucc; failures leave it untouched and go to state instead.
        saveSucc.value = true
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
