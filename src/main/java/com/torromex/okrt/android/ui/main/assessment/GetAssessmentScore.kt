/*
 * Loads the score data for an assessment id and publishes it to scoredatabeans, or reports a token
 * or generic error through state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getAssessmentScore(id: String?, vm: AssessmentVm) {
    // A null id throws NullPointerException here, before any request is sent.
    httpManager.service.getAssessmentScore(id!!).apply {
        when {
            isSuccess -> {
                data?.apply {

                    vm.scoredatabeans.value = this
                }
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
