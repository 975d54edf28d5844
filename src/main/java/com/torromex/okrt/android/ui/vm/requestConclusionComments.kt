/*
 * Loads one page of comments, ten per page, for a conclusion into the view model, or posts a token
 * error or general error to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 查看所有评论
 */
suspend fun ConclusionVM.requestConclusionComments(id: String, pageNum: Int) {
    val pojo = httpManager.service.getConclusionComments(id, pageNum, 10)
    if (pojo.isSuccess) {
        pojo.data?. let {
            conclusionCommentList.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
