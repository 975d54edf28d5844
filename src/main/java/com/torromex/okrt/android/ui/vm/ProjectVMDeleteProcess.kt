/*
 * Calls the delete-process endpoint and routes the result: success raises the deleProcessSucc
 * flag, while a token error or any other failure is written to state instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/*
* 删除流程
* */
internal suspend fun ProjectVM.runDeleteProcess(processId: String) {
    val deleteProject = httpManager.service.deleteProcess(processId)
    when {
        deleteProject.isSuccess -> deleProcessSucc.value = true
        deleteProject.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(deleteProject.status, deleteProject.message)
    }
}
