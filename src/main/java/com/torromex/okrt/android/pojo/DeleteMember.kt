/*
 * Deletes one project member by id and sets ProjectVM's deleProcessSucc flag on success; a failure
 * becomes a token-error state or an error state carrying the server status and message.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

internal suspend fun ProjectVM.runDeleteMember(id: String) {
    val pojo = httpManager.service.deleteProjectMember(id)
    if (pojo.isSuccess()) {
        deleProcessSucc.value = true
    } else {
        if (pojo.isTokenError()) {
            state.value = ApiState.tokenError()

        } else {
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
