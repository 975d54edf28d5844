/*
 * Sends a new date for a project to the server and reports only failures through the view model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateProjectDate

suspend fun ProjectVM.runUpdateProjectDate(projectId: String, projectDate: String) {
    val res = httpManager.service
        .updateProjectDate(UpdateProjectDate(projectId, projectDate))
    // Success sets no field, so observers hear nothing when the update goes through.
    if (!res.isSuccess()) {
        if (res.isTokenError()) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(res.status, res.message)
        }
    }
}
