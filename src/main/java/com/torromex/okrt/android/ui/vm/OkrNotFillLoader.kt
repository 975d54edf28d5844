/*
 * Suspends on one project-company analysis request and puts its payload into okrNotFill; failures
 * leave okrNotFill as it was and go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrNotFill(model: AnalysisCompanyModel) {
    val resp = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (resp.isSuccess()) {
        // Null data is stored as null.
        okrNotFill.value = resp.data
    } else if (resp.isTokenError()) {
        // Token failures get their own state, not the status-and-message error.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(resp.status, resp.message)
    }
}
