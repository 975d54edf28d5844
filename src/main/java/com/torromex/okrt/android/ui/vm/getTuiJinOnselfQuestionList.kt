/*
 * Fetches the meeting question list and tags it with the query type that was asked for, so the
 * posted result records which query it answers.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getTuiJinOnselfQuestionList(
    map: Map<String, String>, mVm: MeetingVm, queryType: String
) {
    val pojo = httpManager.meetingService.getTuiJinMeetingQuestionList(map)

    if (pojo.isSuccess) {
        pojo.data?.let {
            // The tag is set before assignment, so observers see it already filled in.
            it.queryType = queryType
            mVm.meetingQuestionReturn.value = it
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
