/*
 * This is the company-level counterpart of loadDepartmentOkrContrast: it calls
 * getProjCompanyAnalysisDataTo, but writes the same okrTaskContrast field and reports errors the
 * same way.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData

suspend fun AnalysisVm.loadOkrContrast(model: AnalysisCompanyModel) {
    val pojo =
        httpManager.service.getProjCompanyAnalysisDataTo(
            model
        )
    if (pojo.isSuccess) {
        // Because both contrast loaders share okrTaskContrast, running them together leaves
        // whichever result arrives last.
        okrTaskContrast.value = pojo.data as ProjectStatisticalAnalysisData
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
