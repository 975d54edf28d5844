/*
 * Approves an assessment review by id and flags success on passCheck, otherwise publishing an
 * error state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentPassCheckBean

/**
 * 考核审核通过
 */
suspend fun AssessmentVm.requestPassCheck(id: String) {
    // The bare id is wrapped in AssessmentPassCheckBean to form the request argument.
    val pojo = httpManager.service.assessmentPassCheck(AssessmentPassCheckBean(id))
    if (pojo.isSuccess) {
        passCheck.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
