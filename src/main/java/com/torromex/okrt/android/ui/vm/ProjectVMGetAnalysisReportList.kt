/*
 * Loads the analysis report list for a user and company into analysisList, or reports a token
 * error or a failure status through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 分析报告
 * */
internal suspend fun ProjectVM.runGetAnalysisReportList(userId: String, companyId: String) {
    val analysisReport = httpManager.service.getAnalysisReportList(userId, companyId)
    when {
        analysisReport.isSuccess -> {
            // A success with null data leaves analysisList unchanged and sets no error.
            analysisReport.data?.let {
                analysisList.value = it
            }
        }
        analysisReport.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(analysisReport.status, analysisReport.message)
    }
}
