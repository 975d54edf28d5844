/*
 * Loads the dimension list for an id and publishes it to assessmentdimensiondatabean; token and
 * other errors are reported through state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getDimensionList(id: String, vm: AssessmentVm) {
    httpManager.service.getDimensionList(id).apply {
        when {
            isSuccess -> {
                // Null data on success leaves the published value as it was.
                data?.apply {

                    vm.assessmentdimensiondatabean.value = this
                }
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
