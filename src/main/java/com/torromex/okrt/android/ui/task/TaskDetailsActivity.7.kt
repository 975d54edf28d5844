package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyRelatedProcessDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.dialog.TaskTypeDialog
import com.torromex.okrt.android.ui.main.okr.popup.TaskDetailMenuPopup
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

// Click routing for the task detail screen: opens the matching dialog, calendar or
// work-time screen for each view, running the approval status check before most actions.
class TaskDetailsActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityDetailsTaskBinding
    lateinit var taskDetailsModel: TaskDetailsModel
    lateinit var cycleId: String
    lateinit var remindId: String
    private var remindType: Int = 0
    private var cycleType: Int = 0
    var processList: MutableList<ProcessListModel> = mutableListOf()
    var taskFieldDictionary: TaskFieldDictionary? = null
    private var levelPriority: PriorityDictionaryListModel? = null
    private var taskId: String = ""
    private var originatorId: String = ""
    private var chargeUserId: MutableList<String> = mutableListOf()
    private var taskPermission: MutableList<Int>? = null
    lateinit var dialog: CustomCalendar
    private var startTime: Long? = null
    private var endTime: Long? = null
    private lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog
    private lateinit var taskTypeDialog: TaskTypeDialog
    lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    private lateinit var relatedProcessDialog: ModifyRelatedProcessDialog

    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>

    companion object

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_task_type -> {
                // Every branch that edits the task returns here first when checkApprovalStatus()
                // is false. Back, show/hide more, follow and the approval buttons skip this check.
                if (checkApprovalStatus().not()) return
                taskTypeDialog =
                    TaskTypeDialog.getInstance(taskDetailsModel.keyId, taskDetailsModel.projectId)
                taskTypeDialog.setCallback(typeCallback(this))
                taskTypeDialog.show(supportFragmentManager)
            }
            // 点击关联KR
            R.id.ll_related_info -> {
                if (checkApprovalStatus().not()) return
                initRelated2KrPopup()
            }
            R.id.view_temp_desc, R.id.fl_desc -> {
                if (checkApprovalStatus().not()) return
                var description = taskDetailsModel.information
                // A null or empty description is normalised to "" so the dialog always gets a
                // non-null string.
                if (description.isNullOrEmpty()) description = ""
                // This is true only when taskPermission is non-null and contains the task's
                // taskOperationPermission. A null list gives false.
                val temp = (taskPermission?.contains(taskDetailsModel.taskOperationPermission) == true)
                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("描述", description, temp)
                editHtmlBoxDialog.setCallback(descriptionCallback(this))
                editHtmlBoxDialog.show(supportFragmentManager)
            }
            // 优先级
            R.id.ll_temp_priority -> {
                if (checkApprovalStatus().not()) return
                //自定义
                val selectedData = taskFieldDictionary?.priorityDictionaryList?.map { i -> i.value }
                    ?.toMutableList()
                // This is -1 when the current priority value is not in the dictionary, and null
                // when the dictionary itself is null.
                val selectIndex = selectedData?.indexOf(levelPriority?.value)
                // This requires the priority dictionary to be loaded; a null dictionary or list
                // throws here.
                val mList =
                    taskFieldDictionary?.priorityDictionaryList?.map { i -> i.value }?.toTypedArray()!!
                // Names and colours come from the same list in the same order, so index i of each
                // refers to one entry. Each colour must be non-null and parseable by
                // Color.parseColor, for example "#FF0000", or this throws.
                val mColorList =
                    taskFieldDictionary?.priorityDictionaryList?.map { i -> Color.parseColor(i.colour!!) }
                val dialogs = CustomMutiMenusDialog.newInstance(mList, selectIndex, null, mColorList)
                dialogs.setCallback(priorityCallback(this))
                dialogs.show(supportFragmentManager)
            }
            // 标签
            R.id.ll_temp_label -> {
                if (checkApprovalStatus().not()) return
                val labelList = taskFieldDictionary?.labelDictionaryList
                val labelDialog: LabelChoiceDialog =
                    LabelChoiceDialog.newInstance(labelList, taskDetailsModel.labelArray)
                labelDialog.setCallback(labelCallback(this))
                labelDialog.show(supportFragmentManager)
            }
            // 关联流程
            R.id.ll_process_info -> {
                if (checkApprovalStatus().not()) return
                val data = ArrayList<String>()
                for (i in processList) {
                    // Null names become "" instead of being dropped, so each position in data
                    // still matches the same position in processList.
                    data.add(i.name ?: "")
                }
                // The preselected index is the position of the shown process name, or -1 when it
                // matches no entry.
                relatedProcessDialog =
                    ModifyRelatedProcessDialog.newInstance(
                        data.indexOf(binding.tdaProcessName.text),
                        data
                    )
                relatedProcessDialog.setCallback(processCallback(this))
                relatedProcessDialog.show(supportFragmentManager)
            }
            // 负责人
            R.id.ll_temp_principal, R.id.ll_tda_principal -> {
                if (checkApprovalStatus().not()) return
                val singleDialog: ContactDialog =
                    ContactDialog.getInstance(1, originatorId)
                singleDialog.setCallback(principalCallback(this))
                singleDialog.show(supportFragmentManager)
            }
            // 协作人
            R.id.ll_temp_collaborator_num, R.id.ll_tda_collaborator_num -> {
                if (checkApprovalStatus().not()) return
                val dialogs: ContactDialog =
                    ContactDialog.getInstance(2, chargeUserId.toString())
                dialogs.setCallback(collaboratorCallback(this))
                dialogs.show(supportFragmentManager)
            }
            // 开始时间
            R.id.tda_start_time -> {
                if (checkApprovalStatus().not()) return
                // The same dialog field is reused by the start and end pickers. The first argument
                // is true for start and false for end, and both bounds are passed in either case.
                dialog =
                    CustomCalendar.newInstance(
                        true,
                        startTime,
                        endTime
                    )
                dialog.setCallback(startTimeCallback(this))
                dialog.show(supportFragmentManager)
            }
            // 结束时间
            R.id.tda_end_time -> {
                if (checkApprovalStatus().not()) return
                dialog =
                    CustomCalendar.newInstance(
                        false,
                        startTime,
                        endTime
                    )
                dialog.setCallback(endTimeCallback(this))
                dialog.show(supportFragmentManager)
            }
            // 重复方式
            R.id.ll_temp_repeat_way, R.id.ll_tda_repeat_way -> {
                if (checkApprovalStatus().not()) return
                val repeatDialog = TaskRepeatDialog.getInstance(
                    taskId,
                    cycleId,
                    cycleType,
                    taskDetailsModel.cycleDate
                )
                repeatDialog.setCallback(repeatCallback(this))
                repeatDialog.show(supportFragmentManager)
            }
            //提醒方式
            R.id.ll_temp_remind_way, R.id.ll_tda_remind_way -> {
                if (checkApprovalStatus().not()) return
                val remindDialog = TaskRemindDialog.getInstance(
                    remindId, remindType, taskId, taskDetailsModel.remindDate?.customDate,
                    taskDetailsModel.remindDate?.dateType, taskDetailsModel.remindDate?.number,
                    taskDetailsModel.remindDate?.numberType
                )
                remindDialog.setCallback(remindCallback(this))
                remindDialog.show(supportFragmentManager)
            }
            // 返回
            R.id.back -> {
                finish()
            }
            // 更多
            R.id.tda_modify -> {
                if (checkApprovalStatus().not()) return
                // Positions 0, 1 and 2 must stay in step with the item order of
                // TaskDetailMenuPopup.
                val listener = TaskDetailMenuPopup.OnItemClickListener { position ->
                    when (position) {
                        //改派
                        0 -> {
                            val dialog = TaskAllocationDialog.getInstance()
                            dialog.setCallback(allocationCallback(this))
                            dialog.show(supportFragmentManager)
                        }
                        //复制
                        1 -> {
                            // A sticky post is kept for subscribers that register later, so
                            // AddTaskActivity can still receive it when it starts after this call.
                            EventBus.getDefault().postSticky(taskDetailsModel.copy())
                            startActivity(Intent(this, AddTaskActivity::class.java))
                        }
                        //删除
                        2 -> {
                            MeetingSkipOverDialog.newInstance(
                                dialogTitle = "是否删除任务？",
                                dialogDetails = "删除任务：${taskDetailsModel.title}后不可恢复"
                            ).apply {
                                // Inside apply, `this` is the dialog, so the activity has to be
                                // named explicitly.
                                setSureCallback(deleteCallback(activity = this@TaskDetailsActivity))
                            }.show(supportFragmentManager)
                        }
                    }
                }
                TaskDetailMenuPopup(this, binding.tdaModify, listener)
            }
            // 状态
            R.id.tda_status -> {
                if (checkApprovalStatus().not()) return
                // A null status is passed as -1.
                val index = taskDetailsModel.status ?: -1
                modifyTaskStatusDialog =
                    ModifyTaskStatusDialog.newInstance(index, taskDetailsModel.businessType)
                modifyTaskStatusDialog.setCallback(statusCallback(this))
                modifyTaskStatusDialog.show(supportFragmentManager)
            }
            // 计划耗时
            R.id.ll_tda_plan_time -> {
                if (checkApprovalStatus().not()) return
                // Both work-time rows open the same screen. The "type" extra tells them apart: 0
                // for planned time, 1 for work hours.
                val intent = Intent(this, WorkTimeDetailsActivity::class.java)
                intent.putExtra("type", 0) //耗时
                intent.putExtra("taskId", taskDetailsModel.id)
                val gson = Gson()
                // The statistics are sent as a JSON string extra. Launching through
                // startWorkTimeActivity delivers its result back to this activity.
                val workingHoursStatistics = gson.toJson(taskDetailsModel.taskWorkingHoursStatistics)
                intent.putExtra("workingHoursStatistics", workingHoursStatistics)
                startWorkTimeActivity.launch(intent)
            }
            //工时详情
            R.id.ll_tda_work_time -> {
                if (checkApprovalStatus().not()) return
                val intent = Intent(this, WorkTimeDetailsActivity::class.java)
                intent.putExtra("type", 1) //工时
                intent.putExtra("taskId", taskDetailsModel.id)
                val gson = Gson()
                val workingHoursStatistics = gson.toJson(taskDetailsModel.taskWorkingHoursStatistics)
                intent.putExtra("workingHoursStatistics", workingHoursStatistics)
                startWorkTimeActivity.launch(intent)
            }
            // Show and hide are exact mirror images, so each must undo the other's three
            // visibility changes. They only change views, so no approval check runs.
            R.id.show_more -> {
                binding.showMore.gone()
                binding.llShowMore.visible()
                binding.hideMore.visible()
            }
            //收起
            R.id.hide_more -> {
                binding.showMore.visible()
                binding.llShowMore.gone()
                binding.hideMore.gone()
            }
            //私密任务
            R.id.ll_private_info -> {
                if (checkApprovalStatus().not()) return
                showModifyPrivate()
            }
            //关注
            R.id.iv_follow -> {
                // Only 0 sends "follow". Any other value sends "cancel".
                val follow = taskDetailsModel.follow
                if (follow == 0) { //关注
                    taskVM.updateFollowTask("follow", taskDetailsModel.id.toString())
                } else {//取消关注
                    taskVM.updateFollowTask("cancel", taskDetailsModel.id.toString())
                }
            }
            // The refuse, pass and withdraw approval actions run without checkApprovalStatus().
            R.id.tv_refuse -> {
                showRefuseDialog()
            }
            R.id.tv_pass_approve -> {
                // Passing the approval only happens after the user confirms in this dialog.
                val title = "是否通过审批？"
                val dialog = MeetingSkipOverDialog.newInstance(title, "")
                dialog.setSureCallback(passApproveCallback(this))
                dialog.show(supportFragmentManager)
            }
            R.id.tv_cancel_approve -> {
                val title = "是否撤回审批？"
                val details = "撤回后可修改OKR内容后再次提交审批"
                val dialog = MeetingSkipOverDialog.newInstance(title, details)
                dialog.setSureCallback(cancelApproveCallback(this))
                dialog.show(supportFragmentManager)
            }

        }
    }

}
