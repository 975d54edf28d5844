/*
 * Sends an ignore request for one target and reports success through the delete-result flag; token
 * and other errors go to the state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingIgnoreTarget

suspend fun ignoreTarget(
    bean: MeetingIgnoreTarget,
    mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.IgnoreOkr(bean)

    if (pojo.isSuccess) {
        // Only true is ever posted here, because a failure sets the state and leaves this flag
        // alone.
        mVm.deleteOkrReturn.value = true
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
