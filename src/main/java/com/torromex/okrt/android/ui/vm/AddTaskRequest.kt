/*
 * Submits a new task and publishes the service's returned data in addTaskResult; failures go to
 * the shared state field instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskRequestModel

internal suspend fun TaskVM.addTaskRequest(model: AddTaskRequestModel){
    val requestInfo = httpManager.service.addTask(model)
    if (requestInfo.isSuccess) {
        // Both branches give the same value, so a success with null data sets addTaskResult to
        // null.
        addTaskResult.value = if (requestInfo.data == null) {
            null
        } else {
            requestInfo.data
        }
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
