/*
 * Sends a file's top status to the service; success sets updateSucc to true, a token error sets
 * state to tokenError, and any other result records its status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.FileType

suspend fun OkrVm.setFileTopStatusRequest(bean: FileType) {
    val pojo = httpManager.service.setFileTopStatus(bean)
    when {
        pojo.isSuccess() -> {
            updateSucc.value = true
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
