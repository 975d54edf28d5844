/*
 * Dispatches the OKR details menu by item index. Each index checks the activity's permission flags
 * and then either shows a toast or opens a dialog or screen. Each dialog gets a handler that acts
 * back on the activity. Most actions need canModify, and several also need canChange. Indexes
 * outside 0 to 8 do nothing.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.content.Intent
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyWeightDialog
import com.torromex.okrt.android.ui.dialog.MoveOrCopyObjDialog
import com.torromex.okrt.android.ui.dialog.UpdateOkrPowerDialog
import com.torromex.okrt.android.ui.main.okr.OkrSharerActivity
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceOkrIndex
import com.google.gson.Gson

class OKRDetailsMenuClick(private val activity:OKRDetailsActivity):Function1<Int,Unit> {
    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                // Weights can be edited when the user has both canModify and canChange, or when
                // approvePower alone is set.
                if ((activity.canModify && activity.canChange) || activity.approvePower) {
                    //修改权重
                    val resultJson = Gson().toJson(activity.pojo.keyresultsList)
                    ModifyWeightDialog.newInstance(resultJson).apply {
                        callback = UpdateWeightHandler(this@OKRDetailsMenuClick.activity)
                    }.show(activity.supportFragmentManager)
                } else {
                    activity.showToast("你无权限修改")
                }
            }
            1 -> {
                if ((activity.canModify && activity.canChange) || activity.approvePower) {
                    // At most ten key results are allowed: with nine the add dialog opens, and
                    // with ten a toast refuses.
                    if (activity.pojo.keyresultsList.size < 10) {
                        AddRelationDialog.newInstance().apply {
                            // The dialog gets the activity's unit strings added to its own list
                            // before it is shown.
                            stringUnit.addAll(this@OKRDetailsMenuClick.activity.stringUnit)
                            callback = AddKrHandler(this@OKRDetailsMenuClick.activity)
                        }.show(activity.supportFragmentManager)
                    } else {
                        activity.showToast("关键结果不能超过10个")
                    }
                } else {
                    activity.showToast("您没有操作权限")
                }

            }
            2 -> {
                val intent = Intent(activity, OkrSharerActivity::class.java)
                intent.putExtra("targetId", activity.targetId)
                intent.putExtra("canModify", activity.canModify)
                // The sharer screen's result returns to the activity's onActivityResult with
                // request code 53.
                activity.startActivityForResult(intent, 53)
            }
            3 -> {
                // Editing permissions needs only canModify, not canChange;
                // ObjDetailsRefreshCallback reloads the details when the dialog reports a change.
                if (activity.canModify) {
                    UpdateOkrPowerDialog.newInstance(activity.targetId)
                        .apply {
                            callback = ObjDetailsRefreshCallback(this@OKRDetailsMenuClick.activity)
                        }.show(activity.supportFragmentManager)
                } else {
                    activity.showToast("您没有操作权限")
                }
            }
            4 -> {   //绩效管理
                // Opens performance management with no permission check.
                ActivityPerformanceOkrIndex.open(activity, activity.targetId)
            }
            5 -> {
                if (activity.canModify) {
                    // Copy uses mode 0 and needs only canModify, while move uses mode 1 and also
                    // needs canChange; both pass the cycle id.
                    MoveOrCopyObjDialog.newInstance(0, activity.pojo.cycleId).apply {
                        callback = CopyObjHandler(this@OKRDetailsMenuClick.activity)
                    }.show(activity.supportFragmentManager)
                } else {
                    activity.showToast("您没有操作权限")
                }
            }
            6 -> {
                if (activity.canModify) {
                    if (!activity.canChange) {
                        activity.showToast("审批中，无法操作OKR")
                    } else {
                        MoveOrCopyObjDialog.newInstance(1, activity.pojo.cycleId).apply {
                            callback = MoveObjHandler(this@OKRDetailsMenuClick.activity)
                        }.show(activity.supportFragmentManager)
                    }
                } else {
                    activity.showToast("您没有操作权限")
                }
            }
            7 -> {
                if (activity.canModify) {
                    if (!activity.canChange) {
                        activity.showToast("审批中，无法操作OKR")
                    } else {
                        // Transfer uses mode 2 with the objective id instead of the cycle id, and
                        // its handler is set on callbackId rather than callback.
                        MoveOrCopyObjDialog.newInstance(2, activity.pojo.id).apply {
                            callbackId = TransferObjHandler(this@OKRDetailsMenuClick.activity)
                        }.show(activity.supportFragmentManager)
                    }
                } else {
                    activity.showToast("您没有操作权限")
                }
            }
            8 -> {  //删除OKR
                if (activity.canModify) {
                    if (!activity.canChange) {
                        activity.showToast("审批中，无法操作OKR")
                    } else {
                        // The approval route is possible only when the global approval setting's
                        // onOff is 0.
                        val isShow =
                            MyApplication.approveInfoModel?.onOff != null &&
                                    MyApplication.approveInfoModel?.onOff == 0
                        // Deletion goes to approval when processState is 1 and
                        // businessApprovalPassHistory is not 0, where a null history also counts
                        // as not 0. Example: onOff 0, processState 1 and history 1 give the
                        // approval dialog, while history 0 gives the plain delete confirmation.
                        if (isShow && activity.pojo.processState != null && activity.pojo.processState == 1 && !(activity.pojo.objectivesProcessDataDto != null && activity.pojo.objectivesProcessDataDto?.businessApprovalPassHistory != null && activity.pojo.objectivesProcessDataDto?.businessApprovalPassHistory == 0)) {
                            // The hint names the appointed user, or a fixed fallback text when no
                            // appointed user name exists.
                            val format =
                                String.format(
                                    activity.resources.getString(R.string.approve_delete_ensure_hint),
                                    if (MyApplication.approveInfoModel != null &&
                                        MyApplication.approveInfoModel?.appointUserName != null
                                    )
                                        MyApplication.approveInfoModel?.appointUserName
                                    else
                                        "无指定人"
                                )
                            MeetingSkipOverDialog.newInstance("是否提交审批？", format)
                                .apply {
                                    // Confirming submits the deletion through
                                    // DeleteObjApprovalAction instead of deleting directly.
                                    sureCallback = DeleteObjApprovalAction(this@OKRDetailsMenuClick.activity)

                                }.show(activity.supportFragmentManager)
                        } else {
                            MeetingSkipOverDialog.newInstance("是否删除OKR?", "")
                                .apply {
                                    sureCallback = DeleteObjAction(this@OKRDetailsMenuClick.activity)

                                }.show(activity.supportFragmentManager)
                        }
                    }

                } else {
                    activity.showToast("您没有操作权限")
                }
            }
        }
    }

}
