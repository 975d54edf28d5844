/*
 * Requests project analysis data for the given ids and stores a non-null result in
 * projTaskOverview, otherwise reporting the failure through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskOverview(
    id: String, identification: String, userId: String, companyId: String,
    projectId: String
) {
    val response = httpManager.service.getProjAnalysisData(
        id, identification, userId, companyId, projectId
    )

    when {
        // A successful response without data leaves both projTaskOverview and state as they were.
        response.isSuccess() ->
            response.data?.let { this.projTaskOverview.value = it }
        response.isTokenError() ->
            this.state.value = ApiState.tokenError()
        else ->
            this.state.value = ApiState.error(response.status, response.message)
    }
}
