/*
 * Passes the reminder bean to setTuiJinMeetingRemind and reports on MeetingVm: meetingRemindResult
 * turns true on success, while failures go into state as an ApiState.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinRemindBean

suspend fun MeetingVm.setTuiJinMeetingReminCoroutine(bean:MeetingTuiJinRemindBean) {
    val pojo = httpManager.meetingService.setTuiJinMeetingRemind(bean)
    if (pojo.isSuccess()) {
        meetingRemindResult.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
