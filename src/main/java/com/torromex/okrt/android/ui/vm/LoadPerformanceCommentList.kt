/*
 * Loads one page of comments for a performance into the view model, routing failures into its
 * shared state.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 考核评论
 */
suspend fun PerformanceVM.loadPerformanceCommentList(pageNum: Int, performanceId: String?) {
    val pojo = httpManager.service.performanceCommentList(pageNum, pageSize, performanceId)
    // On success, setting value replaces the previous page rather than appending to it.
    if (pojo.isSuccess) {
        (performanceDynamicList as MutableLiveData<Any?>).value = pojo.data
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
