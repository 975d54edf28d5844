/*
 * Deletes one date of a task, selected by dateType, and reports the outcome through updateSucc or
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun TaskVM.deleteTaskDateCoroutine(
    taskId: String,
    dateType: Int
) {
    val pojo = httpManager.service.deleteTaskDate(taskId, dateType)

    when {
        pojo.isSuccess -> {

            // Sets updateSucc, not deleSucc, even though this is a delete call.
            updateSucc.value = true
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
