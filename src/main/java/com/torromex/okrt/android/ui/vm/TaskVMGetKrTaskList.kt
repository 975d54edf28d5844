/*
 * Loads a KR task page into ranloTaskList, the same field the meeting task loader fills, so
 * whichever call finishes last sets the shown list.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun TaskVM.getKrTaskListCoroutine(
    objId: String,
    keyId: String,
    dateSort: String,
    roleType: String?,
    pageNum: String,
    pageSize: String
) {
    // The fifth argument is passed as null here, while the meeting loader uses that slot for
    // taskStatus.
    val baseResponseRequestModel = httpManager.service
        .getKrTaskList(objId, keyId, dateSort, roleType, null, pageNum, pageSize)
    if (baseResponseRequestModel.isSuccess) {
        baseResponseRequestModel.data?.let {
            ranloTaskList.value = it
        }
    } else if (baseResponseRequestModel.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(
            baseResponseRequestModel.status,
            baseResponseRequestModel.message
        )
    }
}
