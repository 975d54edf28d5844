/*
 * Fetches project analysis data and puts a non-null result into projTaskOverdueNum; token errors
 * and other failures are written to state instead, so at most one of the two changes per call.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskOverdueNum(
    id: String, identification: String, userId: String, companyId: String,
    projectId: String
) {
    val response = httpManager.service.getProjAnalysisData(
        id, identification, userId, companyId, projectId
    )
    when {
        response.isSuccess() ->
            response.data?.let { this.projTaskOverdueNum.value = it }
        response.isTokenError() ->
            this.state.value = ApiState.tokenError()
        else ->
            this.state.value = ApiState.error(response.status, response.message)
    }
}
