/*
 * Removes a project from a category on the server; on success it publishes the caller-supplied
 * position through removePosi, and failures go to state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

suspend fun ProjectVM.runRemoveProjectFromCategories(projectId: String,categoriesId: String,posi:Int) {
    val removeStatus = httpManager.service.removeProjectFromCategories(projectId,categoriesId)
    if (removeStatus.isSuccess()) {
        // posi is not checked here and passes through unchanged, so 3 in gives 3 in removePosi.
        removePosi.value = posi
        state.value = ApiState.error(removeStatus.status, "项目移出分类成功")
    } else when {
        removeStatus.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(removeStatus.status, removeStatus.message)
        }
    }
}
