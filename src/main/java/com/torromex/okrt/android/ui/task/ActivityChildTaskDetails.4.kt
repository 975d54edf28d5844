package com.torromex.okrt.android.ui.task

import android.text.Html
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import android.view.View

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {

    val chargeUserId: MutableList<String> = ArrayList()


    lateinit var binding: ActivityChildDetailsTaskBinding

    // 循环Id
    private var cycleId: String? = null

    // 提醒Id
    private var remindId: String? = null

    lateinit var taskDetailsModel: TaskDetailsModel

    // Fills the detail screen from the task model and enables editing according to the permission.
    private fun showDetailInfo() {
        // A missing remind or cycle entry is stored as an empty id, not null.
        remindId = taskDetailsModel.remindDate?.id ?: ""
        cycleId = taskDetailsModel.cycleDate?.id ?: ""
        setOriginatorId(taskDetailsModel.originatorId ?: "")
        setLevelPriority(taskDetailsModel.priority)
        setKrId(taskDetailsModel.keyId ?: "")
        setProjectId(taskDetailsModel.projectId ?: "")
        // The stored dates carry no seconds, so ":00" is appended before conversion; for example,
        // "10:30" becomes "10:30:00".
        setStartTime(taskDetailsModel.startDate?.let { DateTimeUtils.conversionTime("$it:00") })
        setEndTime(taskDetailsModel.endDate?.let { DateTimeUtils.conversionTime("$it:00") })

        if (taskDetailsModel.follow == 0) {
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        } else {
            binding.ivFollow.setImageResource(R.drawable.follow)
        }

        // Business type 1 uses the llTemp layout and every other type uses llCustomDetails, so
        // exactly one of the two is shown.
        binding.llTemp.show(taskDetailsModel.businessType == 1)
        binding.llCustomDetails.show(!(taskDetailsModel.businessType == 1.toInt()))
        // A zero total leaves the view's existing text unchanged instead of showing "0.0小时".
        if (taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal != 0.0.toFloat()) {
            binding.tdaPlanTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal}小时"
        }
        if (taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal != 0.0.toFloat()) {
            binding.tdaWorkTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal}小时"
        }
        binding.tvTempPriority.text = getLevelPriority()?.value ?: ""
        // A project name takes precedence over a KR title; only the project branch shows process
        // info and loads the project's process list.
        taskDetailsModel.projectName?.let {
            binding.ataRelatedTitle.text = "项目: $it"
            binding.llRelatedInfo.visible()
            binding.llProcessInfo.visible()
            binding.tdaProcessName.text = taskDetailsModel.processName
            taskVM.getProcessList(taskDetailsModel.projectId ?: "")
            taskDetailsModel.processName = taskDetailsModel.processName
        } ?: run {
             taskDetailsModel.keyTitle?.let {
                 binding.ataRelatedTitle.text = "KR： ${AtTextTransUtils.matcher(it)}"
                 binding.llRelatedInfo?.visible()
             } ?: run {
                 binding.llRelatedInfo?.gone()
             }
            binding.llProcessInfo.gone()
        }
        // This runs after the project/KR block, so business type 2 shows related and process info
        // even when the project branch did not run.
        when (taskDetailsModel.businessType) {
            1 -> {
                binding.tvTaskType.text = "待办"
                binding.iconTask.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_task
                    )
                )
            }
            2 -> {
                binding.tvTaskType.text = "项目任务"
                binding.llRelatedInfo.visible()
                binding.llProcessInfo.visible()
                binding.iconTask.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_project_task
                    )
                )
            }
            3 -> {
                binding.tvTaskType.text = "KR任务"
                binding.llRelatedInfo.visible()
                binding.iconTask.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_kr_task
                    )
                )
            }
            else -> {
                binding.tvTaskType.text = "临时任务"
                binding.iconTask.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_task
                    )
                )
            }
        }
        val isDM = if (taskDetailsModel.businessType != 1) "全部动态" else "全部评论"
        binding.tvCommentDy.text = isDM


        taskDetailsModel.title?.let {
            binding.tdaTitle.text = Html.fromHtml(it)
            binding.tdaTempTitle.text = Html.fromHtml(it)
        }
        binding.tvTempDesc.setHtml(taskDetailsModel.information ?: "请输入描述内容")
        // isShare 0 means public, so the private badge is hidden only in that case.
        binding.statusPrivate.visibility = if (taskDetailsModel.isShare == 0) View.GONE else View.VISIBLE
        binding.ataPrivateName.text = if (taskDetailsModel.isShare == 0) "公开" else "隐私"
        binding.tvParent.text = "父任务：${taskDetailsModel.fatherTaskTitle}"
        showTaskStatus(taskDetailsModel.status)

        taskDetailsModel.originatorAvatar?.let {
            binding.tdaPrincipalHeadImg.load(it)
            binding.tdaTempPrincipalHeadImg.load(it)
            binding.tdaPrincipalHeadImg.visible()
            binding.tdaTempPrincipalHeadImg.visible()
        } ?: run  {
            binding.tdaPrincipalHeadImg.gone()
            binding.tdaTempPrincipalHeadImg.gone()
        }
        binding.tdaPrincipalName.text = taskDetailsModel.originatorName
        // The "please add" hint is set only when there is no originator name; otherwise it is
        // cleared.
        binding.tdaPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.text = taskDetailsModel.originatorName

        taskDetailsModel.taskCollaboratorList?.let {
            binding.ivCollaboratorHeads.initDatas(
                it.map { "${it.avatar}" }.toMutableList()
            )
            binding.tvCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            // Collaborator ids are appended to whatever chargeUserId already holds; the list is
            // not cleared first.
            chargeUserId.addAll(it.map { "${it.id}" })
        }

        taskDetailsModel.startDate?.let {
            binding.tdaStartTime.text = DateTimeUtils.getDateShow("$it:00")
        } ?: run {
            binding.tdaStartTime.hint = resources.getString(R.string.start_time)
            binding.tdaStartTime.text = ""
        }

        taskDetailsModel.endDate?.let {
            binding.tdaEndTime.text = DateTimeUtils.getDateShow("$it:00")
            binding.tdaTempEndTime.text = DateTimeUtils.getDateShow("$it:00")
        } ?: run {
            binding.tdaEndTime.hint = resources.getString(R.string.end_time)
            binding.tdaEndTime.text = ""
            binding.tdaTempEndTime.text = ""
        }

        // The remind section is driven by dateType alone; without it, both remind views show the
        // "to be set" hint.
        taskDetailsModel.remindDate?.dateType?.let {
            setRemindType(it)
            // Remind type 7 is a custom date shown as is; every other type is rebuilt from its
            // number and unit.
            if (getRemindType() != 7){
                // The stored number and numberType are 1-based and are shifted to 0-based here, so
                // a stored 3 is passed on as 2.
                val num = taskDetailsModel.remindDate?.number?.minus(1)
                val numTp = taskDetailsModel.remindDate?.numberType?.minus(1)
                showRemindType(it, num , numTp)
            }else{
                binding.tdaRemindWay.text =DateTimeUtils.getDateShow(taskDetailsModel.remindDate?.customDate)
                binding.tdaTempRemindWay?.text =DateTimeUtils.getDateShow(taskDetailsModel.remindDate?.customDate)
            }
        } ?: run {
            binding.tdaRemindWay.hint = resources.getString(R.string.wait_settle)
            binding.tdaTempRemindWay.hint = resources.getString(R.string.wait_settle)
        }

        // Without a cycle type, only the repeat hint is set and showCycleType is not called.
        taskDetailsModel.cycleDate?.type?.let {
            setCycleType(it)
            showCycleType(taskDetailsModel.cycleDate)
        } ?: run {
            binding.tdaRepeatWay.hint = resources.getString(R.string.wait_settle)
        }

        // Permissions 1, 2, 3, 4, 6 and 7 enable full editing, while 5 and 8 only make the
        // principal row clickable.
        when (taskDetailsModel.taskOperationPermission) {
            1 -> {
                initEditClick()
            }
            in listOf(2, 3, 4, 6, 7) -> {
                initEditClick()
            }
            in listOf(5, 8) -> {
                binding.llTdaPrincipal.setOnClickListener(this@ActivityChildTaskDetails)
            }
            else -> {
                // INVISIBLE keeps the modify button's space in the layout, so the row does not
                // shift.
                binding.tdaModify.visibility = View.INVISIBLE
            }
        }

    }

}
