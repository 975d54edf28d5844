/*
 * Logs an UpdateExplainSolution, then sends it through meetingService.updateTargetExplainSolution;
 * only failures are reported, as a token error or as status and message in state.
 */
package com.torromex.okrt.android.ui.vm

import android.util.Log
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateExplainSolution

internal suspend fun MeetingVm.updateTargetExplainSolutionCoroutine(solution: UpdateExplainSolution) {
    Log.e("Tag","=="+solution)
    httpManager.meetingService.updateTargetExplainSolution(solution).run {
        // Success sets no field on MeetingVm, so callers get no completion signal from this
        // function.
        if(!isSuccess()){
            if(isTokenError()){
                state.value=ApiState.tokenError()
            }else{
                state.value=ApiState.error(status,message)
            }
        }
    }
}
