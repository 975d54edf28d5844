/*
 * Deletes a task on the server and reports the outcome through deleSucc or state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun TaskVM.deleteTaskCoroutine(taskId: String) {

    val pojo = httpManager.service.deleteTask(taskId)

    when {
        pojo.isSuccess -> {

            deleSucc.value = true
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            // Other failures carry the server's own status and message.
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
