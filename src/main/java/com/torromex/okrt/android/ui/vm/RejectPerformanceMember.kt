/*
 * Rejects participating members; success sets processStatus to 1, while every unsuccessful
 * response, token errors included, is posted to state as a generic error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceInfoModel

/**
 * 驳回参与人员
 */
suspend fun PerformanceVM.rejectPerformanceMember(reject: PerformanceInfoModel?) {
    val pojo = httpManager.service.performanceMemberReject(reject)
    if (pojo.isSuccess) {
        processStatus.value = 1
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
