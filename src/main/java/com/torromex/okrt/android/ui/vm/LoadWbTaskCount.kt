/*
 * Fetches task counts for one role type into taskCountModel, branching the same way as the list
 * loaders.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbTaskCount(roleType: String) {
    // There is no paging here: the role type is the only request argument.
    val pojo = httpManager.service.getWbTaskCount(roleType)
    if (pojo.isSuccess) {
        pojo.data?.let {
            taskCountModel.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
