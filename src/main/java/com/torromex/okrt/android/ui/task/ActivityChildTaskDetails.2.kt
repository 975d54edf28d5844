package com.torromex.okrt.android.ui.task

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.TaskCommentDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.model.EssFile

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChildDetailsTaskBinding

    private var taskId: String? = ""

    var commentList: MutableList<TaskCommentItem> = mutableListOf()

    private var selectedCommentItem: TaskCommentItem? = null

    var commentPage: Int = 1

    private lateinit var atEmployeeDialog: TaskAtEmployeeDialog

    private var inputPosi: Int = 0

    private var deleteAt: Boolean = false

    private lateinit var taskDetailsModel: TaskDetailsModel

    private val selectedFiles: MutableList<EssFile> = mutableListOf()

    private var dialog: CustomCalendar? = null

    // Reloads the task details after a successful activity result
    private fun onCreateActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK, and a result without data is ignored.
        if (result.data != null && -1 ==result.resultCode ){
            taskVM.getTaskDetails(taskDetailsModel.id.toString())
        }
    }

    // Removes an attached file and hides the send button when nothing is left to send
    private fun onCreateDeleteFile(
        binding: ActivityChildDetailsTaskBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.delete_file) {
            selectedFiles.removeAt(i)
            this.adapter.setList(selectedFiles)
            if (selectedFiles.size == 0) {
                val text = binding.clComment.etComment.text
                // The send button is hidden only when both the file list and the text are empty.
                if (text == null || text.isEmpty()) {
                    binding.clComment.sendComment.gone()
                }
            }
        }
    }

    fun replyComment() {
        // The last argument tells the dialog whether files are attached.
        TaskCommentDialog.getInstance(taskDetailsModel.id.toString(), null, selectedCommentItem, selectedFiles, selectedFiles.size > 0).apply {
            setCallback { succ, content, list ->
                if (succ) {
                    // On success, comments reload from the first page and the reply target is
                    // cleared, so the next comment is top-level.
                    commentPage = 1
                    loadCommentList()
                    selectedCommentItem = null
                } else {
                    // On failure, the unsent text and files are put back into the input so nothing
                    // typed is lost.
                    binding.clComment.etComment.setText(AtTextTransUtils.matcher(content ?: ""))
                    selectedFiles.clear()
                    selectedFiles.addAll(list)
                    adapter.setList(selectedFiles)
                    if (list.isEmpty() && TextUtils.isEmpty(content)) {
                        binding.clComment.sendComment.gone()
                    } else {
                        binding.clComment.sendComment.visible()
                    }
                }
            }
        }.show(supportFragmentManager)
    }

    private fun initRefreshAndEdit() {
        binding.mainOsrlcontrol.setOnRefreshListener {
            // 刷新主任务
            binding.tdaTitle.isCursorVisible = false
            binding.tdaTempTitle.isCursorVisible = false
            taskVM.getTaskDetails(taskId!!)
        }
        binding.mainOsrlcontrol.setOnLoadMoreListener {
            // The page is bumped before loading, and showComments reads commentPage to decide
            // between clearing and appending.
            commentPage++
            loadCommentList()
        }

        binding.clComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 == null || p0.isEmpty()) {
                    if (selectedFiles.size == 0) {
                        binding.clComment.sendComment.gone()
                    }
                } else if (p3 == 1) {
                    // p3 == 1 means exactly one character was inserted at p1, so this reads only
                    // that character; pasted or multi-character input never opens the member
                    // picker.
                    val string = p0.toString().substring(p1, p1 + 1)
                    if ("@" == string) {
                        atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
                        atEmployeeDialog.setCallback(atEmployeeCallback())
                        atEmployeeDialog.show(supportFragmentManager)
                        // Records where the '@' was typed. The toolbar button below uses the end
                        // of the text instead and sets deleteAt to false.
                        inputPosi = p1
                        deleteAt = true
                    }

                }
            }

            override fun afterTextChanged(p0: Editable?) {
                showSend()
            }

        })
        binding.clComment.addFile.setOnClickListener {
            PermissionUtils().requestStoragePermission(
                this,
                storagePermissionCallback()
            )
        }
        binding.clComment.atMember.setOnClickListener {
            atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
            atEmployeeDialog.setCallback(atMemberCallback())
            atEmployeeDialog.show(supportFragmentManager)
            inputPosi = binding.clComment.etComment.text.length
            deleteAt = false
        }


        binding.clComment.sendComment.setOnClickListener {
            commentRequestModel = AtUserTranslateUtils.at2TaskComment(taskId!!,selectedCommentItem?.id.toString(), binding.clComment.etComment)
            if (binding.clComment.etComment?.text?.trim()?.isEmpty() == true) {
                // When the text is blank after trimming, only attachments are being sent, and a
                // fixed placeholder becomes the comment text.
                commentRequestModel.comment = "查看附件"
            }
            commentVm.addComment(commentRequestModel, selectedFiles)
        }
    }

    fun showSend() {
        // Trimming keeps whitespace-only text from showing the send button, though attached files
        // alone still show it.
        if (selectedFiles.size > 0 || binding.clComment.etComment.text.trim().isNotEmpty()) {
            binding.clComment.sendComment.visible()
        } else {
            binding.clComment.sendComment.gone()
        }
    }

    private fun refreshComment() {
        // Clears the list at once rather than waiting for page 1 to arrive in showComments.
        commentPage = 1
        commentList.clear()
        loadCommentList()
    }

    private fun showComments(taskCommentModels: TaskCommentModel) {
        binding.mainOsrlcontrol.finishRefresh()
        binding.mainOsrlcontrol.finishLoadMore()
        // Page 1 replaces the list instead of appending, so a pull-to-refresh or a reload after
        // posting shows no duplicates.
        if (commentPage ==1) {
            commentList.clear()
        }

        taskCommentModels.rows?.let {
            commentList.addAll(it)
            commentAdapter.setList(commentList)
        }

        taskCommentModels.total?.let {
            // Assumes 20 rows per page. For example, page 3 covers 60 rows, so a total of 55 turns
            // auto load-more off, while a total of 61 keeps it on.
            if (commentPage * 20 >= it.toInt()) {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
            } else {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(true)
            }
        } ?: run {
            binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
        }

    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        taskVM.annexInfo.observe(this) {
            handleAnnexInfo(it)
        }
        taskVM.previewUrl.observe(this) {
            handlePreviewUrl(it)
        }
        commentVm.taskCommentModels.observe(this) {
            handleCommentModels(it)
        }
        commentVm.addSucc.observe(this) {
            handleAddCommentSuccess(it)
        }

        commentVm.state.observe(this) {
            handleCommentState(it)
        }
        taskVM.taskDetails.observe(this) {
            handleTaskDetails(it)
        }
        taskVM.taskFieldDictionary.observe(this) {
            handleFieldDictionary(it)
        }
        taskVM.updateSucc.observe(this) {
            handleUpdateSuccess(it)
        }
        taskVM.updateStatus.observe(this) {
            handleUpdateStatus(it)
        }
        taskVM.followSucc.observe(this) {
            handleFollowSuccess(it)
        }
        taskVM.state.observe(this) {
            handleTaskState(it)
        }
        taskVM.deleSucc.observe(this) {
            handleDeleteSuccess(it)
        }
        taskVM.modifyTitle.observe(this) {
            handleModifyTitle(it)
        }
        taskVM.processModelList.observe(this) {
            handleProcessModelList(it)
        }
        taskVM.ganChartNum.observe(this) {
            handleGanttNum(it)
        }
    }

}
