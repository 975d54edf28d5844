/*
 * Sends a MeetingSyncOkr through meetingService.syncOkr and maps the reply onto MeetingVm. Success
 * sets syncOkrReturn to true, a token error posts ApiState.tokenError(), and any other failure
 * posts the reply's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingSyncOkr

internal suspend fun MeetingVm.tongbuOkrCoroutine(okr: MeetingSyncOkr) {
    httpManager.meetingService.syncOkr(okr).run {
        if (isSuccess()) {
            syncOkrReturn.value = true
        } else {
            if (isTokenError()) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(status, message)
            }
        }
    }

}
