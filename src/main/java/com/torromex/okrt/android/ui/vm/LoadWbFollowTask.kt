/*
 * Loads a ten-item page of followed tasks into ranloTaskList, the same list loadWbPlanTask fills.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbFollowTask(pageNum: Int) {
    val pojo = httpManager.service.getWbFollowTask(pageNum.toString(), "10")
    if (pojo.isSuccess) {
        pojo.data?.let {
            ranloTaskList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        // Any other failure passes the server's status and message through unchanged.
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
