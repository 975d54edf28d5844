/*
 * Loads one user's discussion content in a meeting and pushes it to meetingInfoUserContent,
 * reporting failures through vm.state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 获取会议用户讨论内容
 */
suspend fun getMeetingUserContent(
    meetingInfoId: String, userId: String, vm: MeetingVm
) {
    val result =
        httpManager.meetingService.getMeetingUserContent(meetingInfoId, userId)
    // The payload is written even when null, which clears the old value; the cast to
    // MutableLiveData<Any?> is what allows the write.
    if (result.isSuccess) {
        (vm.meetingInfoUserContent as MutableLiveData<Any?>).value = result.data
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
