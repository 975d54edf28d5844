/*
 * Uploads a list of multipart parts in one call to meetingService.uploadEnclouse and reports the
 * outcome through uploadSucc and state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import okhttp3.MultipartBody

internal suspend fun MeetingVm.uploadEnclouseCoroutine(listPart: List<MultipartBody.Part>) {
    httpManager.meetingService.uploadEnclouse(listPart).apply {
        if(isSuccess()){
            uploadSucc.value=true
            // On success state also gets an ApiState.error value holding the reply status and a
            // fixed text, so observers of state receive that text.
            state.value=ApiState.error(status,"上传成功")
        }else if (isTokenError()){
            state.value=ApiState.tokenError()
        }else{
            state.value=ApiState.error(status,message)
        }
    }
}
