/*
 * Fetches details for a meeting, meeting info and attendee through getGongShiMeetingDetails and
 * stores them in meetingGongshiDetails. On failure it sets state to a token error or a
 * status/message error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun MeetingVm.getGongShiMeetingDetailsCoroutine(meetingId: String,
                                                           meetingInfoId:String,
                                                           attendUserId:String) {
    val response =  httpManager.meetingService.getGongShiMeetingDetails(meetingId,meetingInfoId,attendUserId)
    if(response.isSuccess()) {
        val data = response.data
        // Null data on a successful response keeps the previous meetingGongshiDetails value.
        data?.let {
            meetingGongshiDetails.value = it
        }
    } else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
