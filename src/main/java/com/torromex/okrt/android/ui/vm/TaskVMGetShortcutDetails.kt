/*
 * Fetches the saved quick-query conditions for an id into shortcutConditionModel, setting error
 * states on failure as the other task loaders do.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//查看快捷查询详情
suspend fun TaskVM.getShortcutDetailsCoroutine(id: String) {
    val baseResult = httpManager.service.getShortcutDetails(id)
    // Null data on success is ignored without any state change.
    if (baseResult.isSuccess) {
        baseResult.data?.let {
            shortcutConditionModel.value = it
        }
    } else if (baseResult.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResult.status, baseResult.message
        )
    }
}
