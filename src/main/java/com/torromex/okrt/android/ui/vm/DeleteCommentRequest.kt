/*
 * Deletes a comment by ID; success sets updateSucc and a message on state, while failures set
 * state only.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 根据ID删除当前评论
 */
internal suspend fun OkrVm.deleteCommentRequest(commentId:String) {
    val pojo = httpManager.service.deleteComment(commentId)
    if (pojo.isSuccess) {
        updateSucc.value = true
        state.value = ApiState.error(pojo.status, "删除成功")
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
