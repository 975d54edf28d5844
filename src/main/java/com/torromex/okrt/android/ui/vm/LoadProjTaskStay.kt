/*
 * Calls getProjAnalysisDataTo with the five ids and, on success with data, stores the result in
 * projTaskStay; token errors and other failures update state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjTaskStay(
    id: String, identification: String, userId: String, companyId: String,
    projectId: String
) {
    val response = httpManager.service.getProjAnalysisDataTo(
        id, identification, userId, companyId, projectId
    )

    when {
        response.isSuccess() ->
            response.data?.let { this.projTaskStay.value = it }
        // Checked ahead of the else branch so token errors are reported apart from other failures.
        response.isTokenError() ->
            this.state.value = ApiState.tokenError()
        else ->
            this.state.value = ApiState.error(response.status, response.message)
    }
}
