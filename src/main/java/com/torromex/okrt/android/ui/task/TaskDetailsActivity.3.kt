package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {

    companion object

    var taskFieldDictionary: TaskFieldDictionary? = null

    var selectedCommentItem: TaskCommentItem? = null
    var selectedAnnex: AnnexInfoModel? = null


    var approveDetailsModel: ApproveDetailsModel? = null
    lateinit var binding : ActivityDetailsTaskBinding

    var dialog: CustomCalendar? = null


    private lateinit var adapterChildTaskItem: AdapterChildTaskItem

    lateinit var taskDetailsModel : TaskDetailsModel

    val selectedFiles: MutableList<EssFile> = ArrayList()
    private var taskId: String? = ""
    var hasChanged = false
    val listChildTask: MutableList<TaskDetailsModel> = ArrayList()
    private var currentPosition = -1

    private fun openAnnexPreview(activity: TaskDetailsActivity,url: String?) {
        // The safe call skips the URL assignment when no annex is selected, and the null check
        // then makes the whole call a no-op.
        activity.selectedAnnex?.previewUrl = url
        if (activity.selectedAnnex != null) {
            val intent = Intent(activity, WebActivity::class.java)
                .apply {
                    // The whole annex, including the previewUrl just set, is passed to WebActivity
                    // as JSON under "model".
                    putExtra("model", Gson().toJson(activity.selectedAnnex))
                }
            activity.startActivity(intent)
        }
    }

    private fun showCommentModel(
        activity: TaskDetailsActivity,
        commentModel: TaskCommentModel
    ) {
        activity.showComments(commentModel)
    }

    private fun resetCommentInput(
        activity: TaskDetailsActivity,
        success: Boolean
    ) {
        val binding = activity.binding
        activity.hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.setText("")

        // The same list that was just cleared is handed to the adapter, so the attachment row
        // empties too.
        activity.selectedFiles.clear()
        activity.adapter.setList(activity.selectedFiles)
        // This clears the selection, so the next comment starts without a selected item. The
        // success flag is not consulted.
        activity.selectedCommentItem = null
        activity.binding.clComment.sendComment.gone()
        activity.refreshComment()
    }

    private fun handleStateDefault(
        activity: TaskDetailsActivity,
        state: ApiState.State
    ) {
        ApiState.handleDefaultState(activity, state)
    }

    private fun onTaskDetailsLoaded(
        activity: TaskDetailsActivity,
        model: TaskDetailsModel
    ) {
        // taskDetailsModel is lateinit, so it must be set before showDetailInfo and the other
        // readers below.
        activity.taskDetailsModel = model
        activity.showDetailInfo()
        activity.refreshComment()
        // Approval details are requested only when both ids are non-empty. Otherwise
        // approveDetailsModel keeps its previous value.
        if (!activity.taskDetailsModel.projectId.isNullOrEmpty() && !activity.taskId.isNullOrEmpty()) {
            activity.taskVM.getApprovalDetails(activity.taskDetailsModel.projectId, activity.taskId)
        }
    }

    private fun onApproveDetailsLoaded(
        activity: TaskDetailsActivity,
        model: ApproveDetailsModel?
    ) {
        activity.approveDetailsModel = model
        activity.dealApproveInfo()
    }

    private fun onTaskRefreshRequested(
        activity: TaskDetailsActivity,
        isRefresh: Boolean
    ) {
        if (!isRefresh) return
        // taskId!! throws if taskId was set to null.
        activity.taskVM.getTaskDetails(activity.taskId!!)
    }

    private fun onFieldDictionaryLoaded(
        activity: TaskDetailsActivity,
        dict: TaskFieldDictionary?
    ) {
        activity.taskFieldDictionary = dict
        // initView runs even when dict is null.
        activity.initView()
    }

    private fun onApproveAction(
        activity: TaskDetailsActivity,
        action: ApproveActionModel
    ) {
        // Each branch shows an approval dialog only when onOff is 0 and approvalOperate contains
        // that action's digit; otherwise it acts directly. contains() is a substring test, so "12"
        // matches both 1 and 2. Action values other than 1, 2 and 3 do nothing.
        when (action.action) {
            1 -> if (action.infoModel.onOff == 0 && action.infoModel.approvalOperate?.contains("1") == true) {
                MeetingSkipOverDialog.newInstance(
                    "需要提交审批",
                    "完成任务需要提交审批，审批通过后将自动生效\n" + "审批人：${action.infoModel.appointUserName ?: ""}",
                    false
                ).apply {
                    setSureCallback(activity.completeApprovalCallback())
                }.show(activity.supportFragmentManager)
            } else {
                // Position -1 marks the main task, matching the position == -1 branch in
                // onTaskStatusUpdated. Local status and UI change here before the server replies.
                activity.taskVM.updateTaskStatus(activity.taskId!!,3,-1)
                activity.showTaskStatus(3)
                activity.taskDetailsModel.status = 3
                activity.showStaisfaction()
            }

            2 -> {
                if (action.infoModel.onOff == 0 && action.infoModel.approvalOperate?.contains("2") == true) {
                    MeetingSkipOverDialog.newInstance(
                        "需要提交审批",
                        "变更工作流需要提交审批，审批通过后将自动生效\n" + "审批人：${action.infoModel.appointUserName ?: ""}",
                        false
                    ).apply {
                        setSureCallback(activity.workflowApprovalCallback())
                    }.show(activity.supportFragmentManager)
                } else {
                    activity.taskVM.updateRelatedProcess(activity.taskDetailsModel.processId ?:"",activity.taskId ?: "")
                }

            }

            3 -> {
                if (action.infoModel.onOff == 0 && action.infoModel.approvalOperate?.contains("3") == true) {
                    MeetingSkipOverDialog.newInstance(
                        "需要提交审批",
                        "删除任务需要提交审批，审批通过后将自动生效\n" + "审批人：${action.infoModel.appointUserName ?: ""}",
                        false
                    ).apply {
                        setSureCallback(activity.deleteApprovalCallback())
                    }.show(activity.supportFragmentManager)
                }else{
                    MeetingSkipOverDialog.newInstance(
                        "确认删除？",
                        ""
                    ).apply {
                        setSureCallback(activity.confirmDeleteCallback())
                    }.show(activity.supportFragmentManager)
                }
            }
        }
    }

    private fun onWorkingUpdated(
        activity: TaskDetailsActivity,
        isUpdated: Boolean
    ) {
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
        MaiDianUtil.sendTrackData(39, "")
        // The broadcasts are sent before the details are reloaded.
        activity.taskVM.getTaskDetails(activity.taskId!!)
    }

    private fun onTaskStatusUpdated(
        activity: TaskDetailsActivity,
        result: UpdateTaskStatusResult
    ) {
        // -1 targets the main task. Any other value is used as an index into listChildTask, so it
        // must still be in range when the result arrives.
        if (result.position == -1){
            activity.showTaskStatus(result.status)
            activity.taskDetailsModel.status = result.status
            activity.showStaisfaction()
        }else{
            activity.listChildTask[result.position].status = result.status
            activity.adapterChildTaskItem.notifyItemChanged(result.position)
        }

        activity.refreshComment()
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
    }

    private fun onFollowToggled(
        activity: TaskDetailsActivity,
        isFollow: Boolean
    ) {
        val binding = activity.binding
        // The isFollow argument is ignored. The state flips from the local value: 0 becomes 1, and
        // any other value becomes 0.
        if (activity.taskDetailsModel.follow == 0){
            activity.taskDetailsModel.follow = 1
            binding.ivFollow.setImageResource(R.drawable.follow)
        }else{
            activity.taskDetailsModel.follow = 0
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        }

    }

    private fun onTaskStatusError(
        activity: TaskDetailsActivity,
        state: ApiState.State
    ) {
        // 30101: the task has been deleted
        if (state.status == 30101) {
            activity.showToast("任务已被删除")
           activity.finish()
            return
        }
        ApiState.handleDefaultState(activity, state)
    }

    private fun onChildTaskDeleted(
        activity: TaskDetailsActivity,
        isDeleted: Boolean
    ) {
        // currentPosition -1, or a failed delete, falls into the else branch and closes the
        // screen.
        if (isDeleted && activity.currentPosition != -1) {
            // The item is removed before the count label and adapter are updated so both show the
            // new size. notifyDataSetChanged is used because later indices shift.
            activity.listChildTask.removeAt(activity.currentPosition)
            val binding = activity.binding
            binding.tvChildTask.text = "子任务 (" + activity.listChildTask.size + ")"
            binding.recyclerChildTask.adapter?.notifyDataSetChanged()
            binding.recyclerChildTask.show(activity.listChildTask.isNotEmpty())
        } else {
            activity.showToast("删除任务成功")
            activity.finish()
        }
        // The refresh broadcasts run on both branches, including after finish().
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
    }

    private fun onTitleSaved(
        activity: TaskDetailsActivity,
        success: Boolean
    ) {
        val binding = activity.binding
        // hasChanged is reset after the save, and the cursor is hidden once more.
        binding.tdaTitle.isCursorVisible = false
        activity.hasChanged = false
        activity.refreshComment()
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
    }

}
