/*
 * Builds an approval request that asks to set a task to status 3. It passes the request to the
 * task view model together with the action's status and list position.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.google.gson.Gson

class SubmitApproveHandler(
    private val fragment: WorkingFragment,
    private val approveAction: ApproveActionModel
) : () -> Unit {
    override fun invoke() {
        val submitTaskApproveModel = SubmitTaskApproveModel()
        submitTaskApproveModel.businessId = approveAction.projectId
        submitTaskApproveModel.businessExtId = approveAction.taskId
        // The business data is a JSON object holding the task id and status 3.
        submitTaskApproveModel.businessData =
            Gson().toJson(mapOf("id" to approveAction.taskId, "status" to 3))
        submitTaskApproveModel.businessActionType = 1
        submitTaskApproveModel.submitterType = 1

        // A null status or position falls back to 0.
        fragment.taskVM.commitApproveInfo(
            submitTaskApproveModel,
            approveAction.status ?: 0,
            approveAction.position ?: 0
        )
    }
}
