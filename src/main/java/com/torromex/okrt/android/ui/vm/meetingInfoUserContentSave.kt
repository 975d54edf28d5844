/*
 * Saves a user's content for a meeting and posts the data the server returns to the view model, or
 * sets an error state if the save fails.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave

suspend fun meetingInfoUserContentSave(
    contentSave: MeetingInfoUserContentSave, mVm: MeetingVm
) {
    val pojo = httpManager.meetingService.meetingInfoUserContentSave(contentSave)

    if (pojo.isSuccess) {
        // A successful reply without data posts nothing, so observers get no signal that the save
        // went through.
        pojo.data?.let {
            mVm.meetingInfoUserContentSave.value = it
        }
    } else if (pojo.isTokenError) {
        mVm.state.value = ApiState.tokenError()
    } else {
        mVm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
