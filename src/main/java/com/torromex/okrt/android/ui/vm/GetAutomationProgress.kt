/*
 * Retrieves automation progress for a target and label, writing the result into progressAutomation
 * on success.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

class GetAutomationProgress(
    private val targetId: String,
    private val label: Int,
    private val vm: OkrVm
) {

    suspend fun run() {

        val result = httpManager.service
            .getAutomationProgress(targetId, label)
        // Branches are tested in order, so a success never reaches the token check, and anything
        // neither successful nor a token error is reported with the response's status and message.
        if (result.isSuccess) {
            result.data?.let {
                vm.progressAutomation.value = it
            }
        } else if (result.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(result.status, result.message)
        }
    }


}
