/*
 * Moves the objective to another cycle. When approval is switched on and the objective's process
 * state and history meet the check, it first shows a confirmation dialog whose confirm button
 * submits a move approval instead.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog

// 移动
internal class MoveObjHandler(private val activity: OKRDetailsActivity) : (CycleInfo, String) -> Unit {
    override fun invoke(cycleInfo: CycleInfo, ignored: String) {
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
                            sureCallback = MoveObjApprovalAction(this@MoveObjHandler.activity, cycleInfo)
                            show(this@MoveObjHandler.activity.supportFragmentManager)
                            // This returns from invoke, not just from apply, so moveObj below is
                            // skipped once the dialog is shown.
                            return
                        }
            }
        }
        activity.okrVm.moveObj(activity.targetId, cycleInfo.id.toString())

    }
}
