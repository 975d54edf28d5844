/*
 * Loads the work-hour detail list for a task and hour type into workTimeDetailsList, or posts an
 * error state on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 工时明细列表
 */
suspend fun TaskVM.getWorkTimeDetailsRequest(taskId : String,hourType : Int){
    val pojo = httpManager.service.getWorkTimeDetails(taskId,hourType)
    when(pojo.isSuccess) {
        true -> { pojo.data?.let { workTimeDetailsList.value = it }}
        else -> {
            // Token errors take priority, and other failures pass on the response status and
            // message.
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
