/*
 * Asks the meeting service to skip a meeting by its id and reports on MeetingVm, sharing addSucc
 * with setGroupCoroutine to signal success.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SkipCloseMeetingModel

suspend fun MeetingVm.skipMeetingCoroutine(meetingInfoId: String) {
    // The service call takes a model object, so the bare id is wrapped first.
    val bean = SkipCloseMeetingModel(meetingInfoId)
    val pojo = httpManager.meetingService.skipMeeting(bean)
    if (pojo.isSuccess()) {
        addSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
