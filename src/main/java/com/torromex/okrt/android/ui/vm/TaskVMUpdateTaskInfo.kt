/*
 * Replaces a task's description: desc goes into the information field of an UpdateTaskDesc, sent
 * with taskId, and the reply becomes updateSucc or an error state on TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskDesc

suspend fun updateTaskInfo(desc: String, taskId: String, vm: TaskVM) {
    val requestModel = UpdateTaskDesc()
    requestModel.information = desc
    val pojo = httpManager.service.updateTaskInformation(taskId,requestModel)
    if (pojo.isSuccess()) {
        vm.updateSucc.value = true
    }else if (pojo.isTokenError()){
        vm.state.value = ApiState.tokenError()
    }else{
        vm.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
