/*
 * Loads a ten-item page of conclusions created by one user into the same list, or posts an error
 * to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ConclusionVM.requestConclusionListByUser(
    createUserId: String, pageNum: Int
) {
    val pojo = httpManager.service.getConclusionList(createUserId, pageNum, 10)
    if (pojo.isSuccess) {
        // Success without data leaves the previous list in place.
        pojo.data?.let {
            conclusionListItem.value = it
        }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
