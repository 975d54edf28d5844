/*
 * Loads history meetings with the query map and publishes only the rows of the reply, not the
 * reply itself.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun loadHistoryTuiJinMeetingList(
    map: Map<String, String>, mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.getTuijinMeetingHistorylist(map)

    // A successful reply with null data leaves the previous history in place.
    if (pojo.isSuccess) {
        pojo.data?.let { it ->
            mVm.historyTuiJinMeeting.value = it.rows
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
