/*
 * Logs a user in through an invitation, sending phone, code, identyfy and name, and posts any
 * returned token to tokenReturn. Failures set state, and some failure statuses post a token as
 * well.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.InviteRegisterModel

internal class LoginVMLoginInInvited(private val phone: String, private val code: String, private val identyfy: String, private val name: String, private val vm: LoginVM) {
    suspend fun run() {
        val bean = httpManager.service.loginInInvited(InviteRegisterModel(phone, code, identyfy, name))
        if (bean.isSuccess()) {
            if (bean.data != null) {
                vm.tokenReturn.value = bean.data!!
            }
        } else {
            if (bean.isTokenError()) {
                vm.state.value = ApiState.tokenError()
            } else {
                // Statuses above 50000 still carry a token alongside the error
                if(bean.status > 50000){
                    if(bean.data != null){
                        vm.tokenReturn.value = bean.data!!
                    }
                }
                vm.state.value = ApiState.error(bean.status, bean.message)
            }
        }
    }
}
