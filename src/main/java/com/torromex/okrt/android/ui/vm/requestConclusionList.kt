/*
 * Loads a ten-item page of conclusions, filtered by read status and type, into the list, or posts
 * an error to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestConclusionList(
    readStatus: Int?, summarizeType: Int, pageNum: Int
) {
    val pojo = httpManager.service.getConclusionList(readStatus, "$summarizeType", pageNum, 10)
    // Hides loading before the outcome is checked, so it ends on success and failure alike.
    state.value = ApiState.hideLoading()
    if (pojo.isSuccess) {
        pojo.data?.let {
            conclusionListItem.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
