/*
 * Loads one meeting question's details by id into meetingDetailsResult, and sends failures to
 * vm.state as a token error or as an error carrying the response status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean

/**
 * 获取推进建议会议数据
 */
internal suspend fun queryTuiJinMeetingDetails(
    meetingInfoQuestionId: String,
    vm: MeetingVm
) {
    val resultData = httpManager.meetingService.QueryTuiJinMeetingQuestionDetails(
        meetingInfoQuestionId
    )
    if (resultData.isSuccess) {
        // A successful response with null data leaves meetingDetailsResult as it was.
        resultData.data?.let {
            vm.meetingDetailsResult.value = it
        }
    } else {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
