/*
 * Sends the whole list of MeetingInfoSummaryBean items in a single
 * meetingService.meetingSummartList request. Success sets meetingSummaryReturn to true, and
 * failures post a token error or status and message to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean

internal suspend fun MeetingVm.uploadMeetingSummaryCoroutine(bean: List<MeetingInfoSummaryBean>) {
    // An empty list is still sent, and the server reply alone decides the outcome.
    httpManager.meetingService.meetingSummartList(bean).run {
        if(isSuccess()){
            meetingSummaryReturn.value=true
        }else{
            if(isTokenError()){
                state.value=ApiState.tokenError()
            }else{
                state.value=ApiState.error(status,message)
            }
        }
    }

}
