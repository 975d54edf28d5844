/*
 * Deletes a schedule using an id, a change date and a deletion type, then sets deleteSucc on
 * success or posts a token error or general error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestDeleteScheduleV2(
    id: String, changeDate: String, deleType: String
) {
    val pojo = httpManager.service.deleteScheduleV2(id, changeDate, deleType)

    if (pojo.isSuccess) {
        deleteSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }

}
