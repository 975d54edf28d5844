/*
 * Fetches a meeting's comment list and publishes it to meetingTuijinTeamSuggestList; failures go
 * to vm.state as either a token error or a status-and-message error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingYiLongDataBean

/**
 * 获取推进建议会议评论列表数据
 */
internal suspend fun queryTuiJinMeetingCommentList(
    commentInfoParams: Map<String, String>,
    vm: MeetingVm,
    needClear: Boolean
) {
    val resultData = httpManager.meetingService.queryTuiJinMeetingQuestionAnswerList(
        commentInfoParams
    )
    if (resultData.isSuccess) {
        resultData.data?.let {
            // The caller's needClear flag is set on the result, so observers receive it together
            // with the data.
            it.needClear = needClear
            vm.meetingTuijinTeamSuggestList.value = it
        }
    } else {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
