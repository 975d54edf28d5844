/*
 * Fetches a project's process list into processModelList, or sets state to a token or general
 * error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProcessList(projectId: String) {
    val r =httpManager.service.getProcessList(projectId)
    // Token errors are checked before falling through to the general error.
    if (r.isSuccess()) r.data?.let { processModelList.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
