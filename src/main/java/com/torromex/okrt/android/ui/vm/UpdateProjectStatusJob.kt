/*
 * Sends a project's new status to the server as a suspend extension on ProjectVM.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateProjectStatus

/**
 * 更新项目状态
 */
internal suspend fun ProjectVM.runUpdateProjectStatus(projectId: String, projectStatus: Int) {
    val ups = UpdateProjectStatus(projectId, projectStatus)
    val updata = httpManager.service.updateProjectStatus(ups)
    // Success publishes nothing; a failure puts a token error or the server's status and message
    // into state.
    if (!updata.isSuccess) {
        if (updata.isTokenError) {
            state.value = ApiState.tokenError()
        } else {
            state.value = ApiState.error(updata.status, updata.message)
        }
    }
}
