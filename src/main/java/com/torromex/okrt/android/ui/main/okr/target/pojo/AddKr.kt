/*
 * Posts a new key result and reports the outcome through OkrVm's observable fields.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.ui.main.okr.details.body.AddKRBody

suspend fun OkrVm.addKrRequest(body: AddKRBody) {
    val response = httpManager.service.addKr(body)
    if (response.isSuccess()) {
        // Only success touches updateSucc, and token errors are checked before generic failures so
        // they get their own state.
        updateSucc.value = true
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
