/*
 * Sends a task's new status to the server from a ProjectVM. On success, updateStatus gets the
 * status together with the caller's position; otherwise state gets a token error or the server's
 * status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult

/**
 * 更新任务状态
 */
internal suspend fun ProjectVM.runUpdateTaskStatus(status: Int, taskId: String, posi: Int) {
    val uts = UpdateTaskStatus()
    uts.status = status
    val updata = httpManager.service.updateTaskStatus(taskId, uts)
    if (updata.isSuccess) {
        // posi is never sent to the server; it only travels back in the result.
        updateStatus.value = UpdateTaskStatusResult(status, posi)
    } else {
        if (updata.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(updata.status, updata.message)
        }
    }
}
