/*
 * Fetches history summaries with the caller's query map, tags the result with needClear and
 * publishes it to historySummaryList; errors go to vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getSummaryList(map: Map<String, String>, vm: MeetingVm,needClear:Boolean) {
    val result = httpManager.meetingService.getSummaryList(map)
    if (result.isSuccess) {
        val data =result.data
        data?.let {
            it.needClear=needClear
            vm.historySummaryList.value = it
        }
    } else {
        // A token error takes precedence over the status and message.
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
