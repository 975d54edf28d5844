/*
 * Sends a list of follow entries to the service from TaskVM and, on success, reloads the follow
 * page list so it includes the additions.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTaskFollowedModel

internal suspend fun TaskVM.addFollowListRequest(model: List<AddTaskFollowedModel>){
    val requestInfo = httpManager.service.addFollowList(model)
    if (requestInfo.isSuccess) {
        getFollowPageList()
    } else if (requestInfo.isTokenError) {
        // A token error takes priority over the generic error below and carries no status or
        // message.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
