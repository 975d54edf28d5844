/*
 * Saves the given MeetingTuiJinAbountSaveBean and only reports failure, setting vm.state to a
 * token error or to an error with the response status and message; success publishes nothing.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountSaveBean

/**
 * 保存推进建议中对应的关联
 */
internal suspend fun saveTuiJinMeetingAbout(
    saveModel: MeetingTuiJinAbountSaveBean,
    vm: MeetingVm
) {
    val resultData = httpManager.meetingService.saveTuiJinMeetingAbout(saveModel)
    if (!resultData.isSuccess) {
        if (resultData.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(resultData.status, resultData.message)
        }
    }
}
