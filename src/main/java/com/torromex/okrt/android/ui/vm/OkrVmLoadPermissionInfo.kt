/*
 * Loads the permission info for one objective into okrPermissionInfoModel, and failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadPermissionInfo(objId: String) {
    val pojo = httpManager.service.getPermissionInfo(objId)
    // isSuccess is checked before isTokenError, so a response flagged as both counts as a success.
    if (pojo.isSuccess) {
        pojo.data?.let { okrPermissionInfoModel.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
