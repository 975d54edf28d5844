/*
 * Loads a ten-item page of plan tasks, filtered by business type and title, into ranloTaskList,
 * which loadWbFollowTask also fills.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbPlanTask(pageNum: String, businessType: String?, title: String) {
    // Here pageNum is already a string, and businessType may be null.
    val pojo = httpManager.service.getWbPlanTask(pageNum, "10", businessType, title)
    if (pojo.isSuccess) {
        pojo.data?.let {
            ranloTaskList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
