/*
 * Deletes a meeting OKR target. Only the body's non-null ids are sent as a parameter map. On
 * success it sets remindData to true; on failure it puts a token error or a status/message error
 * on state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody

/**
 * @param bean 需要删除的内容，只提交其中不为空的字段
 */
internal suspend fun MeetingVm.deleteOkrTargetCoroutine(bean: DeleteMeetingOkrBody) {
    val paramsMap = LinkedHashMap<String, String>()
    // A null field adds no key, so a body with only meetingId set gives a one-entry map.
    bean.meetingId?.let { paramsMap["meetingId"] = it }
    bean.meetingInfoGroupId?.let { paramsMap["meetingInfoGroupId"] = it }
    bean.meetingInfoId?.let { paramsMap["meetingInfoId"] = it }
    bean.meetingInfoObjectivesId?.let { paramsMap["meetingInfoObjectivesId"] = it }
    val response =  httpManager.meetingService.deleteOKRTarget(paramsMap)
    if(response.isSuccess()){
        remindData.value = true
    }
    else if(response.isTokenError()){
        state.value = ApiState.tokenError()
    }
    else{
        state.value = ApiState.error(response.status, response.message)
    }
}
