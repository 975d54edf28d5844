package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.util.extension.isGone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    companion object

    lateinit var binding: ActivityDetailsTaskBinding
    lateinit var taskDetailsModel: TaskDetailsModel
    private var taskId: String? = ""
    var approveDetailsModel: ApproveDetailsModel? = null
    private var dialog: CustomCalendar? = null
    private var isStartTime = 0
    var fieldList: MutableList<FieldDictionaryListModel> = arrayListOf()
    private var processList: MutableList<ProcessListModel> = arrayListOf()
    var taskFieldDictionary: TaskFieldDictionary? = null
    private var commentPage = 1
    private fun onProcessListLoaded(list: List<ProcessListModel>) {
        // The model's process name wins; otherwise the first loaded process's name is used, or
        // null when the list is empty.
        binding.tdaProcessName.text = taskDetailsModel.processName ?: list.firstOrNull()?.name
        processList.clear()
        processList.addAll(list)
    }

    private fun onClearTimeRequested(integer: Int?) {
        // A non-zero or null flag means the task has dependencies, so the user must confirm first;
        // only zero clears the date at once.
        if (integer != 0) {
            val dialog = MeetingSkipOverDialog.newInstance(
                title = "提示",
                content = "此任务设置的有依赖关系，清除时间后将解除依赖关系，请确认是否继续？"
            )
            // The date is cleared only on confirm; dismissing the dialog keeps the date and its
            // dependencies.
            dialog.sureCallback = {
                taskVM.deleteTaskDate(taskId!!, isStartTime)
            }
            dialog.show(supportFragmentManager)
            return
        }
        taskVM.deleteTaskDate(taskId!!, isStartTime)
    }
    private fun onUrgeSuccess(b: Boolean?) {
        showToast("催办成功")
    }
    private fun dealApproveInfo() {
        approveDetailsModel?.processDynamic?.let { dynamic ->
            binding.tvOpearor.text = dynamic.actionContent?.substringBefore("(")
            binding.tvApproveInfo.text = "${dynamic.sponsorUserName}提交了${dynamic.actionContent}"
            binding.tvApproveUsername.text = "审批人：${dynamic.appointUserName ?: "暂无"}"
            // The title stays editable except while approval is pending (status 1).
            binding.tdaTitle.isEnabled = approveDetailsModel?.process?.approvalStatus != 1
        }
        approveDetailsModel?.process?.apply {
            // Status values outside 0 to 4 leave the panel as it was last set.
            when (approvalStatus) {
                1 -> {
                    //审批中
                    binding.clApprove.visible()
                    binding.tvApproveStatus.text = "审批中"
                    binding.tvApproveStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity, R.color.color_ff9900))
                    TextUtil.dynamicSetStrokeColor(ContextCompat.getColor(this@TaskDetailsActivity, R.color.color_ff9900),binding.tvApproveStatus)
                    TextUtil.dynamicSetStrokeColor(
                        Color.parseColor("#FFFAF3"),Color.parseColor("#FFD699"),binding.clApprove)
                    // While pending, only the appointed approver sees the reject and approve
                    // actions.
                    binding.tvRefuse.hide(appointUserId != getMyId())
                    binding.tvPassApprove.show(appointUserId == getMyId())
                    // The sponsor may withdraw the request, unless the sponsor is also the
                    // approver.
                    if (sponsorUserId == getMyId() && appointUserId == getMyId()) {
                        //当审批人等于发起人时
                        binding.tvCancelApprove.gone()
                    } else {
                        binding.tvCancelApprove.show(sponsorUserId == getMyId())
                    }
                }
                2 -> {
                    //未通过审批
                    binding.clApprove.visible()
                    binding.tvApproveStatus.text = "未通过审批"
                    binding.tvApproveStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_f3592e))
                    TextUtil.dynamicSetStrokeColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_80f3592e),binding.tvApproveStatus)
                    TextUtil.dynamicSetStrokeColor(
                        Color.parseColor("#FFF8F4"),Color.parseColor("#FABDAB"),binding.clApprove)
                    binding.tvRefuse.gone()
                    binding.tvPassApprove.gone()
                }
                3 -> {
                    //通过审批
                    binding.clApprove.visible()
                    binding.tvApproveStatus.text = "审批通过"
                    binding.tvApproveStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_40c860))
                    TextUtil.dynamicSetStrokeColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_40c860),binding.tvApproveStatus)
                    TextUtil.dynamicSetStrokeColor(
                        Color.parseColor("#F5FBF3"),Color.parseColor("#C6EACE"),binding.clApprove)
                    binding.tvRefuse.gone()
                    binding.tvPassApprove.gone()
                }
                0 -> {
                    //未发起审批
                    binding.clApprove.gone()
                }
                4 -> {
                    //取消审批  不展示
                    binding.clApprove.gone()
                }
            }
        }
        if (!approveDetailsModel?.processRecordArray.isNullOrEmpty()){
            // The switch to the tab layout happens only once; later refreshes just update the
            // adapter, so the selected tab is not reset.
            if (binding.tabs.isGone()){
                //展示过程列表
                binding.tabs.visible()
                binding.clSingleTab.gone()
                binding.rv.adapter = dynamicAdapter
                binding.tabs.setCurrentItem(0)
                binding.mainOsrlcontrol.setEnableLoadMore(false)
            }
            // A missing status is passed as 0, the same as no approval started.
            dynamicAdapter.setStatus(this.approveDetailsModel?.process?.approvalStatus ?:0)
            dynamicAdapter.setAppointUser(approveDetailsModel?.process?.appointUserId == getMyId())
            dynamicAdapter.setList(approveDetailsModel?.processRecordArray)
            OkrLogger.e(Gson().toJson(approveDetailsModel?.processRecordArray))
        }
    }
    private fun initView(){
        fieldList.clear()
        fieldList.addAll(
            taskFieldDictionary?.fieldDictionaryList?.filter {
                // Working-hours fields get their own rows below, and fields with base 0 are left
                // out of the list.
                it.fieldType != "workingHours" && it.base != 0
            } ?: arrayListOf()
        )
        fieldAdapter.setList(fieldList)
        val workingHourList = taskFieldDictionary?.fieldDictionaryList?.filter {
            it.fieldType == "workingHours"
        }
        // A null dictionary list leaves the working-hour rows unchanged; an empty match hides
        // them.
        if (workingHourList != null) {
            binding.llTdaPlanTime.show(workingHourList.isNotEmpty())
            binding.llTdaWorkTime.show(workingHourList.isNotEmpty())
            binding.viewPlanTime.show(workingHourList.isNotEmpty())
            binding.viewWorkTime.show(workingHourList.isNotEmpty())
        }
    }
    private fun sendWorkingRefresh() {
        val intent = Intent()
        // Any receiver registered for "home_working" gets this broadcast.
        intent.action = "home_working"
        sendBroadcast(intent)
    }
    fun getCommentList_2() {
        // taskId must be set before this is called, or the call throws; commentPage selects the
        // page requested.
        commentVm.getComments(taskId!!,"1",commentPage.toString())
    }
}
