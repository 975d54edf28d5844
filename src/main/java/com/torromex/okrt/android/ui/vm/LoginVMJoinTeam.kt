/*
 * Sends a request to join the companies in list and reports the outcome to LoginVM. Success sets
 * joinSuccess to true, and a token failure or any other error sets state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.JoinCompanyRequestModel

internal class LoginVMJoinTeam(private val list: List<String>, private val vm: LoginVM) {
    suspend fun run() {
        val bean = httpManager.service.joinCompany(JoinCompanyRequestModel(list))
        if (bean.isSuccess()) {
            // The response data is ignored here, so a success status alone is enough.
            vm.joinSuccess.value = true
        } else {
            if (bean.isTokenError()) {
                vm.state.value = ApiState.tokenError()
            } else {
                vm.state.value = ApiState.error(bean.status, bean.message)
            }
        }
    }
}
