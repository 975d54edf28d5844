/*
 * Deletes a project by id and, on success, sets the same deleProcessSucc flag that
 * runDeleteProcess sets; token errors and other failures are written to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/*
* 删除项目
* */
internal suspend fun ProjectVM.runDeleteProject(id: String) {
    val deleteProject = httpManager.service.deleteProject(id)
    when {
        deleteProject.isSuccess -> deleProcessSucc.value = true
        deleteProject.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(deleteProject.status, deleteProject.message)
    }
}
