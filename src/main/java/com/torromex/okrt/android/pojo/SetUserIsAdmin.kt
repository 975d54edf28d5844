/*
 * Sends the SetIsAdmin body to the service and sets updateSucc on success; a token failure sets
 * the token-error state and any other failure the server's status and message.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.pojo.SetIsAdmin

suspend fun ProjectVM.runSetUserIsAdmin(userBody: SetIsAdmin) {
    // The body is forwarded as given, with no checks here.
    val setIsAdminStatus = httpManager.service.setUserIsAdmin(userBody)
    if (setIsAdminStatus.isSuccess()) { //请求成功
        updateSucc.value = true
    } else when {
        setIsAdminStatus.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(setIsAdminStatus.status, setIsAdminStatus.message)
        }
    }
}
