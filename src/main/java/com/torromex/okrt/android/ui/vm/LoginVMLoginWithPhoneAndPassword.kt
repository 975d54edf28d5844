/*
 * Sends phone and password to the login endpoint. Returned data goes to tokenReturn, and failures
 * are reported as ApiState values in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UserNameAndPassword

/**
 * Desc:使用手机号和密码登录
 */
suspend fun LoginVM.loginWithPhoneAndPasswordRequest(phone:String,password:String) {
    val mPojo = httpManager.service.loginWithPhoneAndPassword(UserNameAndPassword(phone,password))
    if (mPojo.isSuccess) {
        // A successful response with null data leaves both tokenReturn and state unchanged.
        mPojo.data?.let {
            tokenReturn.value = it
        }
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
