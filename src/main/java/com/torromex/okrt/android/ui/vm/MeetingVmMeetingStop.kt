/*
 * Builds a StopMeetingBean from the id and skip value, sends the stop request and signals the
 * result on the view model.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.StopMeetingBean

suspend fun meetingStop(vm: MeetingVm, meetingInfoId: String, skip: String) {
    val stopMeetingBean = StopMeetingBean(meetingInfoId, skip)
    val respPojo = httpManager.meetingService.meetingStop(stopMeetingBean)
    if (respPojo.isSuccess) {
        // Only a success flag is posted, and any response data is ignored.
        vm.stopMeetingreturn.value = true
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
