/*
 * Loads an objective's details by id into detailsKr, or records a token or generic error state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 目标详情
 */
suspend fun AssessmentVm.requestObjDetails(objId: String) {
    val pojo = httpManager.service.getObjDetails(objId)
    if (pojo.isSuccess) {
        // There is no null check here, so a null payload is written to detailsKr as-is.
        val data = pojo.data
        detailsKr.value = data
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
