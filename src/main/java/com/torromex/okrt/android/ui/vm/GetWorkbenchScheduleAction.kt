/*
 * Fetches the workbench schedule for a date range and puts it in scheduleModel; token and other
 * failures go to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun WorkBenchVm.getWorkbenchScheduleAction(startDate: String, endDate: String) {
    val pojo = httpManager.service.getWorkbenchSchedule(startDate, endDate)
    when {
        pojo.isSuccess() -> {
            // Null data on success keeps the old schedule.
            pojo.data?.let {
                scheduleModel.value = it
            }
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
