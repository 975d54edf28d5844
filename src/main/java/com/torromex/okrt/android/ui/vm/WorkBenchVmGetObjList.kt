/*
 * Fetches one page of workbench objects for a cycle and business, stores it in objList, and
 * reports failures through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun WorkBenchVm.getObjList(
    pageNum: Int,
    pageSize: Int,
    cycleId: String,
    businessType: Int,
    businessId: String
) {
    // Page number and size are sent as strings, so pageNum 2 and pageSize 10 go out as "2" and
    // "10".
    val response =
        httpManager.service.getWorkbenchObj(
            "$pageNum",
            "$pageSize",
            cycleId,
            businessType,
            businessId
        )
    if (response.isSuccess) {
        // A successful response with null data leaves objList as it was.
        response.data?.let {
            this.objList.value = it
        }
    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value = ApiState.error(response.status, response.message)
        }
    }
}
