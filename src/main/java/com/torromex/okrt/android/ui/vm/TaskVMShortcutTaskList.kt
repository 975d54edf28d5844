/*
 * Fetches one page of the shortcut task list and reports only failures through the view model's
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RequestTaskListModel

/**
 * 快捷创建列表
 */
suspend fun TaskVM.getShortcutTaskListRequest(
    pageNum: String,
    pageSize: String,
    model: RequestTaskListModel){
    val pojo = httpManager.service.getShortcutTaskList(pageNum, pageSize,model)
    // Loading is hidden before the outcome is checked, so the indicator clears on success and on
    // failure alike.
    state.value = ApiState.State.HIDE_LOADING
    when(pojo.isSuccess) {
        true -> {}
        else -> {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
