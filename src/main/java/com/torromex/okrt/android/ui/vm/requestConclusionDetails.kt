/*
 * Fetches conclusion details by id and returns the raw response, leaving success and error
 * handling to the caller.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 获取总结详情
 */
suspend fun requestConclusionDetails(id: String): BaseResponsePojo<ConclusionDetailsModel> {
    return httpManager.service.getConclusionDetails(id)
}
