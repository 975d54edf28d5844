/*
 * Sends a task's new title; success is signalled on modifyTitle rather than updateSucc, while
 * failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskTitle

suspend fun updateTaskTitle(title: String, taskId: String, vm: TaskVM) {
    val updateTitle = UpdateTaskTitle()
    // Only the title is set on the body; the task id travels as a separate argument.
    updateTitle.title = title
    val getData = httpManager.service
        .updateTaskTitle(taskId, updateTitle)
    if (getData.isSuccess) {
        vm.modifyTitle.value = true
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
