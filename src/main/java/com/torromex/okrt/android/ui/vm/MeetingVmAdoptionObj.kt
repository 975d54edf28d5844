/*
 * Submits an objective adoption request; success raises MeetingVm's adoptSucc, and failures become
 * a token-error state or a status-and-message error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingAdoptionObj
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmAdoptionObj(private val data: MeetingAdoptionObj, private val vm: MeetingVm) {
    suspend fun run() {
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.adoptionObj(data)
        if (pojo.isSuccess) {
            vm.adoptSucc.value = true
        } else if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            // Status and message are taken from the server reply, so the UI sees the server's own
            // reason.
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
