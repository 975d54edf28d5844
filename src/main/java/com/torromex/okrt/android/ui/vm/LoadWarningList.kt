/*
 * Loads one page of twenty warnings into the workbench view model's warning list, or reports
 * failure through its state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWarningList(pageNum: Int) {
    val pojo = httpManager.service.getWarningList(pageNum.toString(), "20")
    if (pojo.isSuccess) {
        // A success with null data changes nothing.
        pojo.data?.let {
            warningList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
