/*
 * Fetches the comprehensive list for one meeting id and posts it to the view model; token and
 * other failures go to its state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getTuiJinMeetingComprehensiveList(
    meetingInfoId: String, mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.getMeetingComprehensiveList(meetingInfoId)

    if (pojo.isSuccess) {
        // A successful reply with null data leaves every value unchanged.
        pojo.data?.let {
            mVm.meetingComprehensiveData.value = it
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
