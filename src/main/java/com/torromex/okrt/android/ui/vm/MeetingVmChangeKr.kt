/*
 * Sends an edited key-result DTO to the server; success sets MeetingVm's title-change flag, and
 * failures become a token-error state or an error state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmChangeKr(private val bean: MeetingInfoKeyresultsDto, private val vm: MeetingVm) {
    suspend fun run() {
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.changeKr(bean)
        if (pojo.isSuccess) {
            // Set for any successful change to the DTO, whichever fields were edited.
            vm.changeKrTitle.value = true
        } else if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
