/*
 * Asks the service to recover the project with this id; success sets saveSucc and posts a fixed
 * message through state, and failures set a token-error or error state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

suspend fun ProjectVM.runRecoveryProject(id: String) {
    val recoveryStatus = httpManager.service.recoveryProject(id)
    if (recoveryStatus.isSuccess()) {
        saveSucc.value = true
        state.value = ApiState.error(recoveryStatus.status, "归档项目恢复成功")
    } else when {
        // Checked before the catch-all branch so expired tokens are not reported as ordinary
        // errors.
        recoveryStatus.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(recoveryStatus.status, recoveryStatus.message)
        }
    }
}
