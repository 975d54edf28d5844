/*
 * Sends a pin or unpin request for one project and reports the result through the view model's
 * observable fields.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.TopProject

suspend fun ProjectVM.runTopProject(projectId: String, top: String, posi: Int) {
    val res = httpManager.service
        .topProject(TopProject(projectId, top))
    if (res.isSuccess()) {
        // This is set only on success, so observers learn which list position changed. The message
        // below depends on top: "1" picks the first text and any other value picks the second.
        topPosi.value = posi
        // The success message is shown through the error state
        state.value = ApiState.error(
            res.status,
            if (top == "1") "固定成功" else "取消固定成功"
        )
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
