/*
 * Sends a new objective title for objId and reports the result on updateSucc, or on state when it
 * fails.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody

/*
* 修改O标题
* */
suspend fun OkrVm.updateObjTitleRequest(objId: String,model:UpdateDetailTitleBody) {
    // Nothing here catches exceptions, so anything this service call throws propagates to the
    // calling coroutine.
    val pojo = httpManager.service.updateObjTitle(objId,model)
    if (pojo.isSuccess()) {
        updateSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
