/*
 * Loads a ten-item page of followed OKR entries into objList, or reports failure through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbFollowOkr(pageNum: Int) {
    val pojo = httpManager.service.getWbFollowOkr(pageNum.toString(), "10")
    if (pojo.isSuccess) {
        pojo.data?.let {
            objList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
