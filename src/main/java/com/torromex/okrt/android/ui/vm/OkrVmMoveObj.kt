/*
 * Sends a move request for an objective with an optional cycle id. On success it publishes a new
 * MoveObj with the same two ids through moveSucc. On failure it writes a token or status error to
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.MoveObj

suspend fun OkrVm.moveObjRequest(objId: String, cycleInfoId: String?) {
    val pojo = httpManager.service.moveObj(MoveObj(objId, cycleInfoId))
    if (pojo.isSuccess) {
        // A null cycleInfoId is passed through unchanged to observers.
        moveSucc.value = MoveObj(objId, cycleInfoId)
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
