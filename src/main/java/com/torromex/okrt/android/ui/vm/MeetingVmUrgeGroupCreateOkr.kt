/*
 * Sends a MeetingUrgeGroup through meetingService.urgeGroupCreateOkr. Success sets addSucc to
 * true, a token error posts ApiState.tokenError(), and other failures post status and message to
 * state.
 */
package com.torromex.okrt.android.ui.vm

import android.annotation.SuppressLint
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingUrgeGroup

@SuppressLint("SuspiciousIndentation")
internal suspend fun MeetingVm.urgeGroupCreateOkrCoroutine(urgeGroup: MeetingUrgeGroup) {
        httpManager.meetingService.urgeGroupCreateOkr(urgeGroup).let {
            if(it.isSuccess()){
                // addSucc is also set by updateMembersCoroutine, so an observer of addSucc cannot
                // tell which of the two requests succeeded.
                addSucc.value=true
            }else if (it.isTokenError()){
                state.value= ApiState.tokenError()
            }else{
                state.value=ApiState.error(it.status,it.message)
            }
        }
}
