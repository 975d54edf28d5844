/*
 * Loads the summary tab's task list with a fixed page size of 20 and stores a non-null result in
 * ranloTaskList, while failures are posted to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RequestConclusionImportModel

/**
 * 总结tab详情里任务列表
 */
suspend fun TaskVM.getSummarizeTaskListRequest(
    pageNum: String,
    status : String,
    keyword : String?,
    dateSort : String?){
    val pojo = httpManager.service.getSummarizeTaskList(pageNum, "20",
        RequestConclusionImportModel(status,keyword,dateSort)
    )
    when(pojo.isSuccess) {
        // A successful response with null data leaves ranloTaskList holding its previous value.
        true -> { pojo.data?.let { _it ->
            ranloTaskList.value = _it }
        }
        else -> {
            if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
}
