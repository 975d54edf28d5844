/*
 * Changes the confidence of one meeting objective: it wraps the objective id and chosen position
 * into a ChangeConfidence, sends it, and signals the result on MeetingVm.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ChangeConfidence
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmChangeConfidence(
    private val meetingInfoObjectivesId: String,
    private val posi: Int,
    private val vm: MeetingVm
) {
    suspend fun run() {
        // posi is forwarded as given, with no range check here.
        val confidence = ChangeConfidence(meetingInfoObjectivesId, posi)
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.changeConfidence(confidence)
        if (pojo.isSuccess) {
            vm.changeConfidence.value = true
        } else if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
