/*
 * Loads a target's sharers into sharerList. A token error sets state to tokenError, and any other
 * failure sets an error carrying the server status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadSharerList(targetId: String) {
    val pojo = httpManager.service.getSharerList(targetId)
    if (pojo.isSuccess) {
        pojo.data?.let { sharerList.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
