/*
 * Loads one page of project dynamics and replaces projectDynamicsList with its rows; failed calls
 * set state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

suspend fun ProjectVM.loadProjectDynamics(projectId: String, pageIndex: Int) {
    val response =
        httpManager.service.getProjectDynamics(projectId, pageIndex.toString(), "10")

    if (response.isSuccess()) {
        response.data?.let {
            // If rows is null, this return exits loadProjectDynamics itself, leaving the list
            // unchanged.
            this.projectDynamicsList.value = it.rows ?: return
        }
    } else if (response.isTokenError()) {
        this.state.value = ApiState.tokenError()
    } else {
        this.state.value = ApiState.error(response.status, response.message)
    }
}
