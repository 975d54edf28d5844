/*
 * Requests judges' scores for a performance and to-do pair, returning the response unchecked so
 * callers must test success themselves.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceJudgesScore
import com.torromex.okrt.android.ui.base.BaseResponsePojo

suspend fun fetchPerformanceJudgesScore(performanceId: String, performanceTodoId: String): BaseResponsePojo<PerformanceJudgesScore> {
    return httpManager.service.getPerformanceJudgesScore(performanceId,performanceTodoId)
}
