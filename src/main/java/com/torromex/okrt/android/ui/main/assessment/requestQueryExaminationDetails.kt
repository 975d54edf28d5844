/*
 * Loads an assessment's header details by id into assessmentHeadDeails, or sets an error state on
 * failure.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 考核详情
 */
suspend fun AssessmentVm.requestQueryExaminationDetails(id:String) {
    val pojo = httpManager.service.queryExaminationDetails(id)
    if (pojo.isSuccess) {
        val data = pojo.data
        // A null payload on success is ignored, so observers keep the previous details.
        if (data != null) {
            assessmentHeadDeails.value = data
        }
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
