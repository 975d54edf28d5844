/*
 * Deletes one assessment OKR by id. The id must be non-null, or the call throws before any request
 * is sent. Success posts nothing to the view model, while token and other failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 删除不合适的OKR
 */
internal suspend fun removeAssessmentOkr(id: String?, vm: AssessmentVm) {
    //删除不合适的OKR
    val pas = httpManager.service.assessmentDeleteOkr(
        id!!
    )
    when {
        pas.isSuccess() -> {
            pas.data
        }
        pas.isTokenError() -> {
            vm.state.value = ApiState.tokenError()
        }
        else -> {
            vm.state.value = ApiState.error(pas.status, pas.message)
        }
    }
}
