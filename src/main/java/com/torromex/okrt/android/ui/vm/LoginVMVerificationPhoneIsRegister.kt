/*
 * Checks with the HTTP service whether a phone is registered, publishing the returned data on
 * success and a token-error or error state otherwise.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun LoginVM.verificationPhoneIsRegisterRequest(phone:String){
    val it  = httpManager.service
        .verificationPhoneIsRegister(phone)
    if (it.isSuccess) {
        val phoneIsRegisterPojo = it.data
        // Success with null data publishes nothing.
        phoneIsRegisterPojo?.let {
            verificationphoneisregister.value = phoneIsRegisterPojo
        }
    } else if (it.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(it.status, it.message)
    }
}
