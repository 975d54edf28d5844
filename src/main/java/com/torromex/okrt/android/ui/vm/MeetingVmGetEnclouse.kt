/*
 * Loads one page of annex items for a meeting info, type and attendee. On success it publishes
 * them to annexModelList; on failure it reports a token or status/message error on state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun MeetingVm.getEnclouseCoroutine(meetingInfoId: String,
                                         type: String,
                                         attendUserId:String,
                                         pageNum:String) {
    // The page size is fixed at "20" and goes between attendUserId and pageNum.
    val response =  httpManager.meetingService.getEnclouse(meetingInfoId,type,attendUserId,"20",pageNum)
    if(response.isSuccess()) {
        val data = response.data
        // A successful response with null data leaves annexModelList as it was.
        data?.let {
            annexModelList.value = it
        }
    } else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
