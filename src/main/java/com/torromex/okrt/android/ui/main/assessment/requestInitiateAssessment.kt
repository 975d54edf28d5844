/*
 * Posts the initiation bean and reports the result through the view model's observable fields.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentInitiateBean

/**
 * 发起考核
 */
suspend fun AssessmentVm.requestInitiateAssessment(bean:AssessmentInitiateBean) {
    val pojo = httpManager.service.initiateAssessment(bean)
    if (pojo.isSuccess) {
        initAssessment.value = true
    } else {
        // Token errors are checked before the generic case, so they never fall through to the
        // status-and-message error.
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
