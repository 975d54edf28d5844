/*
 * Sends a bean string to reset the scoring target and reports the outcome to the view model:
 * success sets resetSubmitManage to true, and failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 重新设置评分对象
 */
internal suspend fun resetAssessmentManager(bean: String, vm: AssessmentVm) {
    //重新设置评分对象
    val pas = httpManager.service.resetAssessmentManager(
        bean
    )
    // Success is checked before token error, so a response that matches both is handled as a
    // success.
    when {
        pas.isSuccess() -> {
            //重新设置评分对象成功
            vm.resetSubmitManage.value = true

        }
        pas.isTokenError() -> {
            vm.state.value = ApiState.tokenError()
        }
        else -> {
            vm.state.value = ApiState.error(pas.status, pas.message)
        }
    }

}
