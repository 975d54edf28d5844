/*
 * Sends an OKR rename request through the meeting service and reports only failure through the
 * view model's state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean

suspend fun changeOkrNameCoroutine(bean: MeetingChangeOkrNameBean, vm: MeetingVm) {
    val pojo = httpManager.meetingService.changeOkrName(bean)
    if (!pojo.isSuccess) {
        // Token errors are checked first, so a failed call sets exactly one state value.
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
