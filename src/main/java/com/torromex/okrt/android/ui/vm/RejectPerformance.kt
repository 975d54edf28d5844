/*
 * Sends a rejection and, on success, sets processStatus to 1; every unsuccessful response, token
 * errors included, goes to state as a generic error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceInfoModel

/**
 * 驳回考核
 */
suspend fun PerformanceVM.rejectPerformance(reject: PerformanceInfoModel?) {
    val pojo = httpManager.service.performanceReject(reject)
    if (pojo.isSuccess) {
        processStatus.value = 1
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
