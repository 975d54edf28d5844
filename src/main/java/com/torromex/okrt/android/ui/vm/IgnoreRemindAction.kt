/*
 * Wraps an int in a RemindIgnoreModel, asks the service to ignore a reminder with it, and signals
 * the outcome on the view model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RemindIgnoreModel

internal suspend fun WorkBenchVm.ignoreRemindAction(ignoreModel: Int) {
    val model = RemindIgnoreModel(ignoreModel)
    val pojo = httpManager.service.ignoreRemind(model)
    when {
        // Only success sets ignoreSucc; every failure is reported through state.
        pojo.isSuccess() -> ignoreSucc.value = true
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
