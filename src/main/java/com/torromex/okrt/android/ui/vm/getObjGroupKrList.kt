/*
 * Fetches key results grouped by objective for a meeting and attendee, storing a non-null result
 * in objGroupKrModel and routing errors to vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//获取目标分组的kr list，空参数按空字符串传
suspend fun getObjGroupKrList(
    meetingId: String?,
    meetingInfoId: String?,
    attendUserId: String?,
    vm: MeetingVm
) {
    val result = httpManager.meetingService.getObjGroupKrList(
        meetingId ?: "",
        meetingInfoId ?: "",
        attendUserId ?: ""
    )
    // objGroupKrModel changes only on success with non-null data; otherwise isTokenError picks
    // between tokenError and a status-and-message error.
    if (result.isSuccess) {
        val data = result.data
        data?.let {
            vm.objGroupKrModel.value = it
        }
    } else {
        if (result.isTokenError)
            vm.state.value = ApiState.tokenError()
        else
            vm.state.value = ApiState.error(result.status, result.message)
    }
}
