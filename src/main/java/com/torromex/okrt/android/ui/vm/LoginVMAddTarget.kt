/*
 * Sends the request that creates the first OKR and posts the outcome: its data on success,
 * otherwise a token-error or error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.login.fregment.TargetCreateBean

suspend fun LoginVM.addTargetRequest(bean: TargetCreateBean) {
    val result = httpManager.service.createFirstOkr(bean)
    if (result.isSuccess){
        // Null data is posted as an empty string, so observers still receive a value.
        addTarget.value = result.data ?: ""
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
