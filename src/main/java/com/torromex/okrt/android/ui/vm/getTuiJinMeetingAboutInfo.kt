/*
 * Requests meeting-related information with the given query map and posts a non-null result to
 * tuijinMeetingAbout; failures are reported via vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//获取tuijin会议相关信息
suspend fun getTuiJinMeetingAboutInfo(map: Map<String, String>, vm: MeetingVm) {
    val result = httpManager.meetingService.getTuiJinMeetingAboutInfo(map)
    if (result.isSuccess) {
        val data = result.data
        data?.let {
            // Assigns data rather than it; both name the same non-null value here.
            vm.tuijinMeetingAbout.value = data
        }
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
