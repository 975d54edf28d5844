/*
 * Deletes a team statistics entry by id; success sets deleteSucc, the same flag the schedule
 * deletions set, and failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestDeleteTeamStatistics(id: String) {
    val pojo = httpManager.service.deleteTeamStatistics(id)

    if (pojo.isSuccess) {
        deleteSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }

}
