/*
 * Submits an approval request to move the current objective into the given cycle, rather than
 * moving it at once.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.MoveObj
import com.google.gson.Gson

// 提交审批
internal class MoveObjApprovalAction(
    private val activity: OKRDetailsActivity,
    private val cycleInfo: CycleInfo
) : () -> Unit {

    override fun invoke() {
        with(SubmitApproveModel()) {
            businessId = activity.pojo.id
            submitterType = 1
            businessActionType = 5
            // Unlike the delete request, the business data here is the JSON of a MoveObj that
            // holds the target id and the cycle id.
            businessData = Gson().toJson(MoveObj(activity.targetId, cycleInfo.id.toString()))
            appointRemark = "移动OKR"
            activity.okrVm.commitApproveInfo(this)
        }
    }
}
