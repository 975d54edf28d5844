/*
 * Requests project analysis data for five identifiers, storing a non-null success in
 * projTaskCompleteNum and failures in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskCompleteNum(
    id: String,
    identification: String,
    userId: String,
    companyId: String,
    projectId: String
) {
    // Same call and arguments as loadProjTaskCompletePro; only the field that receives the data
    // differs.
    val r =httpManager.service.getProjAnalysisData(id,identification,userId,companyId,projectId)
    if (r.isSuccess()) r.data?.let { projTaskCompleteNum.value = it }
    else if (r.isTokenError()) state.value = ApiState.tokenError()
    else state.value = ApiState.error(r.status, r.message)
}
