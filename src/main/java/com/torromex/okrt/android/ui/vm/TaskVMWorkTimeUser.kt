/*
 * Loads the work-hour member list for a task into memberList, and a failed response posts a
 * token-error or generic error state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 工时人员列表
 */
suspend fun TaskVM.getWorkTimeUserRequest(taskId : String?){
    val pojo = httpManager.service.getWorkTimeUser(taskId)
    when(pojo.isSuccess) {
        // Null data on success leaves memberList unchanged.
        true -> { pojo.data?.let { memberList.value = it }}
        else -> {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
