/*
 * Saves a changed related Kr for a task; unlike sibling updates, success reloads the task's
 * details instead of raising a flag.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ModifyKrRequestModel

suspend fun updateRelatedKr(requestModel:ModifyKrRequestModel,taskVM: TaskVM){
    val pojo = httpManager.service.updateRelatedKr(requestModel)
    if (pojo.isSuccess()) {
        // requestModel.id selects which task's details getTaskDetails fetches again.
        taskVM.getTaskDetails(requestModel.id)
    }else if (pojo.isTokenError()){
        taskVM.state.value = ApiState.tokenError()
    }else{
        taskVM.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
