/*
 * Submits a performance transfer and sets processStatus to 1 on success; every failure, token
 * errors included, becomes a general error on state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceTransfer

suspend fun performanceTransfer(transfer: PerformanceTransfer, vm: PerformanceVM) {
    val pojo = httpManager.service.performanceTransfer(transfer)
    if (pojo.isSuccess()) {
        vm.processStatus.value = 1
    } else {
        vm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
