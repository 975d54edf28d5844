/*
 * Deletes a task's related info on the server, then reloads that task's details or posts the
 * failure to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun TaskVM.deleteRelatedInfoCoroutine(taskId: String) {

    val pojo = httpManager.service.deleteRelatedInfo(taskId)

    when {
        pojo.isSuccess -> {
            // Success sets no flag; it fetches the details again instead.
            getTaskDetails(taskId)
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
