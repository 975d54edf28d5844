/*
 * Sends a task's label list to the server and reports the outcome on TaskVM: updateSucc on
 * success, otherwise an ApiState.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.pojo.UpdateLabelModel

suspend fun updateTaskLabel(taskId: String, labelList: List<LabelListModel>, vm: TaskVM) {
    val getData = httpManager.service
        .updateTaskLabel(UpdateLabelModel(taskId,labelList))
    if (getData.isSuccess) {
        vm.updateSucc.value = true
    } else if (getData.isTokenError) {
        vm.state.value = ApiState.tokenError()
    } else {
        vm.state.value = ApiState.error(
            getData.status,
            getData.message
        )
    }
}
