/*
 * Builds an approval submission for the activity's current task and passes it to the task view
 * model; the payload is only the task id as JSON.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.google.gson.Gson

class CommitApproveDetail(private val activity: TaskDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val approveModel = SubmitTaskApproveModel()
        approveModel.businessId = activity.taskDetailsModel.projectId
        approveModel.businessExtId = activity.taskId
        approveModel.businessData = Gson().toJson(mapOf("id" to activity.taskId))
        // Action type 3 goes with the id-only payload; the sibling submitters use 1 and 2.
        approveModel.businessActionType = 3
        approveModel.submitterType = 1
        activity.taskVM.commitApproveInfo(approveModel)
    }
}
