/*
 * Sends an approval with fixed business type and operation values, built from the hosting task
 * activity's approval process and task details, through the activity's view model each time it is
 * invoked.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.ApproveProcessRequestModel

class PassTaskApprovalAction(private val taskActivity: TaskDetailsActivity) : () -> Unit {
    override fun invoke() {
        val approveProcessRequestModel = ApproveProcessRequestModel().let {
            it.spNo = taskActivity.approveDetailsModel?.process?.spNo
            it.businessId = taskActivity.taskDetailsModel.projectId
            it.businessType = "3"
            it.content = ""
            it.operationContent = "通过审批"
            it.operationStatus = 3
            it.businessExtId = taskActivity.taskId
            it
        }
        taskActivity.taskVM.approveProcess(approveProcessRequestModel)
    }
}
