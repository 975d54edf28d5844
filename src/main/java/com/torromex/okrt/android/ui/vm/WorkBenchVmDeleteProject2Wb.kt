/*
 * Removes a project from the workbench by id, then reloads the milestone data on success; failures
 * are reported through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateIdModel

suspend fun WorkBenchVm.deleteProject2WbJob(businessId: String?) {
    // A null businessId is put into the model unchanged.
    val model = UpdateIdModel(businessId)
    val response = httpManager.service.deleteProject2Wb(model)
    if (response.isSuccess) {
        // Reload the workbench project milestones after removal
        getWbProjectMilepost()
    } else {
        if (response.isTokenError) {
            this.state.value = ApiState.tokenError()
        } else {
            this.state.value = ApiState.error(response.status, response.message)
        }
    }
}
