/*
 * Sends a content save model to the type-change call and sets the view model's type-change flag on
 * success, else an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel

suspend fun modifyMeetingType(
    vm: MeetingVm,
    contentSave: MeetingInfoUserContentSaveModel
) {
    val respPojo = httpManager.meetingService.modifyMeetingType(contentSave)
    if (respPojo.isSuccess) {
        // Response data is not read, so only success matters.
        vm.modifyTypeSucc.value = true
    } else {
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
