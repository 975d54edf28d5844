/*
 * Fetches the process list for a template and posts the outcome to the view model: the list goes
 * to processResult, while token and other failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentProcessManager

internal suspend fun queryExaminationprocess(templateId: String, vm: AssessmentVm) {
    //进入查询流程
    val pas = httpManager.service.queryExaminationprocess(
        templateId,
    )
    when {
        pas.isSuccess() -> {
            val list: List<AssessmentProcessManager>? = pas.data
            // If the call succeeds but the list is null, processResult is left unchanged, so
            // observers keep the previous list.
            list?.let {
                vm.processResult.value = it
            }
        }
        pas.isTokenError() -> {
            vm.state.value = ApiState.tokenError()
        }
        else -> {
            vm.state.value = ApiState.error(pas.status, pas.message)
        }
    }

}
