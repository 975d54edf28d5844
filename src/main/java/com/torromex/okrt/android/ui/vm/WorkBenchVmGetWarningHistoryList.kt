/*
 * Fetches a page of warning history into warningList and reports failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun WorkBenchVm.getWarningHistoryListJob(pageNum: Int) {
    // The page size is fixed at 20, and both values are sent as strings, so pageNum 3 becomes "3".
    val response = httpManager.service.getWarningHistoryList("$pageNum", "20")
    if (response.isSuccess) {
        response.data?.let {
            this.warningList.value = it
        }
    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value =
                ApiState.error(response.status, response.message)
        }
    }
}
