/*
 * Submits an approval request to delete the current objective rather than deleting it at once; the
 * objective's id serves as both the business id and the business data.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.SubmitApproveModel

// 提交审批
internal class DeleteObjApprovalAction(private val activity: OKRDetailsActivity) : () -> Unit {
    override fun invoke() {
        with(SubmitApproveModel()) {
            businessId = activity.pojo.id
            submitterType = 1
            businessActionType = 3
            businessData = activity.pojo.id.toString()
            appointRemark = "删除OKR"
            activity.okrVm.commitApproveInfo(this)
        }
    }
}
