/*
 * Fetches details for a performance id and returns the raw response unchecked.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 考核详情
 */
suspend fun fetchPerformanceInfo(pId: String, todoId: String?): BaseResponsePojo<PerformanceInfoModel> {
    // The middle argument is always null.
    return httpManager.service.performanceInfo(pId,null,todoId)
}
