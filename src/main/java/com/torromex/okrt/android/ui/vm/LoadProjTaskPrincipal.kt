/*
 * Loads project analysis data into projTaskPrincipal when the call succeeds with data; a failed
 * call sets state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskPrincipal(
    id: String, identification: String, userId: String, companyId: String,
    projectId: String
) {
    val response = httpManager.service.getProjAnalysisData(
        id, identification, userId, companyId, projectId
    )

    when {
        response.isSuccess() ->
            response.data?.let { this.projTaskPrincipal.value = it }
        // Token failures are tested before the catch-all branch, so they map to
        // ApiState.tokenError rather than carrying the response's status and message.
        response.isTokenError() ->
            this.state.value = ApiState.tokenError()
        else ->
            this.state.value = ApiState.error(response.status, response.message)
    }
}
