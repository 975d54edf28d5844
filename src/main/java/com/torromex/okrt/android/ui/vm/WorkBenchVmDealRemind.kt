/*
 * Sends a deal reminder request and reports its outcome in the view model's fields instead of
 * returning a value.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DealRemind

suspend fun WorkBenchVm.dealRemindJob(model: DealRemind) {
    val response = httpManager.service.dealRemind(model)
    when {
        response.isSuccess -> {
            ignoreSucc.value = true
        }
        // Token errors are checked after success but before the catch-all branch. That gives them
        // their own state instead of a status and message.
        response.isTokenError -> {
            this.state.value = ApiState.tokenError()
        }
        else -> {
            this.state.value = ApiState.error(response.status, response.message)
        }
    }
}
