/*
 * Fetches a page of 20 comments for an object and comment type into objCommentModel; failures set
 * state, with token errors kept apart from other errors.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.getObjCommentListRequest(objId: String, type: Int, pageNum: Int) {
    httpManager.service.getObjCommentList(objId, type, pageNum, 20).run {
        if (this.isSuccess) {
            // Null data keeps the previous model.
            this.data?.let { objCommentModel.value = it }
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
