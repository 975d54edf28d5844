/*
 * Marks an invite as read on the service; on success readState receives the caller's position,
 * while token errors and other failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.setInvitedReadRequest(inviteId: String, position: Int) {
    val pojo = httpManager.service.setInvitedRead(inviteId)
    when {
        pojo.isSuccess() -> {
            readState.value = position
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
