/*
 * Transfers the objective to a user using the same check as the move handler: when approval is on,
 * the process state is 1 and the pass history is not 0, a dialog offers to submit a transfer
 * approval instead.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog

// 转让
internal class TransferObjHandler(private val activity: OKRDetailsActivity) : (String) -> Unit {

    override fun invoke(user: String) {
        //满足条件时先弹窗确认是否提交审批
        val needApproval = MyApplication.approveInfoModel?.onOff == 0
        if (needApproval) {
            if (activity.pojo.processState ==1
                    && activity.pojo.objectivesProcessDataDto?.businessApprovalPassHistory!=0) {
                val hint = activity.resources.getString(R.string.approve_info_ensure_hint).format(
                    MyApplication.approveInfoModel?.appointUserName ?: "无指定人"
                )
                MeetingSkipOverDialog.newInstance("是否提交审批？", hint)
                        .apply {
                            sureCallback = TransferObjApprovalAction(this@TransferObjHandler.activity, user)
                            show(this@TransferObjHandler.activity.supportFragmentManager)
                            // This return leaves invoke itself, so transferObj is not called once
                            // the dialog is shown.
                            return
                        }
            }
        }
        activity.okrVm.transferObj(activity.targetId, user)
    }
}
