/*
 * Loads the default reminder settings for a risk warning index into remindDefault and reports
 * failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun WorkBenchVm.getRemindDefaultJob(riskWarningIndex: Int?) {
    // riskWarningIndex may be null and is passed on unchanged.
    val response = httpManager.service.getRemindDefault(riskWarningIndex)
    if (response.isSuccess) {
        // If data is null on success, the previous remindDefault stays in place.
        response.data?.let {
            this.remindDefault.value = it
        }
    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value =
                ApiState.error(response.status, response.message)
        }
    }
}
