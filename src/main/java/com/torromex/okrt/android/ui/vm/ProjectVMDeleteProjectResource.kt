/*
 * Asks the server to delete one project file by resourceId and reports only failures, either a
 * token error or a status and message, through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/**
 * 删除项目文件
 * */
internal suspend fun ProjectVM.runDeleteProjectResource(resourceId: String) {
    val deleteProjectResource = httpManager.service.deleteProjectResource(resourceId)
    when {
        // A successful deletion changes no observable value here.
        deleteProjectResource.isSuccess -> {

        }
        deleteProjectResource.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(deleteProjectResource.status, deleteProjectResource.message)
    }
}
