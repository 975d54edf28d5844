/*
 * Requests a verification code for phone, passing type through unchanged in UserNameAndType.
 * isSendSuccess is written on every outcome and is true only on success.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UserNameAndType

/**
 * Desc:发送验证码
 */
suspend fun LoginVM.sendSmsRequest(phone:String, type:Int) {
    val mPojo = httpManager.service.sendSms(UserNameAndType(phone,type))
    if (mPojo.isSuccess) {
        isSendSuccess.value = true
    } else if (mPojo.isTokenError) {
        // Both failure branches also set state, while the success branch leaves it alone.
        isSendSuccess.value = false
        state.value = ApiState.tokenError()
    } else {
        isSendSuccess.value = false
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
