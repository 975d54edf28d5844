/*
 * Builds an approval submission for the current task and sends it through commitApproveInfo. The
 * project id goes in as businessId, the task id as businessExtId, and the loaded approval action
 * as businessActionType.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.SubmitTaskApproveModel

class WithdrawTaskApprovalAction(private val taskActivity: TaskDetailsActivity) : () -> Unit {
    override fun invoke() {
        // businessActionType is null when the approval details or their processDynamic are not
        // loaded.
        val submitTaskApproveModel = SubmitTaskApproveModel().let {
            it.businessId = taskActivity.taskDetailsModel.projectId
            it.businessExtId = taskActivity.taskId
            it.businessActionType = taskActivity.approveDetailsModel?.processDynamic?.action
            // Every submission made here carries submitterType 4.
            it.submitterType = 4
            it
        }
        taskActivity.taskVM.commitApproveInfo(submitTaskApproveModel)
    }
}
