/*
 * Deletes a schedule by id and signals success through deleteSucc, while token failures and other
 * errors go to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestDeleteSchedule(
    scheduleId: String
) {
    val pojo = httpManager.service.deleteSchedule(scheduleId)

    if (pojo.isSuccess) {
        deleteSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }

}
