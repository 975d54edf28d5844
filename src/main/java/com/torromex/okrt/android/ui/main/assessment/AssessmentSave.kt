/*
 * Saves the assessment data and, on success, publishes a SaveOrSubmit that pairs the caller's type
 * with true; a failed call sets state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentSubmitData
import com.torromex.okrt.android.pojo.SaveOrSubmit

/**
 * type is not sent to the service; it only comes back inside the success result.
 */
suspend fun AssessmentVm.runAssessmentSave(bean: AssessmentSubmitData,type:String) {
    val response = httpManager.service.assessmentSave(bean)
    when {
        response.isSuccess -> {
            val data= SaveOrSubmit(type,true)
            saveOrSubmit.value=data
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
