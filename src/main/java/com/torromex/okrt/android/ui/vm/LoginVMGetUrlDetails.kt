/*
 * Looks up details for a data value through one of two service calls chosen by user. The response
 * then reaches LoginVM the same way as in the other LoginVM helpers: data goes into interUserInfo,
 * and token failures or other failures go into state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class LoginVMGetUrlDetails(private val user: String, private val data: String, private val vm: LoginVM) {
    suspend fun run() {
        val bean: BaseResponsePojo<InterUserInfo>
        // Only a logged-in "user" may use the authenticated query
        if(user != "user"){
            bean = httpManager.service.queryInterverInfoUnLogin(data)
        }else{
            bean = httpManager.service.queryInterverInfo(data)
        }
        if (bean.isSuccess()) {
            if (bean.data != null) {
                vm.interUserInfo.value = bean.data!!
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
