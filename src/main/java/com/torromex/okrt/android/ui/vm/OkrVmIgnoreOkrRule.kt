/*
 * Sends the ignore-rule request and reports only failure, putting a token error or a
 * status-and-message error into the view model's state; success changes no observable value.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.main.okr.target.pojo.IgnoreRuleRequestModel

suspend fun OkrVm.ignoreOkrRuleRequest(model: IgnoreRuleRequestModel) {
    val pojo = httpManager.service.ignoreOkrRule(model)
    if (!pojo.isSuccess) {
        if (pojo.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
