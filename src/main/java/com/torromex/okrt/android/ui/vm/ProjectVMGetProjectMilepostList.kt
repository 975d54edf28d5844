/*
 * Fetches a project's milepost list and publishes it to milepostListModel. Otherwise it reports a
 * token error, or the status and message, through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ProjectVM.runGetProjectMilepostList(projectId: String) {
    val response = httpManager.service.getProjectMilepostList(projectId)
    if (response.isSuccess()) {
        // A success whose data is null changes nothing, not even state.
        response.data?.let { milepostListModel.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
