/*
 * Requests company analysis data for the model and writes the result, a token error or a server
 * error into the given AnalysisVm's LiveData. Because it sets values directly, it must run on the
 * main thread.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnalysisCompanyModel

suspend fun fetchOkrView(model: AnalysisCompanyModel,vm: AnalysisVm){
    val pojo = httpManager.service.getProjCompanyAnalysisDataTo(model)
    if (pojo.isSuccess()) {
        vm.okrView.value = pojo.data
    } else if (pojo.isTokenError()) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
