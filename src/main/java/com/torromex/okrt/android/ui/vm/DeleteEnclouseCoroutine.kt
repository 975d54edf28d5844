/*
 * Calls deleteEnclouse with the given string and reports only failures, as a token-error state or
 * an error carrying the response status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun deleteEnclouseCoroutine(bean: String, vm: MeetingVm) {
    val pojo = httpManager.meetingService.deleteEnclouse(bean)
    if (!pojo.isSuccess) {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
