/*
 * Fetches department analysis data for the model and stores it in krProgressDistribution, with
 * errors routed to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData

suspend fun AnalysisVm.loadKrProgressDistribution(
    model: AnalysisCompanyModel
) {
    val pojo =
        httpManager.service.getDepartmentAnalysisDataTo(
            model
        )
    if (pojo.isSuccess) {
        krProgressDistribution.value = pojo.data as ProjectStatisticalAnalysisData
    } else if (pojo.isTokenError) {
        // A token error sets ApiState.tokenError() with no status or message, unlike the generic
        // branch below.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
