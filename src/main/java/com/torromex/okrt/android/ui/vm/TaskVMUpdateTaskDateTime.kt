/*
 * Changes a task's start and end dates through the service, then sets updateSucc or an error state
 * on the given TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskDate

suspend fun updateTaskDateTime(
    startDateTime: String?,
    endDateTime: String?,
    type: Int,
    taskId: String,
    vm: TaskVM
) {
    val requestModel = UpdateTaskDate()
    // Either date may be null; both go into the body as given, alongside the caller's type.
    requestModel.startDate = startDateTime
    requestModel.endDate = endDateTime
    requestModel.type = type
    val pojo = httpManager.service.updateTaskDate(taskId,requestModel)
    if (pojo.isSuccess()) {
        vm.updateSucc.value = true
    }else if (pojo.isTokenError()){
        vm.state.value = ApiState.tokenError()
    }else{
        vm.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
