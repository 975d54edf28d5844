/*
 * Sends a task's new leader id, which may be null, to the server and sets updateSucc or an
 * ApiState on TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskLeaderUser

suspend fun updateTaskLeader(taskId: String, originatorId: String?, vm: TaskVM) {
    val getData = httpManager.service
        .updateTaskLeader(taskId, UpdateTaskLeaderUser(originatorId))
    if (getData.isSuccess) {
        vm.updateSucc.value = true
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        // Any failure other than a token error passes the response's own status and message
        // through unchanged.
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
