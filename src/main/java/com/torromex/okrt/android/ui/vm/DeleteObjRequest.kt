/*
 * Deletes a target by ID; success sets deleteSucc, otherwise state receives a token error or the
 * returned status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 根据ID删除目标
 */
internal suspend fun OkrVm.deleteObjRequest(objId:String) {
    val pojo = httpManager.service.deleteObj(objId)
    if (pojo.isSuccess) {
        deleteSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
