/*
 * Requests the overview for one meeting session, type and attendee, then posts a non-null result
 * to meetingOverviewAnnexModel; failures go to vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//获取会议概览
suspend fun getMeetingOverview(
    meetingInfoId: String,
    type: String,
    attendUserId: String,
    vm: MeetingVm
) {
    val result = httpManager.meetingService.getMeetingOverview(
        meetingInfoId,
        type,
        attendUserId
    )
    if (result.isSuccess) {
        val data = result.data
        // A successful call with null data leaves the previous overview value untouched.
        data?.let {
            vm.meetingOverviewAnnexModel.value = it
        }
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
