/*
 * Sends a new user name to the server and sets changeName to true on success. A token failure and
 * any other error go to state as different ApiState values.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateUsername

suspend fun LoginVM.changeNameRequest(name: String){
    val result = httpManager.service.updateUsername(UpdateUsername(name))
    if (result.isSuccess){
        changeName.value = true
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
