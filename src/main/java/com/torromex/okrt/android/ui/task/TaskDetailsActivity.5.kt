package com.torromex.okrt.android.ui.task

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class TaskDetailsActivity:BaseActivity(),View.OnClickListener {
    lateinit var binding: ActivityDetailsTaskBinding
    lateinit var remindId: String
    lateinit var cycleId: String
    lateinit var taskDetailsModel: TaskDetailsModel

    var chargeUserId: MutableList<String> = ArrayList()

    // Fills the screen with the details of the current task: the dates, reminder, cycle,
    // priority, related project or KR, collaborators, child tasks and the permission-based clicks.
    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    private fun showDetailInfo() {

        // Falling back to an empty string means these lateinit fields are always set once the
        // details are shown, so later reads never throw UninitializedPropertyAccessException.
        remindId = taskDetailsModel.remindDate?.id ?: ""
        cycleId = taskDetailsModel.cycleDate?.id ?: ""
        originatorId = taskDetailsModel.originatorId?:""
        levelPriority  = taskDetailsModel.priority
        krId = taskDetailsModel.keyId ?: ""
        projectId = taskDetailsModel.projectId ?: ""
        // The stored dates carry no seconds, so ":00" is appended before conversion. A missing
        // date leaves startTime or endTime null.
        startTime = taskDetailsModel.startDate?.let { DateTimeUtils.conversionTime(it + ":00") }
        endTime =  taskDetailsModel.endDate?.let { DateTimeUtils.conversionTime(it + ":00") }

        if (taskDetailsModel.follow == 0)
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        else
            binding.ivFollow.setImageResource(R.drawable.follow)


        // Only businessType 1 shows the temp layout. Every other value, null included, shows the
        // custom layout instead.
        binding.llTemp.show(taskDetailsModel.businessType == 1)
        binding.llCustomDetails.show(taskDetailsModel.businessType != 1)
        labelAdapter.setList(taskDetailsModel.labelArray)
        taskDetailsModel.labelArray.let {
            // isNullOrEmpty also covers a null labelArray, which gets the same "please add" hint
            // as an empty one.
            if (it.isNullOrEmpty()){
                binding.tvLabelTitle.visible()
                binding.tvTempLabel.hint = resources.getString(R.string.add_please)
            }else{
                binding.tvLabelTitle.gone()
                binding.tvTempLabel.hint = ""
            }
        }

        // The text is only written when the total is non-zero. A zero or missing total leaves the
        // view's current text. A total of 1.5 renders as "1.5小时".
        if ((taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal ?: 0.0f) != 0F)
            binding.tdaPlanTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal}小时"
        if ((taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal ?: 0.0f) != 0F)
            binding.tdaWorkTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal}小时"
        binding.tvTempPriority.text = levelPriority?.value ?: ""


        // A project name takes precedence over a KR title. Only the project path shows the process
        // row and loads its process list.
        taskDetailsModel.projectName?.let {
            binding.ataRelatedTitle.text = "项目: $it"
            binding.llRelatedInfo.visible()
            binding.llProcessInfo.visible()
            binding.tdaProcessName.text = taskDetailsModel.processName
            taskVM.getProcessList(projectId = taskDetailsModel.projectId ?: "")
            taskDetailsModel.processName = taskDetailsModel.processName
        }?:run {
            taskDetailsModel.keyTitle?.let {
                binding.ataRelatedTitle.text = "KR： ${AtTextTransUtils.matcher(it)}"
                binding.llRelatedInfo.visible()
            }?: run {
                binding.llRelatedInfo.gone()
            }
            binding.llProcessInfo.gone()
        }


        // This runs after the visibility block above, so types 2 and 3 force the related row
        // visible even if that block hid it. A null businessType leaves the type label and icon
        // untouched.
        taskDetailsModel.businessType?.let {
            when (it) {
                1 -> {
                    binding.tvTaskType.text = "待办"
                    binding.iconTask.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_task))
                }
                2 -> {
                    binding.tvTaskType.text = "项目任务"
                    binding.llRelatedInfo.visible()
                    binding.llProcessInfo.visible()
                    binding.iconTask.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_project_task))
                }
                3 -> {
                    binding.tvTaskType.text = "KR任务"
                    binding.llRelatedInfo.visible()
                    binding.iconTask.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_kr_task))
                }
                else -> {
                     binding.tvTaskType.text = "临时任务"
                    binding.iconTask.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_task))
                }
            }
        }


        taskDetailsModel.title?.let {
            binding.tdaTitle.text =  Html.fromHtml(it)
        }

        taskDetailsModel.information.let {
            // A null description sets the placeholder text, but the view is then hidden because
            // TextUtils.isEmpty treats null as empty.
            binding.tvTempDesc.setHtml(it ?: "请输入描述内容")
            if (TextUtils.isEmpty(it)) {
                binding.tvFieldValue.text = ""
                binding.tvTempDesc.gone()
                binding.lineTempDivider.gone()
            } else {
                binding.tvFieldValue.text = "修改"
                binding.tvTempDesc.visible()
                binding.lineTempDivider.visible()
            }
        }

        // Only isShare 0 counts as public. Any other value, null included, shows the private
        // marker.
        binding.statusPrivate.show(taskDetailsModel.isShare != 0)
        binding.ataPrivateName.text = if(taskDetailsModel.isShare == 0) "公开" else "隐私"

        showTaskStatus(taskDetailsModel.status)

        taskDetailsModel.originatorAvatar?.let {
            binding.tdaPrincipalHeadImg.load(it)
            binding.tdaTempPrincipalHeadImg.load(it)
            binding.tdaPrincipalHeadImg.visible()
            binding.tdaTempPrincipalHeadImg.visible()
        }?:run {
            binding.tdaPrincipalHeadImg.gone()
            binding.tdaTempPrincipalHeadImg.gone()
        }
        binding.tdaPrincipalName.text = taskDetailsModel.originatorName
        binding.tdaPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.text = taskDetailsModel.originatorName
        taskDetailsModel.taskCollaboratorList?.let {
            binding.ivCollaboratorHeads.initDatas(it.map { it.avatar.toString() }.toMutableList() as MutableList<String?>?)
            binding.ivTempCollaboratorHeads.initDatas(it.map { it.avatar.toString() }.toMutableList() as MutableList<String?>?)
            binding.tvCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            binding.tvTempCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            chargeUserId.addAll(it.map { it.id.toString() })
        }
        // The list is cleared before refilling, so calling this again does not duplicate child
        // tasks.
        listChildTask.clear()
        taskDetailsModel.sonTaskListDto?.let {
            listChildTask.addAll(it)
        }
        binding.recyclerChildTask.adapter?.notifyDataSetChanged()
        binding.recyclerChildTask.show(listChildTask.isNotEmpty())
        // The count comes from the model list, so a null list shows 0.
        binding.tvChildTask.text = "子任务  (${taskDetailsModel.sonTaskListDto?.size?:0})"
        // With a date present the leading icon is removed. Without one, the hint and the start
        // icon are shown instead.
        if (taskDetailsModel.startDate != null) {
            binding.tdaStartTime.text = DateTimeUtils.getDateShow(time = (taskDetailsModel.startDate + ":00").toString())
            binding.tdaStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }else{
            binding.tdaStartTime.hint = resources.getString(R.string.start_time)
            binding.tdaStartTime.text = ""
            binding.tdaStartTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.date_icon_start),null,null,null)
        }

        if (taskDetailsModel.endDate != null) {
            binding.tdaEndTime.text =
                DateTimeUtils.getDateShow(time = taskDetailsModel.endDate + ":00")
            binding.tdaEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.tdaEndTime.hint = resources.getString(R.string.end_time)
            binding.tdaEndTime.text = ""
            binding.tdaEndTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.date_icon),null,null,null)
        }

        val dateType = taskDetailsModel.remindDate?.dateType
        if (dateType != null) {
            remindType = dateType
            // For type 7 the text comes straight from customDate. Other types pass number and
            // numberType shifted down by one (for example, 3 becomes 2), and null values stay
            // null.
            if (remindType != 7) {
                val num = taskDetailsModel.remindDate?.number
                var number: Int? = null
                if (num != null) {
                    number = num - 1
                }
                val type = taskDetailsModel.remindDate?.numberType
                var numberType: Int? = null
                if (type != null) {
                    numberType = type - 1
                }
                showRemindType(dateType, number, numberType)
            } else {
                binding.tdaRemindWay.text = DateTimeUtils.getDateShow(time = taskDetailsModel.remindDate?.customDate)
                binding.tdaTempRemindWay.text = DateTimeUtils.getDateShow(time = taskDetailsModel.remindDate?.customDate)
            }
        } else {
            binding.tdaRemindWay.hint = resources.getString(R.string.wait_settle)
            binding.tdaTempRemindWay.hint = resources.getString(R.string.wait_settle)
        }

        val cycleType = taskDetailsModel.cycleDate?.type
        // Both the cycle and its type must be present. Otherwise only the "wait to settle" hint is
        // shown.
        if (taskDetailsModel.cycleDate != null && cycleType != null) {
            setCycleType(cycleType)
            showCycleType(taskDetailsModel.cycleDate)
        } else {
            binding.tdaRepeatWay.hint = resources.getString(R.string.wait_settle)
            binding.tdaTempRepeatWay.hint = resources.getString(R.string.wait_settle)
        }

        taskDetailsModel?.let {
            // Permission 1 wires the edit clicks and 2, 3, 4, 6 and 7 wire initClick. 5 and 8 make
            // only the principal rows clickable. Any other value, null included, hides the modify
            // button.
            when(it.taskOperationPermission){
                1 -> initEditClick()
                2,3,4,6,7 -> {
                    initClick()
                }
                5,8 -> {
                    binding.llTdaPrincipal.setOnClickListener(this)
                    binding.llTempPrincipal.setOnClickListener(this)
                }
                else -> binding.tdaModify.gone()
            }
        }
    }

}
