/*
 * Requests the same project analysis data, storing a non-null success in projTaskCompletePro and
 * reporting token or general errors through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskCompletePro(
    id: String,
    identification: String,
    userId: String,
    companyId: String,
    projectId: String
) {
    val r =httpManager.service.getProjAnalysisData(id,identification,userId,companyId,projectId)
    // Every loader here writes its failures to the same state field.
    if (r.isSuccess()) r.data?.let { projTaskCompletePro.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
