/*
 * Posts the bean to the service, then reports the result on the view model: addAssessmentPeople
 * becomes true on success, otherwise state gets a token-error or error value.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddAssessmentPeople

suspend fun AssessmentVm.runAddAssessmentCheckPeople(bean: AddAssessmentPeople) {
    val response = httpManager.service.addAssessmentCheckPeople(bean)
    when {
        // Success is tested first, so a response flagged as both success and token error counts as
        // success.
        response.isSuccess -> {
            addAssessmentPeople.value = true
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
