/*
 * Sends a reminder through the service and reports the result on the view model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RemindSend

internal suspend fun WorkBenchVm.gotoRemindAction(model: RemindSend) {
    val pojo = httpManager.service.gotoRemind(model)
    when {
        // Only success sets remindSuccess; every failure leaves it unchanged and sets state
        // instead.
        pojo.isSuccess() -> remindSuccess.value = true
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
