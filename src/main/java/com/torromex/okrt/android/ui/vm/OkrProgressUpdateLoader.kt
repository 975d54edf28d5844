/*
 * Calls the company analysis endpoint and on success publishes the payload to okrProgressUpdate;
 * token and other errors become ApiState values in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.StatisticalAnalysisData

suspend fun AnalysisVm.loadOkrProgressUpdate(model: AnalysisCompanyModel) {
    val resp = httpManager.service.getCompanyAnalysisData(model)
    if (resp.isSuccess()) {
        okrProgressUpdate.value = resp.data
    } else if (resp.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(resp.status, resp.message)
    }
}
