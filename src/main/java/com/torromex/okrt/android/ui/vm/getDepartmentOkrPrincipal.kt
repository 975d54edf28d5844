/*
 * Sends the model to the same department endpoint that the contrast, task-view and distribution
 * loaders use, and stores the result in okrTaskPrincipal.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData

suspend fun AnalysisVm.loadDepartmentOkrPrincipal(
    model: AnalysisCompanyModel
) {
    val pojo =
        httpManager.service.getDepartmentAnalysisDataTo(
            model
        )
    if (pojo.isSuccess) {
        okrTaskPrincipal.value = pojo.data as ProjectStatisticalAnalysisData
    } else if (pojo.isTokenError) {
        // On failure okrTaskPrincipal is left untouched and only state changes, so any previously
        // loaded value stays.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
