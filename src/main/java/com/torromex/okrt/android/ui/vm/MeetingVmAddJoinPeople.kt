/*
 * Sends the people to invite to a meeting. Success sets joinPeople to true, and failure sets state
 * to a token error or to the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingSetJoinPeople

/**
 * 邀请参会人
 */
suspend fun MeetingVm.addJoinPeopleCoroutine(meetingSetJoinPeople: MeetingSetJoinPeople) {
    val response = httpManager.meetingService.setJoinPeople(meetingSetJoinPeople)
    if (response.isSuccess()) {
        joinPeople.value = true
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
