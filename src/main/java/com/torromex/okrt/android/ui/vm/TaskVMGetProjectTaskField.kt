/*
 * Loads a project's task field dictionary into taskFieldDictionary, or sets state to a token error
 * or a status and message error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun TaskVM.getProjectTaskFieldCoroutine(projectId: String) {
    val baseResponse =
        httpManager.service.getProjectTaskField(projectId)
    // Success is tested before the token error flag, so the first matching branch decides the
    // outcome.
    if (baseResponse.isSuccess) {
        baseResponse.data?.let {
            taskFieldDictionary.value = it
        }
    } else if (baseResponse.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResponse.status, baseResponse.message
        )
    }
}
