/*
 * Posts an opinion on a meeting question through meetingQuestionCommen. Success sets
 * tuijinMeetingCommentStatus to true, and failure sets state to a token error or to the server's
 * status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinAddCommen

/**
 * 新增会议问题的意见
 */
suspend fun MeetingVm.AddTuiJinMeetingQuestionSuggessCoroutine(bean: MeetingTuiJinAddCommen) {
    val response = httpManager.meetingService.meetingQuestionCommen(bean)
    if (response.isSuccess()) {
        tuijinMeetingCommentStatus.value = true
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
