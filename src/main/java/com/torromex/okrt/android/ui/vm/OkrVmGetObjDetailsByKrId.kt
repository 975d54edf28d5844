/*
 * Loads object details found through a key result id into detailsPojo, the same field
 * getObjDetailsRequest fills; failures set state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 根据KrId获取Obj详情
 */
suspend fun OkrVm.getObjDetailsByKrIdRequest(krId: String) {
    httpManager.service.getObjDetailsByKrId(krId).run {
        if (this.isSuccess) {
            // Null data leaves detailsPojo as it was.
            this.data?.let { detailsPojo.value = it }
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
