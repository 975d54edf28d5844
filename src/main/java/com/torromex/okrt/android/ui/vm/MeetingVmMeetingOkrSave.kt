/*
 * Saves the given target bean through the meeting service, then posts the returned data or an
 * error state to the view model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingAddTargetBean

suspend fun meetingOkrSave(vm: MeetingVm, bean: MeetingAddTargetBean) {
    val respPojo = httpManager.meetingService.meetingOkrSave(bean)
    if (respPojo.isSuccess) {
        // Success with null data leaves the view model unchanged.
        respPojo.data?.run {
            vm.meetSaveReturnData.value = this
        }
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
