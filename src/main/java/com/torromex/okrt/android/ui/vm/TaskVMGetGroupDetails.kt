/*
 * Fetches group details for the given identification and model, putting the list in taskGroupList
 * on success, or setting state to a token error or a status and message error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RequestTaskGroupModel

/**
 * 获取分类详情
 */
suspend fun TaskVM.getGroupDetailsCoroutine(identification: String, model: RequestTaskGroupModel) {
    val baseResponseList =
        httpManager.service.getGroupDetails(identification, model)
    // A success with null data changes neither taskGroupList nor state.
    if (baseResponseList.isSuccess) {
        baseResponseList.data?.let {
            taskGroupList.value = it
        }
    } else if (baseResponseList.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResponseList.status, baseResponseList.message
        )
    }
}
