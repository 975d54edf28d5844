/*
 * Sends a reminder setting to the meeting service; success sets remindData to true, while a token
 * error or any other failure is put into state as an ApiState.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingSetRemind

suspend fun MeetingVm.setMeetingRemindCoroutine(remind: MeetingSetRemind) {
    val pojo = httpManager.meetingService.setRemind(remind)
    if (pojo.isSuccess()) {
        remindData.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
