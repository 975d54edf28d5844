/*
 * Deletes a conclusion comment by id. On success it sets commentSucc, the same field commitComment
 * sets, and posts a deletion message through state; otherwise it posts a token or server error.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ConclusionVM.requestDeleteConclusionComment(id: String) {
    val response = with(httpManager.service) {
        deleteConclusionComment(id)
    }
    if (response.isSuccess()) {
        commentSucc.value = true
        state.value =ApiState.error(response.status, "删除成功")
    } else
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else
            state.value = ApiState.error(response.status, response.message)
}
