/*
 * Starts discussion of a record in a meeting: the meeting id goes as its own argument and the
 * record id is wrapped in StartDiscussKrModel; success sets startDiscusss, and failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.StartDiscussKrModel

suspend fun MeetingVm.startKrDiscussCoroutine(meetingInfoId: String,meetingInfoRecordId:String) {
    val pojo = httpManager.meetingService
        .startKrDiscuss(meetingInfoId, StartDiscussKrModel(meetingInfoRecordId))
    if (pojo.isSuccess()) {
        startDiscusss.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
