package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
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

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityChildDetailsTaskBinding

    private var fieldList: MutableList<FieldDictionaryListModel> = mutableListOf()
    private var processList: MutableList<ProcessListModel> = mutableListOf()
    private var selectedAnnex: AnnexInfoModel? = null

    private var taskId = ""
    private var commentPage = 1

    private var dialog: CustomCalendar? = null

    var taskFieldDictionary: TaskFieldDictionary? = null
    lateinit var taskDetailsModel: TaskDetailsModel
    var isStartTime = 0

    var selectedCommentItem: TaskCommentItem? = null
    val selectedFiles = mutableListOf<EssFile>()
    private var fieldPosition = 0
    var hasChanged = false

    private fun onFileListChanged(it: List<AnnexInfoModel>) {
        // fieldPosition must point at the file field being edited before this runs. New files are
        // appended to that field's existing list, and the whole list is sent as JSON.
        val list = fieldList[fieldPosition].fileList
        list.addAll(it)
        fieldAdapter.setList(fieldList)
        taskVM.updateFieldValue(
            UpdateFieldValueModel().apply {
                id = getTaskId_2()
                fieldValueDto = FieldValueDtoModel(
                    fieldList[fieldPosition].id,
                    Gson().toJson(fieldList[fieldPosition].fileList),
                    fieldList[fieldPosition].fieldType,
                    "file"
                )
            }
        )
    }

    private fun onPreviewUrlReady(url: String?) {
        selectedAnnex?.let {
            // apply sets previewUrl on selectedAnnex itself before serializing, so the stored
            // annex keeps the URL too.
            startActivity(Intent(this, WebActivity::class.java).putExtra("model", Gson().toJson(it.apply { previewUrl = url })))
        }
    }

    private fun onCommentLoaded(it: TaskCommentModel) {
        showComments(it)
    }

    private fun onCommentSent(it: Boolean?) {
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.setText("")
        selectedFiles.clear()
        adapter.setList(selectedFiles)
        // Clearing the selected comment means the next send starts fresh.
        selectedCommentItem = null
        binding.clComment.sendComment.gone()
        refreshComment()
    }

    private fun onDefaultState(it: ApiState.State) {
        ApiState.handleDefaultState(this, it)
    }

    private fun onTaskDetailsLoaded(it: TaskDetailsModel) {
        // Other handlers read the lateinit taskDetailsModel, so details must load before they run.
        taskDetailsModel = it
        showDetailInfo()
        refreshComment()
    }

    private fun onTaskFieldDictionaryLoaded(it: TaskFieldDictionary?) {
        taskFieldDictionary = it
        initView()
    }

    private fun onTaskRefreshRequested(it: Boolean?) {
        UtileUseKt.sendData(
            UtileUseKt.REFRESH_PROCESS_TASK,
            true
        )
        sendWorkingRefresh()
        MaiDianUtil.sendTrackData(39, "")
    }

    private fun onTaskStatusUpdated(it: UpdateTaskStatusResult) {
        showTaskStatus(it.status)
        taskDetailsModel.status = it.status
        showStaisfaction()
    }

    private fun onFollowToggled(it: Boolean?) {
        // Follow state flips from the local value, not from the response: 0 becomes 1 and anything
        // else becomes 0.
        if (taskDetailsModel.follow == 0) {
            taskDetailsModel.follow = 1
            binding.ivFollow.setImageResource(R.drawable.follow)
        } else {
            taskDetailsModel.follow = 0
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        }
    }

    private fun onTaskDetailsError(it: ApiState.State) {
        when (it.status) {
            // 30101 shows a fixed message and 71100 shows the server message. Both close the
            // screen.
            30101  -> {
                showToast("任务已被删除")
                finish()
            }

            71100  -> {
                showToast(it.message)
                finish()
            }

            else -> {
                ApiState.handleDefaultState(this, it)
            }
        }
    }

    private fun onTaskDeleted(it: Boolean) {
        if (it) {
            showToast("删除任务成功")
            finish()
        }
        // The home list is refreshed whether or not the delete succeeded.
        sendWorkingRefresh()
    }

    private fun onTitleSaved(it: Boolean?) {
        binding.tdaTitle.isCursorVisible = false
        binding.tdaTempTitle.isCursorVisible = false
        // hasChanged is cleared only after the title save reports back.
        hasChanged = false
        sendWorkingRefresh()
    }

    private fun onProcessListLoaded(it: List<ProcessListModel>) {
        // If the task has no processName, the first loaded process is shown.
        binding.tdaProcessName.text = taskDetailsModel.processName ?: it[0].name
        processList.clear()
        processList.addAll(it)
    }

    // A non-zero result means the task has dependencies; ask before clearing its date
    private fun onDeleteOrConfirm(it: Int?) {
        // Only 0 clears the date straight away. Null and non-zero values both go through the
        // confirm dialog.
        if (it == 0) {
            taskVM.deleteTaskDate(
                taskId,
                isStartTime
            )
        } else {
            MeetingSkipOverDialog.newInstance(
                "提示",
                "此任务设置的有依赖关系，清除时间后将解除依赖关系，请确认是否继续？"
            ).apply {
                sureCallback = {
                    taskVM.deleteTaskDate(
                        taskId,
                        isStartTime
                    )
                }
            }.show(supportFragmentManager)
        }
    }

    private fun initView() {
        fieldList.clear()
        // Fields with base 0 and working-hours fields are left out of the list. Working hours get
        // their own rows below.
        taskFieldDictionary?.fieldDictionaryList?.let { its ->
            fieldList.addAll(its.filter { it.base != 0 && it.fieldType != "workingHours" })
        }
        fieldAdapter.setList(fieldList)

        // Plan and work time rows are only shown when a working-hours field exists
        taskFieldDictionary?.fieldDictionaryList?.filter {
            it.fieldType == "workingHours"
        }?.let {
            binding.llTdaPlanTime.show(it.isNotEmpty())
            binding.llTdaWorkTime.show(it.isNotEmpty())
            binding.viewPlanTime.show(it.isNotEmpty())
            binding.viewWorkTime.show(it.isNotEmpty())
        }
    }

    private fun sendWorkingRefresh() {

        val intent = Intent().apply {
            action = "home_working"
        }
        sendBroadcast(intent)
    }


    private fun getCommentList() {
        commentVm.getComments(
            taskId,
            if (taskDetailsModel.businessType != 1) "1" else "3",
            commentPage.toString()
        )
    }

}
