/*
 * Sends a list of group models to the meeting service; success sets addSucc, which
 * skipMeetingCoroutine also sets, so an observer of addSucc cannot tell the two calls apart.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.SetGroupModel

suspend fun MeetingVm.setGroupCoroutine(bean: List<SetGroupModel>) {
    val pojo = httpManager.meetingService.setGroup(bean)
    if (pojo.isSuccess()) {
        addSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
