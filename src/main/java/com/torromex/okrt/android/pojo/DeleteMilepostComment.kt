/*
 * Deletes a milepost comment through an UpdateIdModel body and reports success on deleProcessSucc,
 * the same flag DeleteMember sets, so the flag alone does not show which deletion finished.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.pojo.UpdateIdModel

internal suspend fun ProjectVM.runDeleteMilepostComment(commentId: String?) {
    val model = UpdateIdModel(commentId)
    val pojo = httpManager.service.deleteMilepostComment(model)
    if (pojo.isSuccess()) {
        deleProcessSucc.value = true
    } else {
        // Token failures get their own state rather than the server message.
        if (pojo.isTokenError()) {
            state.value = ApiState.tokenError()

        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
