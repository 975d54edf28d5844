/*
 * Loads a page of 20 key results for a cycle and user into krPageModel, dropping rows matched by
 * filterList; failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.PerformanceIndex

suspend fun OkrVm.getKeyresultsCycleListRequest(pageNum: Int, cycleInfoId: String, userId: String, searchStr: String?, filterList: MutableList<PerformanceIndex>?) {
    httpManager.service.getKeyresultsCycleList(pageNum, 20, cycleInfoId, userId, searchStr).run {
        if (this.isSuccess) {
            // Drop key results that are already in the filter list
            if (null != filterList && filterList.isNotEmpty()) {
                // A row is dropped when any filter entry's getKrObjValue equals its id: rows a and
                // b with a filter holding b leave only a.
                this.data?.rows = this.data?.rows?.filterNot { kr -> null != filterList.find { it.getKrObjValue() == kr.id } }
            }
            // Null data is posted as well.
            krPageModel.value = this.data
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
