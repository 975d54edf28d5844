/*
 * Deletes a conclusion by id. On success it sets deleteSucc and posts a deletion message as
 * ApiState.error with the response status; otherwise it posts a token or server error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ConclusionVM.requestDeleteConclusion(id: String) {
    val response = with(httpManager.service) {
        deleteConclusion(id)
    }
    if (response.isSuccess()) {
        deleteSucc.value = true
        state.value =ApiState.error(response.status, "删除成功")
    } else
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else
            state.value = ApiState.error(response.status, response.message)
}
