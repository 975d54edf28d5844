/*
 * Posts the summary bean through the meeting service, then reports back on MeetingVm: saveSummary
 * becomes true on success, otherwise state gets a token-error or status-and-message ApiState.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinSummary

suspend fun MeetingVm.saveTuiJinMeetingSummaryCoroutine(bean: MeetingTuiJinSummary) {
    val pojo = httpManager.meetingService.saveTuiJinMeetingSummary(bean)
    if (pojo.isSuccess()) {
        saveSummary.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
