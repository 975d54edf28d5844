/*
 * Loads one page of project resources, 20 per page, into projectResourcesList. Failures set state
 * to a token error or to a status-and-message error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ProjectVM.runGetProjectResources(projectId: String, pageNum: String) {
    // Both the page number and the fixed page size are sent as strings.
    val response = httpManager.service.getProjectResources(projectId, pageNum, "20")
    if (response.isSuccess()) {
        response.data?.let { projectResourcesList.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
