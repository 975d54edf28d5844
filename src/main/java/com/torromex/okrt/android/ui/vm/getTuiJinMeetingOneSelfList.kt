/*
 * Posts the caller's own meeting list, fetched with the given query map, to the view model, or
 * sets an error state on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun getTuiJinMeetingOneSelfList(
    map: Map<String, String>, mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.getMeetingOneselfList(map)

    if (pojo.isSuccess) {
        // A successful reply with null data posts nothing.
        pojo.data?.let {
            mVm.meetingTuijinOnselfBeans.value = it
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
