/*
 * Requests one page of OKR data for a cycle and creator, passing the paging values through
 * unchanged, and publishes the page or an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun queryMeetingOKr(
    vm: MeetingVm,
    cycleInfoId: String,
    pageNum: Int,
    pageSize: Int,
    createUserId: String
) {
    val respPojo =
        httpManager.meetingService.queryMeetingOKr(cycleInfoId, pageNum, pageSize, createUserId)
    if (respPojo.isSuccess) {
        respPojo.data?.run {
            // Each successful page replaces okrLists outright, and nothing is appended here.
            vm.okrLists.value = this
        }
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
