/*
 * Sends a milepost list to the server and publishes the data the server returns.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MilepostListModel

suspend fun ProjectVM.runUpdateProjectMilepost(milepostListModel: MilepostListModel) {
    val res = httpManager.service.updateProjectMilepost(milepostListModel)
    if (res.isSuccess()) {
        // A success with null data leaves milepostModel unchanged and sets no state, so observers
        // see no change.
        res.data?.let {
            milepostModel.value = it
        }
    } else if (res.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(res.status, res.message)
    }
}
