/*
 * Requests data through getProjAnalysisDataTo rather than getProjAnalysisData, storing a non-null
 * success in projTaskContrast and errors in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskContrast(
    id: String,
    identification: String,
    userId: String,
    companyId: String,
    projectId: String
) {
    val r =httpManager.service.getProjAnalysisDataTo(id,identification,userId,companyId,projectId)
    // Failures pass the response's status and message straight into ApiState.error.
    if (r.isSuccess()) r.data?.let { projTaskContrast.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
