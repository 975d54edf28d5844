/*
 * Submits a work-time record and, on success, publishes the returned record in
 * addUpdateWorkRecord; failures are reported through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateWorkTimeModel

internal suspend fun TaskVM.addWorkTimeRecordRequest(model: UpdateWorkTimeModel){
    val requestInfo = httpManager.service.addWorkTimeRecord(model)
    if (requestInfo.isSuccess) {
        // On a success with null data, addUpdateWorkRecord keeps its previous value and emits
        // nothing new.
        if (requestInfo.data != null) {
            addUpdateWorkRecord.value = requestInfo.data!!
        }
    } else if (requestInfo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(requestInfo.status, requestInfo.message)
    }
}
