/*
 * Fetches one page of meetings, ten per page, and publishes it to the view model, or reports a
 * token or general error through vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 获取会议列表
 */
suspend fun getMeetingList(pageNum: String, vm: MeetingVm, needClear: Boolean) {
    val result = httpManager.meetingService.getMeetingList(pageNum, "10")
    if (result.isSuccess) {
        val data = result.data
        data?.let {
            // needClear is stored on the returned object itself, so it reaches observers together
            // with the page.
            it.needClear = needClear
            vm.meetingListBeans.value = it
        }
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
