/*
 * Sends the whole list of ObjectivesPower entries in one request; success sets updateSucc and
 * failure sets state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ObjectivesPower

suspend fun OkrVm.updateOkrPowerRequest(objectivesPower: List<ObjectivesPower>) {

    val pojo = httpManager.service.updateOkrPower(objectivesPower)
    if (pojo.isSuccess()) {
        updateSucc.value = true
    } else if (pojo.isTokenError()) {
        // A token error replaces state with ApiState.tokenError() and leaves updateSucc untouched.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(status = pojo.status, message = pojo.message)
    }
}
