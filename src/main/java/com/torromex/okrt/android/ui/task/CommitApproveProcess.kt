/*
 * Builds and submits an approval request for the activity's current task, like the other
 * submitters in this package. It differs in its action type and in a payload that carries the
 * task's process id.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.ProcessIdModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.google.gson.Gson

class CommitApproveProcess(private val activity: TaskDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val approveModel = SubmitTaskApproveModel()
        approveModel.businessId = activity.taskDetailsModel.projectId
        approveModel.businessExtId = activity.taskId
        // Gson serializes a ProcessIdModel built from the task's processId and the task id, so the
        // JSON keys follow that class's fields.
        approveModel.businessData = Gson().toJson(
            ProcessIdModel(
                activity.taskDetailsModel.processId,
                activity.taskId
            )
        )
        approveModel.businessActionType = 2
        approveModel.submitterType = 1
        activity.taskVM.commitApproveInfo(approveModel)
    }
}
