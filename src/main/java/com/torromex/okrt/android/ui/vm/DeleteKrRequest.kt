/*
 * Deletes one KR by ID; success sets deleteKRSucc, and a token error or any other failure is
 * written to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 删除KR
 */
internal suspend fun OkrVm.deleteKrRequest(krId: String) {
    val pojo = httpManager.service.deleteObjKr(krId)
    if (pojo.isSuccess) {
        deleteKRSucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
