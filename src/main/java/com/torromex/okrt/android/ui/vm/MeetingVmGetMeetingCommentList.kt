/*
 * Loads one page of comments for a meeting user content item, filtered by business type, business
 * id and an optional field id. On success it publishes them to meetingCommentList; on failure it
 * reports a token or status/message error on state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun MeetingVm.getMeetingCommentListCoroutine(pageNum: String,
                                               meetingInfoUserContentId: String,
                                               businessType: String,
                                               businessId:String,
                                               fieldId:String?) {
    // The page size is always "20", and a null fieldId is passed through unchanged.
    val response =  httpManager.meetingService.getMeetingCommentList(pageNum,"20",meetingInfoUserContentId,businessType,businessId,fieldId)
    if(response.isSuccess()) {
        val data = response.data
        data?.let {
            meetingCommentList.value = it
        }
    } else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
