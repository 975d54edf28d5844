/*
 * Posts a list of target explanations in one request. Success sets addTargetExplainSucc to true,
 * and failure sets state to a token error or to the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddTargetExplain

/**
 * 添加目标说明
 */
suspend fun MeetingVm.addTargetExplainCoroutine(addExplain: List<AddTargetExplain>) {
    val response = httpManager.meetingService.addTargetExplain(addExplain)
    if (response.isSuccess()) {
        addTargetExplainSucc.value = true
    } else {
        if (response.isTokenError()) state.value = ApiState.tokenError()
        else state.value = ApiState.error(response.status, response.message)
    }
}
