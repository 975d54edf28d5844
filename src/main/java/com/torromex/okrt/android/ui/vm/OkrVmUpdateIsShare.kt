package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateIsShare

suspend fun OkrVm.updateIsShare(isShare: Int, objId: String) {
    val modification = UpdateIsShare()
    // isShare is copied without checks, so any Int is sent; objId goes separately.
    modification.isShare = isShare
    val pojo = httpManager.service.updateIsShare(objId, modification)
    when {
        pojo.isSuccess() -> {
            modifySucc.value = true
        }
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
