/*
 * Sends a field permission to the meeting service and reports the result on MeetingVm:
 * setFieldPublicOrHideSucc turns true on success, otherwise an ApiState goes into state.
 */
package com.torromex.okrt.android.ui.vm

import android.util.Log
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission

suspend fun MeetingVm.setFieldPublicOrHideCoroutine(permission: MeetingInfoUserContentPermission) {
    val pojo = httpManager.meetingService.setFieldPublicOrHide(permission)
    // Logs the permission's toString at error level after the call has returned, whatever the
    // outcome.
    Log.e("Tag", permission.toString())
    if (pojo.isSuccess()) {
        setFieldPublicOrHideSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
