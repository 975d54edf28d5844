/*
 * Calls the service's deleKr with the given id; failure sets a token-error or status-and-message
 * state, and success sets nothing.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun deleteKrCoroutine(id: String, vm: MeetingVm) {
    val pojo = httpManager.meetingService.deleKr(id)
    if (!pojo.isSuccess) {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
