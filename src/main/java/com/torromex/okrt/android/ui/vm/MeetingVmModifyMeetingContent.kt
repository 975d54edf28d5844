/*
 * Sends edited meeting content to the service and flags success on the view model, or posts a
 * token or general error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel

suspend fun modifyMeetingContent(
    vm: MeetingVm,
    contentSave: MeetingInfoUserContentSaveModel
) {
    val respPojo = httpManager.meetingService.modifyMeetingContent(contentSave)
    if (respPojo.isSuccess) {
        vm.addContentSucc.value = true
    } else {
        // Token errors take precedence over the generic status-and-message error.
        if (respPojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(respPojo.status, respPojo.message)
        }
    }
}
