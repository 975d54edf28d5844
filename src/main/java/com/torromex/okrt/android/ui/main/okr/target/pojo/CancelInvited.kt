/*
 * Cancels an invitation by id and tells OkrVm which list row it belonged to.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm

suspend fun OkrVm.cancelInvitedRequest(inviteId: String, position: Int) {
    val response = httpManager.service.cancelInvited(inviteId)
    if (response.isSuccess()) {
        // Position is not sent to the server; it is echoed so the observer can remove that row.
        cancelState.value = position
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
