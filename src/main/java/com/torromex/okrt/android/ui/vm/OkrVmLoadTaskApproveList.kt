/*
 * Loads one page of approval tasks for a role type into approveTaskListModel, or records the
 * failure in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.loadTaskApproveList(pageNum: Int, roleType: Int) {
    // page size 20, remaining filters left at their defaults
    val pojo = httpManager.service.getTaskApproveList(pageNum, 20, roleType)
    if (pojo.isSuccess) {
        // Each call replaces the model with only the requested page, so earlier pages are not
        // accumulated.
        pojo.data?.let { approveTaskListModel.value = it }
    } else if (pojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
