/*
 * Fills okrTaskView from one project-company analysis request; on failure okrTaskView keeps its
 * old value and state gets either a token error or the status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrTaskView(model: AnalysisCompanyModel) {
    val resp = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (resp.isSuccess()) {
        // A null payload is stored as null.
        okrTaskView.value = resp.data
    } else if (resp.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(resp.status, resp.message)
    }
}
