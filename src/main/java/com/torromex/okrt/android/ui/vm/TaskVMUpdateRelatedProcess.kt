/*
 * Updates the process related to a task by posting a ModifyRelatedProcess built from both ids,
 * then sets updateSucc or an error state on the given TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ModifyRelatedProcess

suspend fun updateRelatedProcess(processId: String, taskId: String, vm: TaskVM) {
    val pojo =httpManager.service.updateRelatedProcess(ModifyRelatedProcess(processId,taskId))
    if (pojo.isSuccess()) {
        vm.updateSucc.value = true
    }else if (pojo.isTokenError()){
        vm.state.value = ApiState.tokenError()
    }else{
        vm.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
