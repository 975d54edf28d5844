/*
 * Requests project-company analysis data for the model and writes the result to okrTaskPrincipal;
 * a success leaves state unchanged, while errors only update state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrPrincipal(model: AnalysisCompanyModel) {
    val resp = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (resp.isSuccess()) {
        // A null payload clears okrTaskPrincipal.
        okrTaskPrincipal.value = resp.data
    } else if (resp.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        // Any other failure puts the response status and message into state.
        state.value = ApiState.error(resp.status, resp.message)
    }
}
