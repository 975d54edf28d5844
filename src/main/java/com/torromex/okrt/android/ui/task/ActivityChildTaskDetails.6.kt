package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.main.okr.popup.TaskDetailMenuPopup
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson

// Detail screen of a child task. The click handling opens the description, date, remind,
// repeat, status, principal, collaborator and priority dialogs, and starts the work-time screens.
class ActivityChildTaskDetails  : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityChildDetailsTaskBinding
    lateinit var taskDetailsModel: TaskDetailsModel
    var taskFieldDictionary: TaskFieldDictionary? = null
    private var taskId = ""
    private var originatorId = ""
    /**
     * Starts empty so toString() below yields "[]" before any collaborators are known.
     */
    private var chargeUserId: List<String> = ArrayList()
    private var taskPermission: List<Int>? = null
    var levelPriority: PriorityDictionaryListModel? = null
    /**
     * 7 is the custom reminder type, which stores a specific date instead of counts.
     */
    var remindType = 0
    private lateinit var cycleId: String
    private lateinit var remindId: String
    var cycleType = 0
    /**
     * null means no start date is set. The start and end checks below compare these directly with
     * the calendar result.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>


    /**
     * Records which date was being cleared when a project task asked for its Gantt count: 1 for
     * the start date, 2 for the end date, 0 if neither. The code that handles that count's
     * response can read it to tell which date to act on.
     */
    private var isStartTime=0


    private lateinit var dialog: CustomCalendar

    private lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog

    private lateinit var editHtmlBoxDialog: EditHtmlBoxDialog

    override fun onClick(v: View?) {
        when (v?.id) {

            //描述修改
            R.id.view_temp_desc,
            R.id.fl_desc -> {
                // A null description opens the editor empty.
                val model = taskDetailsModel.information ?: ""
                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance(
                    "描述",
                    model,
                    taskPermission?.contains(taskDetailsModel.taskOperationPermission) == true
                )
                editHtmlBoxDialog.setCallback {
                    // Blank or whitespace-only text is ignored, so the description cannot be
                    // emptied here. Non-blank text is stored and sent untrimmed.
                    if (!TextUtils.isEmpty(it.trim())) {
                        taskDetailsModel.information = it
                        taskVM.updateTaskInfo(taskId_2!!, it)
                        binding.tvTempDesc.setHtml(it)
                    }
                }
                editHtmlBoxDialog.show(supportFragmentManager)
            }
            R.id.ll_temp_priority -> {
                //优先级
                val levelPriorityIndex =
                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }
                        ?.toMutableList()?.indexOf(levelPriority?.value)

                // Throws if the dictionary or its list is null, or if any colour is null.
                // Color.parseColor also throws IllegalArgumentException on a colour string it
                // cannot parse.
                val customDialog = CustomMutiMenusDialog.newInstance(
                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!,
                    levelPriorityIndex, null,
                    taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor(it.colour!!) })

                customDialog.setCallback {
                    val model: PriorityDictionaryListModel? =
                        taskFieldDictionary?.priorityDictionaryList?.getOrNull(it)
                    levelPriority = model
                    binding.tvTempPriority.text = levelPriority?.value ?: ""
                    fieldAdapter.setList(fieldList)
                    levelPriority?.id?.let {
                        taskVM.updateTaskPriority(taskId_2!!, it)
                    }

                }
                customDialog.show(supportFragmentManager)
            }

            R.id.ll_tda_principal -> {
                //负责人
                val dialog = ContactDialog.getInstance(1, originatorId)
                dialog.setCallback {
                    if (it.isEmpty()) {
                        // required == 0 is what marks the executor as mandatory, judging by the
                        // toast. If the dictionary or the field is missing, null == 0 is false, so
                        // clearing is allowed.
                        val inputPersonRequired =
                            taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "executor" }
                                ?.firstOrNull()?.required == 0
                        if (inputPersonRequired && it.isEmpty()) {
                            showToast("任务负责人不可清空")
                        } else {
                            showPrincipal(null)
                        }
                    } else {
                        showPrincipal(Gson().toJson(it))
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ll_tda_collaborator_num -> {
                //协作人
                val dialog = ContactDialog.getInstance(2, chargeUserId.toString())
                dialog.setCallback {
                    val involvesRequired =
                        taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "involves" }
                            ?.firstOrNull()?.required == 0
                    if (involvesRequired && it.isEmpty()) {
                        showToast("请添加任务协作人")
                    } else {
                        showCharges(Gson().toJson(it))
                    }

                }
                dialog.show(supportFragmentManager)
            }
            //开始时间
            R.id.tda_start_time -> {
                //开始时间
                dialog = CustomCalendar.newInstance(true, startTime, endTime)
                dialog.setCallback {cal->
                    val startTimeRequired =
                        taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "startDate" }
                            ?.firstOrNull()?.required == 0
                    // A null calendar result means the user cleared the date.
                    if (startTimeRequired && cal == null) {
                        showToast("请添加任务开始时间")
                    } else {

                        if (cal != null) {
                            // With no end date, any start is accepted.
                            if (endTime == null) {
                                binding.tdaStartTime.text = DateTimeUtils.getDateShow(cal)
                                startTime = cal
                                taskVM.updateTaskDateTime(
                                    taskId_2!!,
                                    "",
                                    DateTimeUtils.conversion2Min(cal),
                                    1
                                )
                            } else {
                                // An end time of 0 rejects every start time, unlike a null end
                                // time, which accepts any start.
                                if (endTime == 0L) {
                                    showToast("开始时间不能大于结束时间")
                                } else {
                                    // The check is strict, so a start equal to the end is refused.
                                    // Type 1 sends only the start, with the end argument left
                                    // empty.
                                    if (cal < endTime!!) {
                                        binding.tdaStartTime.text = DateTimeUtils.getDateShow(cal)
                                        startTime = cal
                                        taskVM.updateTaskDateTime(
                                            taskId_2!!,
                                            "",
                                            DateTimeUtils.conversion2Min(cal),
                                            1
                                        )
                                    } else {
                                        showToast("开始时间不能大于结束时间")
                                    }

                                }
                            }

                        } else {
                            // Clearing a date on a task without a project name resets the field
                            // locally and sends a delete only if a start date was stored. A task
                            // with a project instead requests getGanChartNum and flags isStartTime
                            // = 1, leaving the label and startTime unchanged here.
                            if (taskDetailsModel.projectName.isNullOrBlank()

                            ) {
                                binding.tdaStartTime.hint = resources.getString(R.string.start_time)
                                startTime = null
                                if (!taskDetailsModel.startDate.isNullOrEmpty()) {
                                    taskVM.deleteTaskDate(taskId_2!!, 1)
                                }

                            }else{
                                if (!taskDetailsModel.startDate.isNullOrEmpty()) {
                                    taskVM.getGanChartNum(taskId_2!!)
                                    isStartTime=1
                                }
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.tda_end_time,
            R.id.ll_temp_end_time -> {
                //结束时间
                dialog = CustomCalendar.newInstance(false, startTime, endTime)
                dialog.setCallback {
                    val endTimeRequired =
                        taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "endDate" }
                            ?.firstOrNull()?.required == 0
                    if (endTimeRequired && it == null) {
                        showToast("请添加任务结束时间")
                    } else {

                        if (it != null) {
                            if (startTime == null) {
                                endTime = it
                                binding.tdaEndTime.text = DateTimeUtils.getDateShow(it)
                                binding.tdaTempEndTime.text = DateTimeUtils.getDateShow(it)
                                taskVM.updateTaskDateTime(
                                    taskId_2!!,
                                    DateTimeUtils.conversion2Min(it),
                                    "",
                                    2
                                )

                            } else {
                                // The check is strict here too: the end must be later than the
                                // start, and an equal value is refused. Type 2 sends only the end.
                                if (startTime!! < it) {
                                    endTime = it
                                    binding.tdaEndTime.text = DateTimeUtils.getDateShow(it)
                                    binding.tdaTempEndTime.text = DateTimeUtils.getDateShow(it)
                                    taskVM.updateTaskDateTime(
                                        taskId_2!!,
                                        DateTimeUtils.conversion2Min(it),
                                        "",
                                        2
                                    )
                                } else {
                                    showToast("结束时间不能小于开始时间")
                                }
                            }
                        } else {
                            // Same split as for the start date. Only tasks without a project clear
                            // locally, and the delete is sent only if an end date was stored.
                            // Project tasks request the Gantt count and flag isStartTime = 2.
                            if (taskDetailsModel.projectName.isNullOrBlank()

                            ) {
                                binding.tdaEndTime.hint = resources.getString(R.string.end_time)
                                // The start field gets a hint on clear, but the second end label
                                // is blanked to "" directly.
                                binding.tdaTempEndTime.text = ""
                                endTime = null
                                if (!taskDetailsModel.endDate.isNullOrEmpty()) {
                                    taskVM.deleteTaskDate(taskId_2!!, 2)
                                }
                            }else{
                                if (!taskDetailsModel.endDate.isNullOrEmpty()) {
                                    taskVM.getGanChartNum(taskId_2!!)
                                    isStartTime=2
                                }
                            }
                        }
                    }

                }
                dialog.show(supportFragmentManager)
            }

            //重复
            R.id.ll_tda_repeat_way -> {
                //重复
                val dialog =
                    TaskRepeatDialog.getInstance(
                        taskId,
                        cycleId,
                        cycleType,
                        taskDetailsModel.cycleDate
                    )
                dialog.setCallback { id, type, data ->
                    cycleId = id.toString()
                    // A null type from the dialog falls back to 1.
                    cycleType = type ?: 1
                    val cycleDate = CycleDateModel().apply {
                        this.type = type
                    }
                    // Only custom type 7 keeps the existing cycleDate. Any other type drops it,
                    // and it is replaced below only when data is supplied.
                    if (type != 7) {
                        taskDetailsModel.cycleDate = null
                    }
                    if (data != null) {
                        cycleDate.id = data.id
                        cycleDate.customCycleNum = data.customCycleNum
                        cycleDate.taskId = data.taskId
                        cycleDate.customType = data.customType
                        cycleDate.customInterval = data.customInterval
                        taskDetailsModel.cycleDate = cycleDate
                    }
                    showCycleType(cycleDate)
                    refreshComment()
                }
                dialog.show(supportFragmentManager)
            }
            //提醒方式
            R.id.ll_temp_remind_way,
            R.id.ll_tda_remind_way -> {
                //提醒方式
                val dialog =
                    TaskRemindDialog.getInstance(
                        remindId,
                        remindType,
                        taskId,
                        taskDetailsModel.remindDate?.customDate,
                        taskDetailsModel.remindDate?.dateType,
                        taskDetailsModel.remindDate?.number,
                        taskDetailsModel.remindDate?.numberType
                    )
                dialog.setCallback { id, type, customDate, dateCount, timeCount ->
                    remindId = id
                    remindType = type
                    // For non-custom types, both counts are passed one lower to showRemindType, so
                    // a dateCount of 3 becomes 2. A null count stays null.
                    if (remindType != 7) {
                        taskDetailsModel.remindDate?.customDate = ""
                        taskDetailsModel.remindDate?.dateType = remindType
                        taskDetailsModel.remindDate?.number = dateCount
                        taskDetailsModel.remindDate?.numberType = timeCount
                        showRemindType(remindType, dateCount?.minus(1), timeCount?.minus(1))
                    } else {
                        if (customDate != null) {
                            val customRemindTime = customDate
                            // A custom reminder updates the labels only when there is no start
                            // time or the reminder falls strictly after it. The stored customDate
                            // below is still overwritten in either case.
                            if (startTime == null ) {
                                binding.tdaRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)
                                binding.tdaTempRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)

                            } else {
                                if (startTime!!<customRemindTime) {
                                    binding.tdaRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)
                                    binding.tdaTempRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)

                                }
                            }
                            // Stored as text in "yyyy-MM-dd HH:mm:ss". If remindDate is null, the
                            // safe calls store nothing.
                            taskDetailsModel.remindDate?.customDate =
                                DateTimeUtils.conversionTime(
                                    customRemindTime,
                                    "yyyy-MM-dd HH:mm:ss"
                                )

                        }

                    }
                    refreshComment()

                }
                dialog.show(supportFragmentManager)
            }
            R.id.back -> {
                finish()
            }
            R.id.tda_modify -> {
                // Menu code 1 deletes the task and code 2 postpones it.
                TaskDetailMenuPopup(this, binding.tdaModify) {
                    when (it) {
                        //删除
                        1 -> {
                            val dialogFragment: DialogFragment = DeleteAlertDialogFragment(
                                "您确定要删除任务吗?"
                            ) { taskVM.deleteTask(taskDetailsModel.id.toString()) }
                            dialogFragment.show(
                                supportFragmentManager,
                                DeleteAlertDialogFragment.TAG
                            )

                        }
                        //延期
                        2 -> {
                            ModifyTaskTimeDialog.newInstance(taskId, alert = { i: Int, s: String ->
                                when (i) {
                                    1 -> {
                                        binding.tdaStartTime.text = s
                                    }
                                    2 -> {
                                        binding.tdaEndTime.text = s
                                        binding.tdaTempEndTime.text = s
                                    }
                                }

                            }).show(supportFragmentManager)
                        }
                    }
                }

            }
            R.id.tda_temp_status,
            R.id.tda_status -> {
                //修改任务状态
                val statusId = taskDetailsModel.status
                modifyTaskStatusDialog =
                    ModifyTaskStatusDialog.newInstance(
                        statusId ?: -1,
                        taskDetailsModel.businessType
                    )
                modifyTaskStatusDialog.setCallback {
                    taskVM.updateTaskStatus(taskId_2!!, it, 0)
                }
                modifyTaskStatusDialog.show(supportFragmentManager)
            }
            R.id.ll_tda_plan_time -> {
                val intent= Intent(this, WorkTimeDetailsActivity::class.java)
                // Type 0 opens planned time and 1 opens worked time. Both go through
                // startWorkTimeActivity, so the result returns to this screen. Gson writes a null
                // statistics object as the text "null".
                intent.putExtra("type", 0)
                intent.putExtra("taskId", taskDetailsModel.id)
                val gson=Gson()
                intent.putExtra("workingHoursStatistics",gson.toJson(taskDetailsModel.taskWorkingHoursStatistics))
                startWorkTimeActivity.launch(intent)
            }
            R.id.ll_tda_work_time -> {
                val intent= Intent(this, WorkTimeDetailsActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("taskId", taskDetailsModel.id)
                val gson=Gson()
                intent.putExtra("workingHoursStatistics",gson.toJson(taskDetailsModel.taskWorkingHoursStatistics))
                startWorkTimeActivity.launch(intent)

            }
            // Show and hide toggle together, so exactly one of showMore and hideMore is visible.
            R.id.show_more -> {
                binding.showMore.gone()
                binding.llShowMore.visible()
                binding.hideMore.visible()
            }
            R.id.hide_more -> {
                binding.showMore.visible()
                binding.llShowMore.gone()
                binding.hideMore.gone()
            }
            R.id.ll_private_info -> {
                showModifyPrivate()


            }
            R.id.iv_follow->{
                // follow == 0 sends "follow". Any other value sends "cancel".
                if (taskDetailsModel.follow==0){
                    taskVM.updateFollowTask("follow",taskDetailsModel.id.toString())
                }else{
                    taskVM.updateFollowTask("cancel",taskDetailsModel.id.toString())
                }

            }
            R.id.tv_parent->{
                // taskDetailsModel is lateinit, so a tap before the details load does nothing
                // instead of throwing.
                if (::taskDetailsModel.isInitialized){
                    val intent= Intent(this, TaskDetailsActivity::class.java)
                    intent.putExtra("TaskId",taskDetailsModel.fatherTid)
                    startActivity(intent)
                    // Finishing replaces this screen with the parent's details rather than
                    // stacking them.
                    finish()
                }

            }
        }
    }



}
