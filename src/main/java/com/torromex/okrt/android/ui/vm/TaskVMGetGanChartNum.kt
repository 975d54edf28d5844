/*
 * Fetches the ganChartNum value for a task and posts it, or posts a token or server error to
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun TaskVM.getGanChartNumCoroutine(
    taskId: String
) {

    val pojo = httpManager.service.getGanChartNum(taskId)

    when {
        pojo.isSuccess -> {
            // Null data on success is skipped, so the previous ganChartNum value stays.
            pojo.data?.run {
                this@getGanChartNumCoroutine.ganChartNum.value =
                    this
            }

        }

        pojo.isTokenError -> state.value = ApiState.tokenError()
        else -> {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
