/*
 * Loads the files attached to a target from the detail file endpoint into fileList, and sets state
 * on token or other errors.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadTargetFileList(targetId: String) {
    val pojo = httpManager.service.getDetailFileList(targetId)
    if (pojo.isSuccess) {
        pojo.data?.let { fileList.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
