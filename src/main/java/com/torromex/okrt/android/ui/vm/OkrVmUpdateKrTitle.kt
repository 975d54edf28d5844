/*
 * Sends an updated KR title for the given objId and reports the outcome through OkrVm's updateSucc
 * or state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.details.body.AddKRBody

suspend  fun OkrVm.updateKrTitleRequest(objId : String, body: AddKRBody){

    val pojo = httpManager.service.updateKRTitle(objId,body)
    if(pojo.isSuccess()){
        updateSucc.value = true
    }
    else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    }
    else{
        // Any other failure passes the server's status and message into ApiState.error for
        // observers to show.
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
