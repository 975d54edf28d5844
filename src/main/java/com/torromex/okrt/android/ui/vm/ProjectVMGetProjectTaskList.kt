/*
 * Sends the task filter model with the project id to load one page of project tasks into
 * ranloTaskList. Errors go to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RequestProjectTaskModel

internal suspend fun ProjectVM.runGetProjectTaskList(model: RequestProjectTaskModel, projectId: String, pageNum: String) {
    // The page size is fixed at 20 and passed as a string, and each result replaces the previous
    // page.
    val response = httpManager.service.getProjectTaskList(model, projectId, pageNum, "20")
    if (response.isSuccess()) {
        response.data?.let { ranloTaskList.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
