/*
 * Submits meeting consensus data for an OKR target; success leaves the view model untouched, while
 * failure sets its state to a token error or the returned status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingConsensusData

suspend fun consensusMeetingOkrTargetCoroutine(data: MeetingConsensusData, vm: MeetingVm) {
    val pojo = httpManager.meetingService.consensusMeetingOkrTarget(data)
    if (!pojo.isSuccess) {
        if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
