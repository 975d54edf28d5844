/*
 * Loads one page of milepost dynamics into mileCommentList. Failures go to state, either as a
 * token error or as the server's status and message.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

internal suspend fun ProjectVM.getProjectMilepostDynamic(pageNum: Int, mileId: String, dynamicType: Int) {
    val response = httpManager.service.getProjectMilepostDynamic(pageNum, 20, mileId, dynamicType)
    if (response.isSuccess()) {
        // Each call replaces the previous page rather than appending to it, and a success with
        // null data leaves the list unchanged.
        response.data?.let { mileCommentList.value = it }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
