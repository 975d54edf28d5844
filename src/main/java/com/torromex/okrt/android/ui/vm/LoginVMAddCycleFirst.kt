/*
 * Sends a cycle type and interval to the server and reports the outcome on LoginVM: choseCycle
 * becomes true on success, otherwise state carries the failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleSubmitData

suspend fun LoginVM.addCycleFirstRequest(type: Int,interval: Int){
    val result = httpManager.service.addCycleFirst(CycleSubmitData(type,interval))
    if (result.isSuccess){
        choseCycle.value = true
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
