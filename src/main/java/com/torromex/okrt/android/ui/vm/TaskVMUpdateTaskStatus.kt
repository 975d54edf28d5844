/*
 * Sends a task's new status and, on success, posts that status paired with the caller-supplied
 * list position on updateStatus; failures set an ApiState on TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult

suspend fun updateTaskStatus(status: Int, taskId: String, vm: TaskVM, position: Int) {
    val statusData = UpdateTaskStatus()
    statusData.status = status
    val getData = httpManager.service
        .updateTaskStatus(taskId, statusData)
    if (getData.isSuccess) {
        // The position is never sent to the server, only echoed back: status 2 at position 5
        // yields UpdateTaskStatusResult(2, 5).
        vm.updateStatus.value = UpdateTaskStatusResult(status, position)
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
