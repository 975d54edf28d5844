/*
 * Loads a ten-item page from getWbMyProject into projectList, the list loadWbFollowProject also
 * replaces.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.loadWbMyProject(pageNum: Int) {
    val pojo = httpManager.service.getWbMyProject(pageNum.toString(), "10")
    if (pojo.isSuccess) {
        pojo.data?.let {
            // Each success replaces the whole value rather than adding to it.
            projectList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
