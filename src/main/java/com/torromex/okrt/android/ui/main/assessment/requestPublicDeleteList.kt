/*
 * Fetches one page of the public list filtered by publicityStatus and publishes it to
 * publicExamineList.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 公开列表
 */
suspend fun AssessmentVm.requestPublicDeleteList(pageNum:Int,pageSize:Int,publicityStatus:Int) {
    val pojo = httpManager.service.assessmentPublicDeleteList(pageNum,pageSize,publicityStatus)
    if (pojo.isSuccess) {
        val data = pojo.data
        // A successful response with no data leaves the previous list in place rather than
        // clearing it.
        if (data != null) {
            publicExamineList.value = data
        }
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
