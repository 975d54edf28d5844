/*
 * Sends a task's priority id to the server, wrapped with the task id in one body, and reports the
 * result on TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdatePriorityModel

suspend fun updateTaskPriority(
    taskId: String,
    priorityId: String,
    vm: TaskVM
) {
    val getData = httpManager.service
        .updateTaskPriority(UpdatePriorityModel(taskId,priorityId))
    if (getData.isSuccess) {
        // Only true is ever posted here; failures set state instead and leave updateSucc as it
        // was.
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
