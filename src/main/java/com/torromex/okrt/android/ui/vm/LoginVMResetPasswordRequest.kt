/*
 * Resets the password with phone and verification code. Returned data goes to resetReturn, token
 * failures become ApiState.tokenError, and other failures become ApiState.error with status and
 * message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UserNameAnddenetify

/**
 * Desc:使用验证码重置密码
 */
suspend fun LoginVM.resetPasswordRequest(phone:String,identyfy:String) {
    val mPojo = httpManager.service.resetPassWord(UserNameAnddenetify(phone,identyfy))
    if (mPojo.isSuccess) {
        mPojo.data?.let {
            resetReturn.value = it
        }
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
