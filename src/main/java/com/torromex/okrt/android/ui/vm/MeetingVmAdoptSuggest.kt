/*
 * Posts one answer suggestion for adoption and maps the reply onto MeetingVm: success sets a flag,
 * a token failure sets a token-error state, and anything else sets an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinAdoptSuggest
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmAdoptSuggest(private val bean: MeetingTuiJinAdoptSuggest, private val vm: MeetingVm) {
    suspend fun run() {
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.adoptMeetingAnswerSuggest(bean)
        if (pojo.isSuccess) {
            vm.adaptorSuggest.value = true
        } else if (pojo.isTokenError) {
            // Checked before the generic branch, so token failures never reach the
            // status-and-message error.
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
