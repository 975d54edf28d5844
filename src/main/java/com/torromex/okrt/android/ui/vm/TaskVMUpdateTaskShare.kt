/*
 * Sends a task's share setting as an integer flag to the server and reports the result on TaskVM's
 * updateSucc or state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateIsShare

suspend fun updateTaskShare(isShare: Int, taskId: String, vm: TaskVM) {
    // The body starts empty and only isShare is filled in before the call.
    val shareData = UpdateIsShare()
    shareData.isShare = isShare
    val getData = httpManager.service
        .updateTaskShare(taskId, shareData)
    if (getData.isSuccess) {
        vm.updateSucc.value = true
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
