/*
 * Fetches the unread invite count and publishes it to inviteNum; token errors and other failures
 * go to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 获取邀请未读hints
 */
suspend fun OkrVm.getInviteCountRequest(smallCycleId: String?) {
    httpManager.service.getInviteCount(smallCycleId.toString()).run {
        if (this.isSuccess) {
            // Null data on success keeps the previous count.
            this.data?.let { inviteNum.value = it }
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
