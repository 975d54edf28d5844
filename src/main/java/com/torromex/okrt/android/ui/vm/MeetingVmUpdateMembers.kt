/*
 * Sends an UpdateMeetingUserModel through meetingService.updateMembers and maps the reply onto
 * MeetingVm: success sets addSucc to true, otherwise state gets a token error or an error with
 * status and message.
 */
package com.torromex.okrt.android.ui.vm

import android.annotation.SuppressLint
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateMeetingUserModel

@SuppressLint("SuspiciousIndentation")
internal suspend fun MeetingVm.updateMembersCoroutine(model: UpdateMeetingUserModel) {
          httpManager.meetingService.updateMembers(model).let {
              if(it.isSuccess()){
                  addSucc.value=true
              }else if (it.isTokenError()){
                  state.value= ApiState.tokenError()
              }else{
                  state.value=ApiState.error(it.status,it.message)
              }
          }
}
