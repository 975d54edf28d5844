/*
 * Submits a key-result adoption request and reports the outcome through MeetingVm as a success
 * flag, a token-error state or an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingAdoptionKr
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmAdoptionKr(private val data: MeetingAdoptionKr, private val vm: MeetingVm) {
    suspend fun run() {
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.adoptionKr(data)
        if (pojo.isSuccess) {
            // The objective adoption action sets this same adoptSucc field, so a true value alone
            // does not tell which kind was adopted.
            vm.adoptSucc.value = true
        } else if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
