/*
 * Submits the publicity bean and sets assessmentPublicity to true when the service reports
 * success; token failures and other errors are written to state instead.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentPublicitySubmitBean

suspend fun AssessmentVm.runAssessmentPublicity(bean: AssessmentPublicitySubmitBean) {
    val response = httpManager.service.assessmentPublicity(bean)
    when {
        response.isSuccess -> {
            // Only true is written here, so this flag records success and nothing else.
            assessmentPublicity.value = true
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
