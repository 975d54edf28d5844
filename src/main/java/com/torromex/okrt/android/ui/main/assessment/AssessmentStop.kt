/*
 * Asks the service to stop the assessment with the given id and sets assessmentStop to true on
 * success, or sets state to a token error or a status-and-message error.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun AssessmentVm.runAssessmentStop(id: String) {
    val response = httpManager.service.assessmentStop(id)
    when {
        response.isSuccess -> {
            assessmentStop.value = true
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
