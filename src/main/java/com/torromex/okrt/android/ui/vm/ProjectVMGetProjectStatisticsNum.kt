/*
 * Fetches the project statistics counts for the given admin value into statisticsNumModel, or
 * reports a token or general error through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ProjectVM.runGetProjectStatisticsNum(admin: String) {
    val response = httpManager.service.getProjectStatisticsNum(admin)
    if (response.isSuccess()) {
        // If a success carries null data, the previous counts stay in place.
        response.data?.let { statisticsNumModel.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
