/*
 * Loads one filtered page of performances into the view model's list LiveData, or records a token
 * or generic error in its state; the view model's pageSize fixes the page length.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 考核列表
 */
suspend fun PerformanceVM.loadPerformanceList(
    pageNum: Int,
    businessType: Int,
    businessId: String?,
    processStatusStr: String?,
    currentProcessStepStr: String?,
    examineStartDate: String?,
    examineEndDate: String?,
    searchStr: String?
) {
    val pojo = httpManager.service.performanceList(
        pageNum,
        pageSize,
        businessType,
        businessId,
        processStatusStr,
        currentProcessStepStr,
        examineStartDate,
        examineEndDate,
        searchStr
    )
    // Assigning value directly requires the caller to run on the main thread.
    if (pojo.isSuccess) {
        (performanceList as MutableLiveData<Any?>).value = pojo.data
    } else if (pojo.isTokenError){
        state.value = ApiState.tokenError()
    }else {
        state.value = ApiState.error(pojo.status, pojo.message)
    }
}
