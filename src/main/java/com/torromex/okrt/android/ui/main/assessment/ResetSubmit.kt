/*
 * Resubmits an assessment by wrapping its id in AssessmentPassCheckBean, then posts true to
 * resetSubmit on success or writes token and other failures to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentPassCheckBean

/**
 * 重新提交
 */
internal suspend fun resetSubmit(id: String, vm: AssessmentVm) {
    //重新提交
    val pas = httpManager.service.assessmentResetSubmit(
        AssessmentPassCheckBean(id)
    )
    when {
        pas.isSuccess() -> {
            // Only success writes this flag; any failure leaves it at its previous value.
            vm.resetSubmit.value = true
        }
        pas.isTokenError() -> {
            vm.state.value = ApiState.tokenError()
        }
        else -> {
            vm.state.value = ApiState.error(pas.status, pas.message)
        }
    }

}
