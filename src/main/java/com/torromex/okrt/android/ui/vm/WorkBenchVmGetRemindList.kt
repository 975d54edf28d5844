/*
 * Requests the reminder list described by a GotoRemindModel and stores it in remindData; token
 * errors and other failures each set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.GotoRemindModel

suspend fun WorkBenchVm.getRemindListJob(gotoRemindModel: GotoRemindModel) {
    val response =
        httpManager.service.getRemindList(gotoRemindModel)
    if (response.isSuccess) {
        // Only non-null data replaces remindData, so a success with null data keeps the old value.
        response.data?.let {
            this.remindData.value = it
        }
    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value =
                ApiState.error(response.status, response.message)
        }
    }
}
