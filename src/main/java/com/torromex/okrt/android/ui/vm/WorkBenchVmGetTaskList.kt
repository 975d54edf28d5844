/*
 * Loads one page of workbench tasks, filtered by business type, role and an optional filter, into
 * ranloTaskList; failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun WorkBenchVm.getTaskListJob(
    businessType: String,
    roleType: String,
    pageNum: String,
    filterIdentification: String?
) {
    // The page size is fixed at "20", so callers choose only the page; pageNum is already a string
    // and is sent as given.
    val response =
        httpManager.service.getWorkbenchTask(
            businessType,
            roleType,
            pageNum,
            "20",
            filterIdentification
        )
    if (response.isSuccess) {
        response.data?.let {
            this.ranloTaskList.value = it
        }

    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value =
                ApiState.error(response.status, response.message)
        }
    }
}
