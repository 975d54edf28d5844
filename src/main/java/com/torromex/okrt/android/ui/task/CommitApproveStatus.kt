/*
 * Submits an approval request for the current task whose payload holds the task id together with a
 * fixed status value.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.google.gson.Gson

class CommitApproveStatus(private val activity: TaskDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val approveModel = SubmitTaskApproveModel()
        approveModel.businessId = activity.taskDetailsModel.projectId
        approveModel.businessExtId = activity.taskId
        // The status value 3 is fixed here, whatever the task's current status is, and is paired
        // with the task id, e.g. {"id":…,"status":3}.
        approveModel.businessData = Gson().toJson(
            mapOf(
                "id" to activity.taskId,
                "status" to 3
            )
        )
        approveModel.businessActionType = 1
        approveModel.submitterType = 1
        activity.taskVM.commitApproveInfo(approveModel)
    }
}
