/*
 * Submits OKR weight changes; success leaves the view-model untouched, and only failures are
 * written to its state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentOKRWeightChange

suspend fun changeOkrWeight(list:List<AssessmentOKRWeightChange>,vm: AssessmentVm) {

    httpManager.service.changeOkrWeight(list).apply {
        when {
            isSuccess -> {

            }
            // Token errors get a dedicated state, apart from generic errors that carry status and
            // message.
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
