package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.CopyObj

suspend fun OkrVm.copyObjRequest(
    objId: String,
    cycleInfoId: String?,
    containTask: Int
) {
    val copyObj = CopyObj(
        objId,
        cycleInfoId,
        containTask
    )

    val response = httpManager.service.copyObj(copyObj)
    if (response.isSuccess()) {
        // A success with null data leaves copyResult unchanged and sets no state, so observers see
        // nothing.
        response.data?.let {
            copyResult.value = it
        }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
