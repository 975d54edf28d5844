/*
 * Loads the members of a project into projectUsersModel, or records a token error or general error
 * in state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjectMembers(projectId: String?) {
    val response =
        httpManager.service.getProjectMembers(projectId)

    if (response.isSuccess()) {
        // Success with null data leaves projectUsersModel unchanged.
        response.data?.let {
            this.projectUsersModel.value = it
        }
    } else if (response.isTokenError()) {
        this.state.value = ApiState.tokenError()
    } else {
        this.state.value = ApiState.error(response.status, response.message)
    }
}
