/*
 * Saves a work time record and, on success, hands the record the server returns to
 * addUpdateWorkRecord; failures set an ApiState on TaskVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateWorkTimeModel

suspend fun updateWorkTimeRecord(model: UpdateWorkTimeModel, vm: TaskVM) {
    val getData = httpManager.service
        .updateWorkTimeRecord(model)
    if (getData.isSuccess) {
        // A successful response with null data posts nothing, so observers see no change.
        getData.data?.let {
            vm.addUpdateWorkRecord.value = it
        }
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
