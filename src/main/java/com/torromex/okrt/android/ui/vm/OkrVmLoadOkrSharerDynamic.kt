/*
 * Loads one page of sharer dynamics for a target into sharerDynamic, or reports a token error or
 * general error through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadOkrSharerDynamic(targetId: String, userId: String, businessType: Int, pageNum: Int, pageSize: Int) {
    // The paging arguments go through unchanged, and no bounds are checked here.
    val pojo = httpManager.service.getOkrSharerDynamic(
        targetId,
        userId,
        businessType,
        pageNum,
        pageSize
    )
    if (pojo.isSuccess) {
        pojo.data?.let { sharerDynamic.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
