/*
 * Enters the company with the given id through the same intoDefaultCompany call as
 * LoginVMIntoDefaultCompany. Instead of posting the result, it stores the result as the token and
 * goes on with the login by querying the current process.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.util.UtileUseKt

internal class LoginVMIntoDefaultCompanyNew(private val id: String, private val vm: LoginVM) {
    suspend fun run() {
        val bean = httpManager.service.intoDefaultCompany(id)
        if (bean.isSuccess()) {
            if (bean.data != null) {
                // The returned data is the new token for the chosen company
                UtileUseKt.updataToken(bean.data!!)
                // This is called only after updataToken has returned. If the data body is null,
                // both steps are skipped.
                vm.queryCurrentProcess()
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
