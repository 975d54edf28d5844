/*
 * Registers with phone and verification code, placing returned data in tokenReturn as the password
 * login does. Token failures and other failures set state separately.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RegisterUser

/**
 * Desc:使用验证码注册
 */
suspend fun LoginVM.registerWithIdentifyRequest(phone:String,identyfy:String) {
    val mPojo = httpManager.service.registerUser(RegisterUser(phone,identyfy))
    if (mPojo.isSuccess) {
        // A successful response with null data changes nothing.
        mPojo.data?.let {
            tokenReturn.value = it
        }
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
