/*
 * Loads round-table meeting details for a meeting, session and attendee into roundTableMeeting, or
 * reports the failure through vm.state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//获取圆桌会议详情
suspend fun getRoundTableDetails(
    meetingId: String, meetingInfoId: String, attendUserId: String, vm: MeetingVm
) {
    val result = httpManager.meetingService.getRoundTableDetails(
        meetingId, meetingInfoId, attendUserId
    )
    // On success the data is written even when null, through a cast of roundTableMeeting to
    // MutableLiveData<Any?>.
    if (result.isSuccess) {
        (vm.roundTableMeeting as MutableLiveData<Any?>).value = result.data
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
