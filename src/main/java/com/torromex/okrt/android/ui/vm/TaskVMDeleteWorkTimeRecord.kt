/*
 * Deletes a work-time record by id and reports the outcome through deleSucc or state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CreateTaskResult

internal suspend fun TaskVM.deleteWorkTimeRecordCoroutine(id: String) {

    // The bare id is wrapped in a CreateTaskResult, the type deleteWorkTimeRecord takes.
    val result = CreateTaskResult(id)
    val pojo = httpManager.service.deleteWorkTimeRecord(result)

    when {
        pojo.isSuccess -> {

            deleSucc.value = true
        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
