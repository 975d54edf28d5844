/*
 * Reports a file's download status to the server. Success is signalled through uploadSucc, not a
 * download-specific value. Failures set a token error or a status error in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.FileStatus

suspend fun OkrVm.setFileDownloadStatusRequest(bean: FileStatus) {
    val pojo = httpManager.service.setFileDownloadStatus(bean)
    if (pojo.isSuccess) {
        uploadSucc.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
