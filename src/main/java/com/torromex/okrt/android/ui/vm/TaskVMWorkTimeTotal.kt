/*
 * Loads the accumulated work hours for a task into taskWorkingHoursStatistics, or posts an error
 * state when the request fails.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 累计工时
 */
suspend fun TaskVM.getWorkTimeTotalRequest(taskId : String?){
    // taskId is nullable and is passed to the service unchanged.
    val pojo = httpManager.service.getWorkTimeTotal(taskId)
    when(pojo.isSuccess) {
        true -> { pojo.data?.let { taskWorkingHoursStatistics.value = it }}
        else -> {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
