/*
 * Logs in with phone and identyfy through verfyLogin and posts the returned token to tokenReturn,
 * the same field the invitation login fills. Failures set state to tokenError, or to an error with
 * the server status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UserNameAnddenetify

internal class LoginVMLoginWithIdentify(private val phone: String, private val identyfy: String, private val vm: LoginVM) {
    suspend fun run() {
        val bean = httpManager.service.verfyLogin(UserNameAnddenetify(phone, identyfy))
        if (bean.isSuccess()) {
            if (bean.data != null) {
                vm.tokenReturn.value = bean.data!!
            }
        } else {
            if (bean.isTokenError()) {
                vm.state.value = ApiState.tokenError()
            } else {
                vm.state.value = ApiState.error(bean.status, bean.message)
            }
        }
    }
}
