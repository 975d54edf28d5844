/*
 * Sends the model to the department analysis endpoint and publishes the result in okrTaskContrast,
 * or sets state to a token or general error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData

suspend fun AnalysisVm.loadDepartmentOkrContrast(
    model: AnalysisCompanyModel
) {
    val pojo =
        httpManager.service.getDepartmentAnalysisDataTo(
            model
        )
    if (pojo.isSuccess) {
        // This is the same field loadOkrContrast writes, so whichever of the two calls finishes
        // last decides its value.
        okrTaskContrast.value = pojo.data as ProjectStatisticalAnalysisData
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
