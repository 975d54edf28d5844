/*
 * Sends a batch of key-result weight changes in one request and reports only failures to
 * MeetingVm.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmChangeKeyWeight(private val data: List<MeetingChangeKrData>, private val vm: MeetingVm) {
    suspend fun run() {
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.changeKeyWeight(data)
        // Success sets no MeetingVm field, so only failures are observable; an empty list is still
        // sent as is.
        if (!pojo.isSuccess) {
            if (pojo.isTokenError) {
                vm.state.value = ApiState.tokenError()
            } else {
                vm.state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
