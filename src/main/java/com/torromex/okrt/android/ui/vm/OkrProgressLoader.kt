/*
 * Loads project-company analysis data into okrProgress from one suspending call, branching on
 * success, token error or any other failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrProgress(model: AnalysisCompanyModel) {
   val resp = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (resp.isSuccess()) {
        // Absent data goes through as null.
        okrProgress.value = resp.data
    } else if (resp.isTokenError()) {
        // The token check runs before the generic case, so a token failure never becomes an
        // ApiState.error.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(resp.status, resp.message)
    }
}
