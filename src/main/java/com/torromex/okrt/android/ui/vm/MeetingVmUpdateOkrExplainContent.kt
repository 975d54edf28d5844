/*
 * Sends an AddTargetExplain through meetingService.updateTargetExplain and publishes the returned
 * data in updateTargetExplain; failures post a token error or the status and message to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTargetExplain

internal suspend fun MeetingVm.updateOkrExplainContentCoroutine(explain: AddTargetExplain){
    httpManager.meetingService.updateTargetExplain(explain).run {
        if(isSuccess()){
            // A successful reply with null data leaves updateTargetExplain unchanged and posts
            // nothing to state.
            data?.let {
                updateTargetExplain.value=it
            }
        }else{
            if(isTokenError()){
                state.value=ApiState.tokenError()
            }else{
                state.value=ApiState.error(status,message)
            }
        }

    }

}
