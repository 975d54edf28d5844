/*
 * Saves a key result and publishes the returned object, stamped with the caller's position, to
 * addKrReturn; failures go to vm.state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults

/**
 * 添加推进建议KR
 */
internal suspend fun saveKr(
    meetingKr: MeetingInfoKeyresults,
    vm: MeetingVm,
    position: Int
) {
    val resultData = httpManager.meetingService.saveKr(meetingKr)
    if (resultData.isSuccess) {
        if (resultData.data != null) {
            // The position is set after the call returns, so it reaches observers only through the
            // result.
            resultData.data!!.position = position
            vm.addKrReturn.value = resultData.data
        }
    } else {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
