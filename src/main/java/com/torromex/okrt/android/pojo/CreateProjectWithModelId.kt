/*
 * Creates a project from the model identified by modelId and publishes the returned data on
 * ProjectVM, or sets a token-error or error state when the request fails.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.pojo.CreateModelProject

internal suspend fun ProjectVM.runCreateProject(modelId: String, model: CreateModelProject) {
    val pojo = httpManager.service.createProject(modelId, model)
    if (pojo.isSuccess()) {
        // A success with null data leaves createProjectResponse unchanged and sets no state.
        pojo.data?.let {
            createProjectResponse.value = it
        }
    }else{
        if (pojo.isTokenError()){
            state.value = ApiState.tokenError()
        }else{
            state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
