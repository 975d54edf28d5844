/*
 * Loads a page of 10 objectives for the given business, cycle and order into okrList; failures set
 * state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.getObjList(pageNum: Int, businessType: Int, cycleId: String, businessId: String, orderType: Int) {
    // The last two arguments are fixed comma-separated lists passed on every call.
    httpManager.service.getObjList(pageNum, 10, businessType, cycleId, businessId, orderType, "0,1,2,3", "100,200,300,400").run {
        if (this.isSuccess) {
            this.data?.let { okrList.value = it }
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
