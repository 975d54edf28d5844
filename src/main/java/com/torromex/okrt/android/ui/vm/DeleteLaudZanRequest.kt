/*
 * Removes the like on the object with objId; success sets commentSucc, otherwise state carries a
 * token error or the server status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 根据ObjId取消点赞
 */
internal suspend fun OkrVm.deleteLaudZanRequest(objId:String) {
    val pojo = httpManager.service.deleteLaudZan(objId)
    if (pojo.isSuccess) {
        commentSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
