/*
 * Sends one field-value change to the server and reports the result through TaskVM's observable
 * values.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateFieldValueModel

suspend fun updateFieldValue(request: UpdateFieldValueModel, taskVM: TaskVM) {
    val pojo = httpManager.service.updateFieldValue(request)
    if (pojo.isSuccess()) {
        taskVM.updateSucc.value = true
    }else if (pojo.isTokenError()){
        taskVM.state.value = ApiState.tokenError()
    }else{
        taskVM.state.value =  ApiState.error(pojo.status,pojo.message)
    }
}
