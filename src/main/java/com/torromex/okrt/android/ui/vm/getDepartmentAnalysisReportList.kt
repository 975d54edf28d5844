/*
 * Fetches the department report list for a user and company and stores it in analysisList, while
 * any failure is reported through state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 部门全部okr汇报列表
 */
suspend fun AnalysisVm.loadDepartmentAnalysisReportList(
    userId: String,
    companyId: String
) {
    val pojo =
        httpManager.service.getDepartmentAnalysisReportList(
            userId,
            companyId
        )
    if (pojo.isSuccess) {
        analysisList.value = pojo.data
    } else if (pojo.isTokenError) {
        // Token errors are checked before the generic branch, so they never reach ApiState.error.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }

}
