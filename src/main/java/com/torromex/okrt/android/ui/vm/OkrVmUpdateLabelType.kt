/*
 * Builds an UpdateLabelType from the three arguments and sends it, reporting success through
 * modifySucc rather than updateSucc.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateLabelType

suspend fun OkrVm.updateLabelTypeRequest(objId: String, cycleId:String, labelType:Int) {
    // The arguments are passed by position, so their order must match the UpdateLabelType
    // constructor's parameters.
    val type =  UpdateLabelType(objId,cycleId,labelType)
    val pojo = httpManager.service.updateLabelType(type)
    if (pojo.isSuccess()) {
        modifySucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
