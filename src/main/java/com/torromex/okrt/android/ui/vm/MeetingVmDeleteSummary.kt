/*
 * Deletes the summary named by the given string. Success changes no value, while a failure sets
 * state to a token error or to an error carrying the response status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun MeetingVm.deleteSummaryCoroutine(bean: String) {
    val response =  httpManager.meetingService.deleteSummart(bean)
    if(!response.isSuccess()){
        if(response.isTokenError()){
            state.value = ApiState.tokenError()
        }
        else{
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
