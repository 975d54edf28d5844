/*
 * Fetches a project's process list into processModelList; on a token error or other failure it
 * sets state instead, using the response status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun TaskVM.getProcessListCoroutine(projectId: String) {
    val baseResponseMutableList = httpManager.service.getProcessList(projectId)
    // A success whose data is null leaves both processModelList and state unchanged.
    if (baseResponseMutableList.isSuccess) {
        baseResponseMutableList.data?.let {
            processModelList.value = it
        }
    } else if (baseResponseMutableList.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value =
            ApiState.error(baseResponseMutableList.status, baseResponseMutableList.message)
    }
}
