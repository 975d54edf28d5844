/*
 * Loads one 20-item page of meeting tasks into ranloTaskList and reports failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun TaskVM.getMeetingTaskListCoroutine(
    objId: String,
    taskStatus: String?,
    pageNum: Int
) {
    // keyId is empty, dateSort is fixed at "6", roleType is null, and the page number is sent as
    // text.
    val baseResult = httpManager.service.getKrTaskList(objId, "", "6", null, taskStatus, pageNum.toString(), "20")
    // Loading is hidden before the result is checked, so an error branch then overwrites this
    // state.
    state.value = ApiState.State.HIDE_LOADING
    if (baseResult.isSuccess) {
        baseResult.data?.let {
            ranloTaskList.value = it
        }
    } else if (baseResult.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResult.status, baseResult.message
        )
    }
}
