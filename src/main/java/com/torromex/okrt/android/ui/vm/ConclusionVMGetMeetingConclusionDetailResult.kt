/*
 * Returns the raw conclusion details response for an id; the caller must check success and errors,
 * as nothing here touches state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

suspend fun getMeetingConclusionDetailResult(id: String): BaseResponsePojo<ConclusionDetailsModel> {
    return httpManager.service.getConclusionDetails(id)
}
