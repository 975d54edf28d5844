/*
 * Loads the OKRs shared within a cycle into objList, the same field loadObjList fills, so
 * whichever call completes later overwrites the other's result.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadSharedOkrList(cycleInfoId: String) {
    val pojo = httpManager.service.getSharedOkrList(cycleInfoId, null)
    if (pojo.isSuccess) {
        pojo.data?.let { objList.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
