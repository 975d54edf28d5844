package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CreateMeetingModel
import com.torromex.okrt.android.pojo.CreateMeetingResponseModel

suspend fun createMeetingCoroutine(model: CreateMeetingModel, vm: MeetingVm) {
    val pojo = httpManager.meetingService.createMeeting(model)
    if (pojo.isSuccess) {
        // The nullable cast lets missing data reach the return below instead of throwing.
        val data = pojo.data as CreateMeetingResponseModel?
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
