/*
 * Calls the department analysis endpoint, then stores the payload in okrProgressStatus on success
 * or records the kind of failure in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun AnalysisVm.loadOkrProgressStatus(model: AnalysisCompanyModel) {
   val resp = httpManager.service.getDepartmentAnalysisDataTo(model)
    if (resp.isSuccess()) {
        okrProgressStatus.value = resp.data
    } else if (resp.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        // On either failure path okrProgressStatus keeps its previous value.
        state.value = ApiState.error(resp.status, resp.message)
    }
}
