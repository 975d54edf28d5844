package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateTaskChargeUser

/**
 * Reassigns a task's charge user by sending an UpdateTaskChargeUser body, then maps the reply onto
 * TaskVM's updateSucc or state.
 */
suspend fun updateTaskChargeUser(
    chargeUserId: String,
    originatorId: String,
    taskId: String,
    vm: TaskVM
) {
    // The body holds only the two user ids; the task is passed to the service separately.
    val requestModel = UpdateTaskChargeUser()
    requestModel.chargeUserId = chargeUserId
    requestModel.originatorId = originatorId
    val pojo = httpManager.service.updateTaskChargeUser(taskId,requestModel)
    if (pojo.isSuccess()) {
        vm.updateSucc.value = true
    }else if (pojo.isTokenError()){
        vm.state.value = ApiState.tokenError()
    }else{
        vm.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
