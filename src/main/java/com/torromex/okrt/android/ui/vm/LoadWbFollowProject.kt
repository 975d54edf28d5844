/*
 * Loads a ten-item page of followed projects into projectList, which loadWbMyProject also writes,
 * so the last call to finish wins.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbFollowProject(pageNum: Int) {
    // The page number and the fixed size of ten are sent as strings.
    val pojo = httpManager.service.getWbFollowProject(pageNum.toString(), "10")
    if (pojo.isSuccess) {
        pojo.data?.let {
            projectList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
