/*
 * Fetches a page of meeting summaries, marks it with the clear flag, and posts it to the view
 * model or posts an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun queryMeetingSummary(
    vm: MeetingVm,
    createUserId: String,
    pageNum: Int,
    clear: Boolean
) {
    val respPojo =
        httpManager.meetingService.meetingSummartList(createUserId, pageNum, 20)
    if (respPojo.isSuccess) {
        respPojo.data?.run {
            vm.meetingSummaryList.value = this.apply { this.needClear = clear }
        }
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
