/*
 * Fetches one page of apply history, always 20 items per page, and stores the result in
 * applyLists.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun LoginVM.applyHistoryListRequest(pageNum: Int){
    val result = httpManager.service.queryApplyList(pageNum,20)
    if (result.isSuccess){
        // If the call succeeds but data is null, neither applyLists nor state changes.
        result.data?.let {
            applyLists.value = it
        }
    }else if (result.isTokenError){
        state.value = ApiState.tokenError()
    }else{
        state.value = ApiState.error(result.status,result.message)
    }
}
