/*
 * Sends a turn-down request for an assessment process and sets turnDownResult to true on success;
 * a token failure or any other error is written to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentProccessTurnDown

suspend fun AssessmentVm.runTurnDownAssessmentProcess(id: AssessmentProccessTurnDown) {
    // The parameter named id is the whole request object, passed through unchanged.
    val response = httpManager.service.assessmentTurnDownAssessment(id)
    when {
        response.isSuccess -> {
            turnDownResult.value = true
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
