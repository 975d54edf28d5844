/*
 * Creates a meeting and, on success, publishes the returned data to createResponseModel; failures
 * become a token-error or status-and-message state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CreateMeetingModel

suspend fun createMeetingCoroutine(model: CreateMeetingModel, vm: MeetingVm) {
    val pojo = httpManager.meetingService.createMeeting(model)
    if (pojo.isSuccess) {
        // Missing data reaches the return below.
        val data = pojo.data
        // A success with null data publishes nothing and sets no error, so observers see no
        // change.
        data ?: return
        vm.createResponseModel.value = data
    } else {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
