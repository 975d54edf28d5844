/*
 * Lists shortcuts for a module into shortcutListModel and sends failures to state; unlike the
 * meeting task loader, it does not hide loading.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

//获取快捷方式列表
suspend fun TaskVM.getShortcutListCoroutine(module: String) {
    val baseResponseMutableList = httpManager.service.getShortcutList(module)
    if (baseResponseMutableList.isSuccess) {
        baseResponseMutableList.data?.let {
            shortcutListModel.value = it
        }
    } else if (baseResponseMutableList.isTokenError) {
        // A token error carries no status or message, unlike the general error below.
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResponseMutableList.status, baseResponseMutableList.message
        )
    }
}
