/*
 * Asks the service to transfer a target to a user; on success transferSucc gets a new TransferObj
 * built from the same two ids rather than the sent object, and failures update state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.TransferObj

suspend fun OkrVm.transferObjRequest(targetId: String, userId: String) {
    val obj = TransferObj(targetId, userId)
    val pojo = httpManager.service.getTransferObj(obj)
    when {
        pojo.isSuccess() -> {
            transferSucc.value = TransferObj(targetId, userId)
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
