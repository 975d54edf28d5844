/*
 * Fetches details for one meeting info id into meetingDetailsModel. A null payload on success
 * leaves that value untouched, and a failure sets state to a token error or a status/message
 * error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun MeetingVm.getMeetingDetailsCoroutine(meetingInfoId: String) {
    val response =  httpManager.meetingService.getMeetingDetails(meetingInfoId)
    if(response.isSuccess()) {
        val data = response.data
        data?.let {
            meetingDetailsModel.value = it
        }
    } else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
