/*
 * Loads department analysis data into okrTaskView; the request matches the other department
 * loaders, so the model argument is the only input that varies.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData

suspend fun AnalysisVm.loadDepartmentOkrTaskView(
    model: AnalysisCompanyModel
) {
    val pojo =
        httpManager.service.getDepartmentAnalysisDataTo(
            model
        )
    if (pojo.isSuccess) {
        // The cast treats the payload as ProjectStatisticalAnalysisData, as the other department
        // loaders do.
        okrTaskView.value = pojo.data as ProjectStatisticalAnalysisData
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
