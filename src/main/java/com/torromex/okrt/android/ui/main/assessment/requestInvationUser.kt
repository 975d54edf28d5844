/*
 * Sends a new-member bean for an assessment and, on success, sets the view model's addUser flag;
 * failures become an ApiState instead.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentInvationUserBean

/**
 * 考核新增成员
 */
suspend fun AssessmentVm.requestInvationUser(bean:AssessmentInvationUserBean) {
    val pojo = httpManager.service.assessmentInvationUser(bean)
    // Nothing resets addUser here, so each later success writes true again.
    if (pojo.isSuccess) {
        addUser.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
