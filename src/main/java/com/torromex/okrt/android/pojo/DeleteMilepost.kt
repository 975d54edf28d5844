/*
 * Deletes a milepost by wrapping its id in an UpdateIdModel request body, then sets deleSucc on
 * success or a token-error or error state on failure.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.pojo.UpdateIdModel

internal suspend fun ProjectVM.runDeleteMilepost(milepostId: String?) {
    // The id is passed through as given, including null.
    val model = UpdateIdModel(milepostId)
    val pojo = httpManager.service.deleteMilepost(model)
    if (pojo.isSuccess()) {
        deleSucc.value = true
    } else {
        if (pojo.isTokenError()) {
            state.value = ApiState.tokenError()

        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
