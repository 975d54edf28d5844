/*
 * Fetches one model's details into modelDetails, reporting failures through the shared state
 * field.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadModelDetails(modelId: String) {
    val r =httpManager.service.getModelDetails(modelId)
    // A successful response with null data changes nothing.
    if (r.isSuccess()) r.data?.let { modelDetails.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
