/*
 * Fetches work-hour data for a project, passing all five id arguments through unchanged, and
 * publishes it to projectWorkTimeOverview or reports failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ProjectVM.runGetProjectWorkTimeOverview(id: String, identification: String, userId: String, companyId: String, projectId: String) {
    val response = httpManager.service.getProjTaskWorkHours(id, identification, userId, companyId, projectId)
    if (response.isSuccess()) {
        response.data?.let { projectWorkTimeOverview.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        // Any failure other than a token error lands here with the server's status and message.
        state.value = ApiState.error(response.status, response.message)
    }
}
