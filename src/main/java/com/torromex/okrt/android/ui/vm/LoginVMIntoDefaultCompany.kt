/*
 * Switches the account into the company with the given id and posts the returned data to
 * changeDefaultCompany. A failed call sets state to tokenError, or to an error that carries the
 * server status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal class LoginVMIntoDefaultCompany(private val id: String, private val vm: LoginVM) {
    suspend fun run() {
        val bean = httpManager.service.intoDefaultCompany(id)
        if (bean.isSuccess()) {
            if (bean.data != null) {
                vm.changeDefaultCompany.value = bean.data!!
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
