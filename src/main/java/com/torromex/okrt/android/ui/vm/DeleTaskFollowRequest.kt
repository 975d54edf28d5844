/*
 * Deletes the task follow for memberId and, on success, reloads the follow page list; token and
 * other failures are reported through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun TaskVM.deleTaskFollowRequest(memberId: String){
    val requestInfo = httpManager.service.deleTaskFollow(memberId)
    if (requestInfo.isSuccess) {
        getFollowPageList()
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
