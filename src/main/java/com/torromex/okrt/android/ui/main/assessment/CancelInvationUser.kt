/*
 * Sends the cancel-invitation request for an id and reports the outcome through the passed
 * AssessmentVm's fields.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun cancelInvationUser(id: String, vm: AssessmentVm) {
    httpManager.service.assessmentCancelInvationUser(id).apply {
        when {
            // Success is tested first, so only a response that is not a success can reach the
            // token or generic error branches.
            isSuccess -> {
                // Only a flag is set; no response data is read.
                vm.deleteUser.value = true
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
