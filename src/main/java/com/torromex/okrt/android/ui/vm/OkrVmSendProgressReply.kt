/*
 * Sends a reply message for the progress history entry hisId. Success sets commentSucc to true, so
 * the observer used for comment replies reacts. Failures are written to state as a token or status
 * error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.body.SendHisMsgPojo

suspend fun OkrVm.sendProgressReplyRequest(hisId:String,msgPojo: SendHisMsgPojo){
    val pojo=httpManager.service.sendProgressReply(hisId,msgPojo)
    if (pojo.isSuccess) {
        commentSucc.value=true
    } else {
        if (pojo.isTokenError) {
            state.value=ApiState.tokenError()
        } else {
            state.value=ApiState.error(pojo.status,pojo.message)
        }
    }
}
