/*
 * Fetches the JiYao details for one meeting record and posts them to the view model, or posts an
 * error state on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun queryMeetingJiYaoDetails(vm: MeetingVm, meetingInfoRecordId: String) {
    val respPojo = httpManager.meetingService.queryMeetingJiYaoDetails(meetingInfoRecordId)
    if (respPojo.isSuccess) {
        // Null data on success posts nothing and leaves the state untouched.
        respPojo.data?.run {
            vm.meetingJiYaoDatabean.value = this
        }
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
