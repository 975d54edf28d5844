/*
 * Fetches a project's overview into overviewModel; token errors and other failures go to state
 * instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadOverView(projectId: String) {
    val r =httpManager.service.getOverView(projectId)
    // Null data leaves the old value in place.
    if (r.isSuccess()) r.data?.let { overviewModel.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
