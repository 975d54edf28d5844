/*
 * Fetches a user's objective list for one cycle into objList, and routes token failures and other
 * errors into state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadObjList(userId: String, cycleId: String) {
    val pojo = httpManager.service.getObjList(userId, cycleId)
    if (pojo.isSuccess) {
        // A success response with null data leaves objList as it was.
        pojo.data?.let { objList.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
