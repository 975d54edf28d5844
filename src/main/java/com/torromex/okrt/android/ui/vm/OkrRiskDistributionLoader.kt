/*
 * Fetches project-company analysis data into okrRiskDistribution and sets state only when the
 * request fails, testing first for a token error and then for any other status.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrRiskDistribution(model: AnalysisCompanyModel) {
    val resp = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (resp.isSuccess()) {
        okrRiskDistribution.value = resp.data
    } else if (resp.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(resp.status, resp.message)
    }
}
