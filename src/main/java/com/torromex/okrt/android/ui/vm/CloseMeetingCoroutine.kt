/*
 * Wraps the meeting id and optional skip value in a model and posts it to close the meeting, then
 * either sets closeSucc to true or publishes an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SkipCloseMeetingModel

suspend fun closeMeetingCoroutine(meetingInfoId: String, skip: Int?, vm: MeetingVm) {
    // A null skip is handed to the model as is.
    val skipModel = SkipCloseMeetingModel(meetingInfoId, skip)
    val pojo = httpManager.meetingService.closeMeeting(skipModel)
    if (pojo.isSuccess) {
        vm.closeSucc.value = true
    } else {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
