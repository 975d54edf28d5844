package com.torromex.okrt.android.ui.task

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.postDelayed
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.ui.dialog.RelatedKrDialog
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.invisible
import com.torromex.okrt.android.util.extension.toGone
import com.torromex.okrt.android.util.extension.visi
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

// This file is part 8 of 9 of TaskDetailsActivity. It holds the refuse-approval and
// satisfaction dialogs, the related-item pickers, the title and field click wiring,
// the activity result handling and the reminder text. Members used here but declared
// in other parts:
// fun getFieldAdapter(): TaskFieldAdapter
// fun getAdapter(): SelectedFileAdapter
// fun getTaskId_2(): String?
// val taskVM: TaskVM
// fun showSend()
// fun refreshComment()
@Suppress("DEPRECATION")
class TaskDetailsActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDetailsTaskBinding

    lateinit var taskDetailsModel: TaskDetailsModel
    var approveDetailsModel: ApproveDetailsModel? = null

    lateinit var dialog: CustomCalendar

    // 存储选中的文件
    val selectedFiles: MutableList<EssFile> = mutableListOf()

    val listData: MutableList<String> = mutableListOf()
    val unitData: MutableList<String> = mutableListOf()

    private var taskPermission: List<Int> = emptyList()

    private var myId: String? = null

    private var taskId: String? = ""

    private fun showRefuseDialog() {
        val dialog = MaterialDialog(this)
            .lifecycleOwner(this)
            .cancelable(false)
        dialog.customView(R.layout.dialog_edit, noVerticalPadding = true)
        dialog.cornerRadius(24f)
        dialog.show()

        val v = dialog.getCustomView()
        val edit = v.findViewById<EditText>(R.id.et)
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            val et = edit.text.toString().trim()
            // A refusal needs a non-blank reason. An empty entry keeps the dialog open.
            if (et.isEmpty()) {
                showToast("如要驳回，请描述驳回原因")
                return@setOnClickListener
            }
            val submitBean = ApproveProcessRequestModel()
            submitBean.spNo = approveDetailsModel?.process?.spNo
            submitBean.businessId = taskDetailsModel.projectId
            submitBean.businessType = "3"
            submitBean.content = et
            submitBean.operationContent = "驳回审批"
            submitBean.operationStatus = 2
            submitBean.businessExtId = getTaskId_2()
            taskVM.approveProcess(submitBean)
            // The dialog closes as soon as the request is handed to taskVM, not when the result
            // comes back.
            dialog.dismiss()
        }
    }

    internal fun check(type: Int) {
        taskVM.getApprovalInfo(taskDetailsModel.projectId, taskId, type)
    }

    internal fun showStaisfaction() {
        // The cached satisfaction list is stored per user under "satisfactionModel&" plus myId. A
        // missing, empty or unparseable value shows nothing, and a parse failure is only logged.
        SPHandle.newInstance(this).getString("satisfactionModel&$myId")?.let {
            if (TextUtils.isEmpty(it)) return
            try {
                val list = Gson().fromJson<List<SatisfactionDicModel>>(it)
                if (list.isNullOrEmpty()) return
                val dicList =
                    list.filter { e -> e.satisfactionType == 4 && e.satisfactionStatus != 1 }
                // dicModel is used only to check that at least one type-4 entry whose status is
                // not 1 exists.
                val dicModel = dicList.getOrNull(0) ?: return
                val dialog = CustomSatisfactionDialog.newInstance(4)
                dialog.show(supportFragmentManager)
            } catch (e: Exception) {
                OkrLogger.e(e.message)
            }
        }
    }

    private fun showModifyPrivate() {
        // Only users whose permission list holds the task's taskOperationPermission may change its
        // public status. Everyone else gets a toast.
        if (taskPermission.contains(taskDetailsModel.taskOperationPermission)) {
            val dialog = ModifyPublicStatusDialog.newInstance(taskDetailsModel.isShare)
            dialog.setCallback {
                val publicStatusTag = it[0] as Int
                // Tag 2 is shown as private, and any other tag as public. The change is sent only
                // after the user confirms.
                val str = if (publicStatusTag == 2) "私有" else "公开"
                MaterialDialog(this).show {
                    title(text = "修改任务权限")
                    message(text = "确认将任务权限设置为：$str?")
                    positiveButton(text = "确定") { _ ->
                        taskVM.changeTaskAuthority(taskId, publicStatusTag)
                    }
                    negativeButton(text = "取消") { it.dismiss() }
                }
            }
            dialog.show(supportFragmentManager)
        } else {
            showToast("仅任务创建人和负责人可以修改任务的公开隐私状态！！！")
        }
    }

    private var krId = ""
    var projectId = ""

    private fun initRelated2KrPopup() {
        // 选择关联项目
        if (!TextUtils.isEmpty(projectId)) {
            val dialog = Related2KrDialog.newInstance()
            dialog.setCallback { _, content, _ ->
                taskVM.updateRelateKeyResult(taskId, content)
            }
            dialog.setSelectedProjectId(projectId)
            dialog.show(supportFragmentManager)
        } else {
            val krDialog = RelatedKrDialog.newInstance()
            krDialog.setSelectedKrId(krId)
            krDialog.setCallback { curKr, _ ->
                taskVM.updateRelateKeyResult(taskId, curKr)
            }
            krDialog.show(supportFragmentManager)
        }
    }

    internal fun commitTask() {

        // A blank or whitespace-only title is rejected before anything is sent. getTaskId_2() must
        // not be null past this point.
        if (TextUtils.isEmpty(binding.tdaTitle.text.toString().trim())) {
            showToast("请输入任务标题")
            return
        }
        taskVM.updateTaskTitle(getTaskId_2()!!, binding.tdaTitle.text.toString().trim())
        hideKeyboard(binding.tdaTitle.windowToken)
        binding.tdaModify.visible()
    }

    private fun initClick() {
        with(binding) {
            tvTaskType.setOnClickListener(this@TaskDetailsActivity)
        }
        initEditClick()
    }

    private fun initEditClick() {
        with(binding) {
            llTdaPrincipal.setOnClickListener(this@TaskDetailsActivity)
            llTempPrincipal.setOnClickListener(this@TaskDetailsActivity)
            llPrivateInfo.setOnClickListener(this@TaskDetailsActivity)
            llTdaCollaboratorNum.setOnClickListener(this@TaskDetailsActivity)
            tdaStartTime.setOnClickListener(this@TaskDetailsActivity)
            tdaEndTime.setOnClickListener(this@TaskDetailsActivity)
            llTempCollaboratorNum.setOnClickListener(this@TaskDetailsActivity)
            llTempRepeatWay.setOnClickListener(this@TaskDetailsActivity)
            llTdaRepeatWay.setOnClickListener(this@TaskDetailsActivity)
            llTdaRemindWay.setOnClickListener(this@TaskDetailsActivity)
            llTempRemindWay.setOnClickListener(this@TaskDetailsActivity)
            llTdaPlanTime.setOnClickListener(this@TaskDetailsActivity)
            llTdaWorkTime.setOnClickListener(this@TaskDetailsActivity)
            tdaStatus.setOnClickListener(this@TaskDetailsActivity)
            llProcessInfo.setOnClickListener(this@TaskDetailsActivity)
            llTempPriority.setOnClickListener(this@TaskDetailsActivity)
            llTempLabel.setOnClickListener(this@TaskDetailsActivity)
            flDesc.setOnClickListener(this@TaskDetailsActivity)
            viewTempDesc.setOnClickListener(this@TaskDetailsActivity)
            tdaTitle.isEnabled = true
            tdaTitle.setOnClickListener {
                tdaTitle.isCursorVisible = true
            }
            tdaTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The comparison uses the trimmed text, so adding leading or trailing spaces alone
                // does not count as an edit. When the stored title is empty, visi() is used
                // instead of visible() or invisible().
                override fun afterTextChanged(s: Editable?) {
                    val defaultValue = taskDetailsModel.title ?: ""
                    if (defaultValue.isNotEmpty() && defaultValue != s.toString().trim()) {
                        binding.tdaModify.visible()
                    } else if (defaultValue.isEmpty()) {
                        binding.tdaModify.visi()
                    } else {
                        binding.tdaModify.invisible()
                    }
                }

            })

            SoftKeyBoardListener.setListener(
                this@TaskDetailsActivity,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int) {
                        isShowKeyboard = true
                        // A height of 0 or less leaves the field list and arrow unchanged.
                        if (height > 0) {
                            binding.rvField.visi()
                            binding.fdArrow.isSelected = true
                        }
                        binding.rlSend.visible()
                    }

                    override fun keyBoardHide(height: Int) {
                        isShowKeyboard = false
                        // While the bottom panel is showing, it and the send bar are left as they
                        // are when the keyboard closes.
                        if (fmBottomVisible) {
                            return
                        }
                        binding.rlSend.toGone()
                        binding.fl.toGone()
                        if (height > 0) {
                            binding.rvField.visi()
                            binding.fdArrow.isSelected = true
                        }
                        // The send bar ends up invisible, not gone, because this call comes after
                        // toGone.
                        binding.rlSend.invisible()
                        with(binding.etMessage) {
                            // For 5 seconds after the keyboard hides, the message box cannot take
                            // focus. After that it becomes focusable again, including by touch.
                            isFocusable = false
                            Handler(Looper.getMainLooper()).postDelayed(5000) {
                                isFocusable = true
                                isFocusableInTouchMode = true
                            }
                        }
                    }
                })
            getFieldAdapter().setOnViewClickListener {
                when (it.getTag()) {
                    1 -> {
                        // 摄像
                        cameraPermission()
                    }
                    2 -> {
                        // 相册
                        albumPermission()
                    }
                    3 -> {
                        // 文件
                        showAllFiles()
                    }
                }
            }
        }
    }

    fun cameraPermission() {
        // takePicture runs only from the storage permission callback.
        PermissionUtils().requestStoragePermission(this) {
            takePicture()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and unknown request codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // Requests 9 and 16 are handled the same way: reload the task details and the
                    // comment list.
                    9 -> {
                        taskVM.getTaskDetails(taskId!!)
                        refreshComment()
                    }
                    16 -> {
                        taskVM.getTaskDetails(taskId!!)
                        refreshComment()
                    }
                    // Request 34 appends the picked files to selectedFiles, so earlier picks are
                    // kept and the same file picked twice is listed twice. A null result leaves
                    // everything unchanged.
                    34 -> {
                        val list =
                            data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                        list?.let {
                            selectedFiles.addAll(it)
                            getAdapter().setList(selectedFiles)
                            showSend()
                        }
                    }
                    // Request 35 uploads the picked files at once and does not add them to
                    // selectedFiles.
                    35 -> {
                        val list =
                            data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                        list?.let {
                            taskVM.uploadFile(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * type must be a valid index into R.array.task_remind, and -1 means no reminder is set, so
     * nothing is shown. For types 2, 3, 5 and 6, two and three index listData and unitData.
     * Example: type 2, two = 1, three = 0 shows "task_remind[2]: listData[1]unitData[0]". If
     * either is -1, only the type label is shown.
     */
    @SuppressLint("SetTextI18n")
    internal fun showRemindType(type: Int, two: Int?, three: Int?) {
        if (type == -1) return
        with(binding) {
            if (type == 2 || type == 3 || type == 5 || type == 6) {
                // Past this check both two and three must be non-null, because the else branch
                // forces them with !!.
                if ((two != null && two == -1) || (three != null && three == -1)) {
                    tdaRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
                    tdaTempRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
                } else {
                    // Both text views get the same text so the normal and temp layouts stay in
                    // step.
                    tdaRemindWay.text = "${resources.getStringArray(R.array.task_remind)[type]}: ${
                        listData[two!!]
                    }${
                        unitData[three!!]
                    }"
                    tdaTempRemindWay.text = "${resources.getStringArray(R.array.task_remind)[type]}: ${
                        listData[two]
                    }${
                        unitData[three]
                    }"
                }
            } else {
                tdaRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
                tdaTempRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
            }
        }
    }

}
