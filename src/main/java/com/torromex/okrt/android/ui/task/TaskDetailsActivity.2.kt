package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveTaskUrgeRequestModel
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.TaskCommentDialog
import com.torromex.okrt.android.util.AppUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    val selectedFiles = mutableListOf<EssFile>()
    private var inputPosi = 0
    private var deleteAt = false
    private var taskId: String? = ""
    private lateinit var taskDetailsModel: TaskDetailsModel
    private var commentList: MutableList<TaskCommentItem> = mutableListOf()
    var commentPage = 1
    private val listChildTask = mutableListOf<TaskDetailsModel>()
    private var currentPosition = -1
    private lateinit var binding: ActivityDetailsTaskBinding
    private var taskFieldDictionary: TaskFieldDictionary? = null
    var fieldList = mutableListOf<FieldDictionaryListModel>()
    var approveDetailsModel: ApproveDetailsModel? = null

    private lateinit var taskPermission: List<Int>
    var fieldPosition = -1

    companion object

    fun replyComment() {
        val dialog = TaskCommentDialog.getInstance(
            "${taskDetailsModel.id}",
            null,
            selectedCommentItem,
            selectedFiles,
            selectedFiles.size > 0
        )
        // Any callback from the dialog reloads the comments from page 1.
        dialog.callback = { _, _, _ ->
            refreshComment()
        }
        dialog.show(supportFragmentManager)
    }

    private lateinit var atEmployeeDialog: TaskAtEmployeeDialog

    private fun initRefreshAndEdit() {
        binding.mainOsrlcontrol.setOnRefreshListener {
            binding.tdaTitle.isCursorVisible = false
            // taskId must be non-null here, and a pull-to-refresh reloads the whole task.
            taskVM.getTaskDetails(taskId!!)
        }
        binding.mainOsrlcontrol.setOnLoadMoreListener {
            // The page number goes up before the fetch, so showComments treats the response as a
            // later page and appends it.
            commentPage++
            getCommentList()
        }
        binding.clComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showSend()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.clComment.addFile.setOnClickListener {
            PermissionUtils().requestStoragePermission(this) {
                AppUtils().launchFilePicker(this@TaskDetailsActivity)
            }
        }
        binding.clComment.atMember.setOnClickListener {
            // Each tap builds a new dialog, and the field keeps only the latest one.
            atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
            atEmployeeDialog.callback = {
                showSend()
            }
            atEmployeeDialog.show(supportFragmentManager)
            // Records the comment length at the moment the member picker opens, and starts a new
            // mention with deleteAt cleared.
            inputPosi = binding.clComment.etComment.text.length
            deleteAt = false
        }
        binding.clComment.sendComment.setOnClickListener {
            commentRequestModel =
                AtUserTranslateUtils.at2TaskComment(taskId!!, "${selectedCommentItem?.id}", binding.clComment.etComment)
            // Files sent without text get a placeholder comment
            if (binding.clComment.etComment.text?.trim()?.isEmpty() == true) {
                // Whitespace-only text counts as empty, so sending only files still posts a
                // non-blank comment.
                commentRequestModel.comment = "查看附件"
            }
            commentVm.addComment(commentRequestModel, selectedFiles)

        }
    }

    fun showSend() {
        val tempModel = binding.clComment
        // Send shows when at least one file is attached or the trimmed text is non-empty.
        if (selectedFiles.size > 0 || tempModel.etComment.text.trim().isNotEmpty()) {
            tempModel.sendComment.visible()
        } else {
            tempModel.sendComment.gone()
        }
    }

    private var selectedCommentItem: TaskCommentItem? = null
    fun refreshComment() {
        commentPage = 1
        commentList.clear()
        getCommentList()
    }
    private fun showComments(model: TaskCommentModel) {
        binding.mainOsrlcontrol.finishRefresh()
        binding.mainOsrlcontrol.finishLoadMore()
        // refreshComment sets commentPage back to 1, so the first page replaces the list and later
        // pages append to it.
        if (commentPage == 1) {
            commentList.clear()
        }
        // When rows is null the list and adapter are left as they were, but the refresh and
        // load-more indicators have already been stopped above.
        model.rows?.let {
            commentList.addAll(it)
            commentAdapter.setList(commentList)
        }
        // Comments are loaded 20 per page
        if (model.total != null) {
            // Example: on page 3 with a total of 55, 3 * 20 = 60 reaches the total, so auto
            // load-more turns off. With a total of 61 it stays on.
            if (commentPage * 20 >= model.total!!.toInt()) {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
            } else {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(true)
            }
        } else {
            // With no total reported, paging stops at the current page.
            binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
        }
    }

    private fun initObserver() {
        taskVM.annexInfo.observe(this) {
            // fieldPosition must already point at the field that started the upload. The new
            // annexes are appended to that field's files, and the whole list is sent as JSON, not
            // just the new entries.
            val tempFileList = fieldList[fieldPosition].fileList
            tempFileList.addAll(it)
            fieldAdapter.setList(fieldList)
            val model = UpdateFieldValueModel()
            model.id = taskId
            model.fieldValueDto = FieldValueDtoModel(
                fieldList[fieldPosition].id,
                Gson().toJson(fieldList[fieldPosition].fileList),
                fieldList[fieldPosition].fieldType,
                "file"
            )
            taskVM.updateFieldValue(model)
        }
        taskVM.previewUrl.observe(this) { onPreviewUrl(it) }
        commentVm.taskCommentModels.observe(this) { onTaskCommentModel(it) }
        commentVm.addSucc.observe(this) { onCommentAdded(it) }
        commentVm.state.observe(this) { onCommentState(it) }
        taskVM.taskDetails.observe(this) { onTaskDetails(it) }
        taskVM.approveDetailsModel.observe(this) { onApproveDetails(it) }
        taskVM.approveModifySucc.observe(this) { onApproveModified(it) }
        taskVM.taskFieldDictionary.observe(this) { onTaskFieldDictionary(it) }
        taskVM.approveActionModel.observe(this) { onApproveAction(it) }
        taskVM.updateSucc.observe(this) { onFieldUpdated(it) }
        taskVM.updateStatus.observe(this) { onStatusUpdated(it) }
        taskVM.followSucc.observe(this) { onFollowChanged(it) }
        taskVM.state.observe(this) { onTaskState(it) }
        taskVM.deleSucc.observe(this) { onTaskDeleted(it) }
        taskVM.modifyTitle.observe(this) { onTitleModified(it) }
        taskVM.processModelList.observe(this) { onProcessModelList(it) }
        taskVM.ganChartNum.observe(this) { onGanChartNum(it) }
        taskVM.approveUrgeSucc.observe(this) { onApproveUrged(it) }
    }

    private fun onSelectedFileChildClick(
        activity: TaskDetailsActivity,
        binding: ActivityDetailsTaskBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.delete_file) {
            activity.selectedFiles.removeAt(position)
            activity.adapter.setList(activity.selectedFiles)
            // Send is hidden only when no files remain and the untrimmed text is empty.
            if (activity.selectedFiles.isEmpty() && binding.clComment.etComment.text.isNullOrEmpty()) {
                binding.clComment.sendComment.gone()
            }
        }
    }

    private fun onDeleteChildTask(activity: TaskDetailsActivity, it: Int) {
        // The index is stored in currentPosition before the request, and listChildTask[it].id must
        // be non-null.
        activity.currentPosition = it
        activity.taskVM.deleteTask(activity.listChildTask[it].id!!)
    }

    private fun onAddChildTaskClick(activity: TaskDetailsActivity, it: View) {
        // The child-task page opens only if the approval check passes and the task's operation
        // permission is in taskPermission.
        if (!activity.checkApprovalStatus()) return
        //权限判断
        if (activity.taskPermission.contains(activity.taskDetailsModel.taskOperationPermission)) {
            val intent = Intent(activity, ActivityAddChildTaskPage::class.java)
            // The parent task and field dictionary are passed as JSON strings, and the result
            // returns under request code 9.
            intent.putExtra("fatherTitle", Gson().toJson(activity.taskDetailsModel))
            intent.putExtra("taskFieldDictionary", Gson().toJson(activity.taskFieldDictionary))
            activity.startActivityForResult(intent, 9)
        }
    }

    private fun onApproveItemChildClick(
        activity: TaskDetailsActivity,
        it: BaseQuickAdapter<*, *>,
        which: View,
        position: Int
    ) {
        when (which.id) {
            R.id.tv_approve_urge -> {
                val obj = ApproveTaskUrgeRequestModel()
                obj.approvalProcessId = activity.approveDetailsModel?.process?.id
                // The project id goes in businessId while the task id goes in businessExtId.
                obj.businessId = activity.taskDetailsModel.projectId
                obj.appointUserId = activity.approveDetailsModel?.process?.appointUserId
                obj.approvalProcessNumber = activity.approveDetailsModel?.process?.spNo
                obj.businessType = "3"
                obj.businessExtId = activity.taskId
                activity.taskVM.urgeTaskApprove(obj)
            }

        }
    }

}
