/*
 * Deletes a target explanation by sending the given AddTargetExplain body. On success it sets
 * deleteTargetExplainSucc to true; otherwise it puts a token error or a status/message error on
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTargetExplain

internal suspend fun MeetingVm.deleteTargetExplainCoroutine(deleteExplain: AddTargetExplain) {
    val response =  httpManager.meetingService.deleteTargetExplain(deleteExplain)
    if(response.isSuccess()){
        deleteTargetExplainSucc.value = true
    }
    else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    }
    else{
        state.value = ApiState.error(response.status, response.message)
    }
}
