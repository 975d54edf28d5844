/*
 * Deletes the listed attachments from target objId; success sets deleteSucc, the same flag
 * deleteObjRequest uses, and failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.FileStatus

/**
 * 删除目标附件
 */
internal suspend fun OkrVm.deleteTargetFileRequest(objId: String, idList: List<FileStatus>) {
    // An empty idList is not checked and is still sent to the service.
    val pojo = httpManager.service.deleteTargetFile(objId,idList)
    if (pojo.isSuccess) {
        deleteSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
