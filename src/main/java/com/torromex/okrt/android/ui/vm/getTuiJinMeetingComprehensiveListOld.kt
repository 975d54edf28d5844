/*
 * Overload that takes a query map instead of an id and stores its result in the separate old
 * comprehensive field, leaving the id-based field untouched.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getTuiJinMeetingComprehensiveList(
    map: Map<String, String>, mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.getMeetingComprehensiveList(map)

    if (pojo.isSuccess) {
        pojo.data?.let {
            mVm.meetingComprehensiveDataOld.value = it
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        // Any other failure carries the reply's own status and message.
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
