/*
 * Fetches company analysis data for the model into okrLowQuality, using getCompanyAnalysisData and
 * a StatisticalAnalysisData payload, unlike the other loaders.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.StatisticalAnalysisData

suspend fun AnalysisVm.loadOkrLowQuality(model: AnalysisCompanyModel) {
    val pojo =
        httpManager.service.getCompanyAnalysisData(
            model
        )
    if (pojo.isSuccess) {
        okrLowQuality.value = pojo.data as StatisticalAnalysisData
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        // Any response that is neither successful nor a token error becomes ApiState.error with
        // the response's status and message.
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
