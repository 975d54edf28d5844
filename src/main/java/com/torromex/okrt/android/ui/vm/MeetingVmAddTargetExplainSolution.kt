/*
 * Posts one solution for a target explanation. It sets addTargetExplainSolutionSucc on success, or
 * sets state to a token error or the server's error on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTargetExplainSolution

/**
 * 添加目标说明的解决方案
 */

suspend fun MeetingVm.addTargetExplainSolutionCoroutine(addSolution: AddTargetExplainSolution) {
    val response = httpManager.meetingService.addTargetExplainSolution(addSolution)
    if (response.isSuccess()) {
        // A success with null data sets nothing, so neither the flag nor state changes.
        if (response.data != null) {
            addTargetExplainSolutionSucc.value = true
        }
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
