/*
 * Loads one page of the performance to-do list for a PerformanceVM, optionally filtered by process
 * step and search text. A success publishes the page to performanceList, and a failure sets state
 * to a token or general error.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun performanceTodoList(
    vm: PerformanceVM,
    pageNum: Int,
    examineProcessStep: String?,
    searchStr: String?
) {

    // The page size comes from the view model, so callers pick only the page number.
    val pojo =
        httpManager.service.performanceTodoList(pageNum, vm.pageSize, examineProcessStep, searchStr)
    if (pojo.isSuccess()) {
        (vm.performanceList as MutableLiveData<Any?>).value = pojo.data
    } else if (pojo.isTokenError()) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(pojo.status, pojo.message)
    }
}
