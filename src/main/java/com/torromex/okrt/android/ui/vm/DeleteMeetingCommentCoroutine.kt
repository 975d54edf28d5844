/*
 * Deletes a meeting comment by id and sets deleteSucc to true on success; on failure, the view
 * model state gets a token error or the response's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun deleteMeetingCommentCoroutine(commentId: String, vm: MeetingVm) {
    val pojo = httpManager.meetingService.deleteMeetingComment(commentId)
    if (pojo.isSuccess) {
        vm.deleteSucc.value = true
    } else {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
