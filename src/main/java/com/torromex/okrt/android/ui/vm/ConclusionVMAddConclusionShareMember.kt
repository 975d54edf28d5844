/*
 * Adds a share member to a conclusion through the HTTP service, then reports the outcome by
 * setting addShareSucc or an error state on ConclusionVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel

internal suspend fun ConclusionVM.requestAddConclusionShareMember(model: AddConclusionShareMemberModel) {
    val response = with(httpManager.service) {
        addConclusionShareMember(model)
    }
    if (response.isSuccess()) {
        addShareSucc.value = true
    } else
        if (response.isTokenError()) {
            state.value = ApiState.tokenError()
        } else
            state.value = ApiState.error(response.status, response.message)
}
