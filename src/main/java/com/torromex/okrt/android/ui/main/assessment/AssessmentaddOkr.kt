/*
 * Adds an OKR to an assessment, then passes the returned data to addOkrReturn after attaching the
 * given JudgesUser; a failed call sets state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentOkrSubmitData
import com.torromex.okrt.android.pojo.JudgesUser

suspend fun AssessmentVm.runAssessmentaddOkr(bean: AssessmentOkrSubmitData, user: JudgesUser) {
    val response = httpManager.service.assessmentAddOkr(bean)
    when {
        response.isSuccess -> {
            val temp=response.data
            if (null != temp) {
                // The user is not part of the request; it is set on the response object here, and
                // a null payload skips both this step and the publish.
                temp.user=user
                addOkrReturn.value = temp
            }
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
