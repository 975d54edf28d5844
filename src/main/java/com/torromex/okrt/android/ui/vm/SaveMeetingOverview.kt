/*
 * Saves a meeting overview; a successful save changes no view-model state, while failures set
 * vm.state to a token error or an error with the response status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SaveOverviewModel

/**
 * 保存会议概览
 */
internal suspend fun saveMeetingOverview(
    saveMeetingOverview: SaveOverviewModel,
    vm: MeetingVm
) {
    val resultData = httpManager.meetingService.saveMeetingOverview(saveMeetingOverview)
    if (resultData.isSuccess) {
        resultData.data
    } else {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
