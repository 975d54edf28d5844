/*
 * Removes a target's parent alignment described by model; success sets modifySucc, while token and
 * other failures are reported on state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel

/**
 * 删除对齐的父目标
 */
internal suspend fun OkrVm.deleteFatherTargetRequest(model: UpdateAlignRequestModel) {
    val pojo = httpManager.service.deleteFatherAlign(model)
    if (pojo.isSuccess) {
        // Success sets only the flag; state keeps its previous value.
        modifySucc.value = true
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
