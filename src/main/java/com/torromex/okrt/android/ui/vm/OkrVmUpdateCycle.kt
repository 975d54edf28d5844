/*
 * Switches the cycle on the service, then on success fetches the invite count for the same
 * cycleInfoId, which may be null.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.body.UpdateCycleBody

suspend fun OkrVm.updateCycleRequest(cycleInfoId: String?) {
    val body = UpdateCycleBody(cycleInfoId)
    val pojo = httpManager.service.updateCycle(body)
    when {
        pojo.isSuccess() -> {
            getInviteCount(cycleInfoId)
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        // Status 30000 matches no branch, so it leaves state unchanged.
        pojo.status != 30000 -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
