/*
 * Asks the server for the target template of one id and hands the result to the shared LoginVM:
 * data on success goes to targetandokr, and failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal class LoginVMGetTargetTemple(private val id: String, private val vm: LoginVM) {
    suspend fun run(){
        val bean = httpManager.service.getTargettemplate(id)
        if (bean.isSuccess()) {
            // A success with null data leaves both targetandokr and state unchanged.
            if (bean.data != null) {
                vm.targetandokr.value = bean.data!!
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
