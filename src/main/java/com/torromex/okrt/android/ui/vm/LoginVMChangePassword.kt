/*
 * Sends the phone, new password and identyfy value to changePassWord and stores the server's reply
 * in resetReturn.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ResetPassword

suspend fun LoginVM.changePasswordRequest(phone: String,password:String,identyfy:String) {
    val result = httpManager.service.changePassWord(
        ResetPassword(
            phone,
            password,
            identyfy
        )
    )
    // The token check runs only when isSuccess is false. A token failure becomes
    // ApiState.tokenError rather than a generic error.
    if (result.isSuccess){
        // If the call succeeds but data is null, neither resetReturn nor state changes.
        result.data?.let {
            resetReturn.value = it
        }
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
