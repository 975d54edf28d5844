/*
 * Posts the laud request for an objective id. Success sets commentSucc to true, the same signal a
 * comment reply uses. Failures become a token or status error in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.postLaudZanRequest(objId: String) {
    val pojo = httpManager.service.postLaudZan(objId)
    if (pojo.isSuccess) {
        commentSucc.value = true
    } else {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
