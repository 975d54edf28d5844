/*
 * Submits an approval request to transfer the current objective to the given user, rather than
 * transferring it at once.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.TransferObj
import com.google.gson.Gson

internal class TransferObjApprovalAction(
    private val activity: OKRDetailsActivity,
    private val user: String
) : () -> Unit {
    override fun invoke() {
        with(SubmitApproveModel()) {
            businessId = activity.pojo.id
            submitterType = 1
            businessActionType = 6
            // The business data is the JSON of a TransferObj that pairs the target id with the
            // user string, unchanged.
            businessData = Gson().toJson(TransferObj(activity.targetId, user))
            appointRemark = "转让OKR"
            activity.okrVm.commitApproveInfo(this)
        }
    }
}
