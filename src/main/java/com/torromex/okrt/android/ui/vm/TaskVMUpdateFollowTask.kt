/*
 * Sends a FollowTaskModel built from taskId and the caller's operate value, then reports the
 * outcome on the given TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.FollowTaskModel

suspend fun updateFollowTask(taskId: String, operate: String,taskVM: TaskVM) {
    val pojo = httpManager.service.updateFollowTask(FollowTaskModel(taskId,operate))
    if (pojo.isSuccess()) {
        // Failures leave followSucc unchanged and write state instead.
        taskVM.followSucc.value = true
    }else if (pojo.isTokenError()){
        taskVM.state.value = ApiState.tokenError()
    }else{
        taskVM.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
