/*
 * Withdraws a conclusion by id through the HTTP service. On success it sets deleteSucc and posts a
 * withdrawal message as ApiState.error with the response status; otherwise it posts a token or
 * server error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ConclusionVM.requestCancelConclusion(id: String) {
    val response = with(httpManager.service) {
        cancelConclusion(id)
    }
    if (response.isSuccess()) {
        deleteSucc.value = true
        state.value =ApiState.error(response.status, "撤回成功")
    } else
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else
            state.value = ApiState.error(response.status, response.message)
}
