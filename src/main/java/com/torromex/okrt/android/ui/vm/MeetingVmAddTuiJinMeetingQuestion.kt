/*
 * Adds a question to a meeting. Success sets meetingAddQuestionReturn to true, and failure sets
 * state to a token error or to the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinAddQuestion

/**
 * 新增会议问题
 */
suspend fun MeetingVm.addTuiJinMeetingQuestionCoroutine(bean: MeetingTuiJinAddQuestion) {
    val response = httpManager.meetingService.addTuiJinMeetingQuestion(bean)
    if (response.isSuccess()) {
        meetingAddQuestionReturn.value = true
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
