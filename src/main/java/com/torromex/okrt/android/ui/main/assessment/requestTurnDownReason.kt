/*
 * Fetches the reason an assessment was turned down and publishes it to rejectReason, or reports
 * failure via state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 退回原因
 */
suspend fun AssessmentVm.requestTurnDownReason(id:String) {
    val pojo = httpManager.service.assessmentTurnDownReason(id)
    if (pojo.isSuccess) {
        val data = pojo.data
        if (data != null) {
            rejectReason.value = data
        }
    } else {
        // A token error takes priority over the server's status and message.
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
