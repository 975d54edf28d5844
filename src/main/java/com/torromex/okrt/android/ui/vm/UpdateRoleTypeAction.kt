/*
 * Wraps a role id, which may be null, in an UpdateIdModel, sends it to update the role type, then
 * reports the outcome.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateIdModel

internal suspend fun WorkBenchVm.updateRoleTypeAction(roleId: String?) {
    val model = UpdateIdModel(roleId)
    val pojo = httpManager.service.updateRoleType(model)
    when {
        // Failures set state and never touch setRoleSucc.
        pojo.isSuccess() -> setRoleSucc.value = true
        pojo.isTokenError() -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(pojo.status, pojo.message)
    }
}
