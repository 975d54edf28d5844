/*
 * Loads an object's details by id into detailsPojo, or sets state on failure.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun OkrVm.getObjDetailsRequest(objId: String) {
    httpManager.service.getObjDetails(objId).run {
        if (this.isSuccess) {
            // getObjDetailsByKrIdRequest also fills detailsPojo, so the later write wins.
            this.data?.let { detailsPojo.value = it }
        } else if (this.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(status, message)
        }
    }
}
