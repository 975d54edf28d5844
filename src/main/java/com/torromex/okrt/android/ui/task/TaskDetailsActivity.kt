/*
 * Shows one task, whose id comes from the launching intent, and lets the user edit it, comment on
 * it and act on its approval. onCreate wires the views and registers every LiveData observer, then
 * asks TaskVM for the details; the details observer stores the model, draws it in showDetailInfo,
 * reloads the first comment page and requests the approval record, which dealApproveInfo draws.
 * Taps go through onClick, which opens dialogs whose handlers call view-model updates; the update
 * observers redraw parts of the screen or fetch the details again, and most of them also broadcast
 * a refresh. taskDetailsModel is lateinit and is set only when details arrive, so every handler
 * that reads it assumes the first load is done. approveDetailsModel drives checkApprovalStatus,
 * which blocks edits while an approval is pending.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.AddTaskCommentRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.adapter.LabelAdapter
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.adapter.TaskCommentAdapter
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.ModifyRelatedProcessDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.TaskTypeDialog
import com.torromex.okrt.android.ui.main.okr.adapter.ApproveProgressAdapter
import com.torromex.okrt.android.ui.vm.CommentVm
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.model.EssFile
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.pojo.ApproveTaskUrgeRequestModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.ui.dialog.TaskCommentDialog
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.extension.show
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.extension.hide
import androidx.core.view.isGone
import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.main.okr.popup.TaskDetailMenuPopup
import org.greenrobot.eventbus.EventBus
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.postDelayed
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.ui.dialog.RelatedKrDialog
import com.torromex.okrt.android.util.extension.invisible
import com.ess.filepicker.FilePicker
import com.torromex.okrt.android.util.extension.visi
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.github.salomonbrys.kotson.fromJson
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityDetailsTaskBinding
    /**
     * Assigned only in onTaskDetailsLoaded. Reading it before the first details response throws
     * UninitializedPropertyAccessException, and that includes the work-time launcher callback and
     * most of onClick.
     */
    lateinit var taskDetailsModel: TaskDetailsModel
    /**
     * Rebuilt from the comment box on every send tap, so no state carries over between sends.
     */
    lateinit var commentRequestModel: AddTaskCommentRequestModel
    /**
     * Stays null until the approval observer fires. checkApprovalStatus treats null as "not in
     * approval", so edits are allowed before the approval record has loaded.
     */
    var approveDetailsModel: ApproveDetailsModel? = null
    /**
     * Holds whichever calendar was opened last; the start-time and end-time taps each overwrite
     * it.
     */
    lateinit var dialog: CustomCalendar
    lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    lateinit var editDescriptionDialog: EditDescriptionDialog
    /**
     * Set by the dictionary observer. The custom fields, the priority menu, the label menu and the
     * add-child-task intent all read from it.
     */
    var taskFieldDictionary: TaskFieldDictionary? = null
    /**
     * Copied from the loaded model in showDetailInfo. The priority menu looks up its value to
     * preselect a row.
     */
    var levelPriority: PriorityDictionaryListModel? = null
    /**
     * Registered in onCreate. Both work-time screens are launched through it, and a RESULT_OK
     * reloads the task details.
     */
    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>
    var selectedAnnex: AnnexInfoModel? = null
    /**
     * Passed as the second argument of deleteTaskDate when a clear-time request is confirmed.
     */
    var isStartTime = 0
    /**
     * Holds the reminder's dateType from the loaded model; the remind dialog gets it back as its
     * current type.
     */
    var remindType = 0
    lateinit var atEmployeeDialog: TaskAtEmployeeDialog
    /**
     * Parsed from the model's start date with ":00" appended. It is handed to both calendars as
     * the lower bound; it is null when the task has no start date.
     */
    var startTime: Long? = null
    private lateinit var adapterChildTaskItem: AdapterChildTaskItem
    var endTime: Long? = null
    /**
     * Set in showDetailInfo and falls back to "" when the task has no cycle. The repeat dialog
     * needs it, so that dialog also requires the details to be loaded.
     */
    lateinit var cycleId: String
    lateinit var remindId: String
    /**
     * Records the length of the comment text at the moment the mention dialog opens.
     */
    var inputPosi = 0
    /**
     * Updated only when the loaded cycle and its type are both present; otherwise it keeps its
     * earlier value, which starts at 0.
     */
    var cycleType = 0
    /**
     * Becomes true when the edited title differs from the loaded one. The keyboard-hide listener
     * commits the title only while it is true, and onTitleSaved clears it.
     */
    var hasChanged = false
    private var titleListenersAdded = false

    private lateinit var relatedProcessDialog: ModifyRelatedProcessDialog
    private lateinit var taskTypeDialog: TaskTypeDialog


    // 登录用户id
    var myId: String? = MyApplication.getInstance().getUserPojo()?.userInfo?.id


    /**
     * Custom fields kept after initView filters the dictionary. fieldPosition indexes into this
     * list when an uploaded file is attached.
     */
    var fieldList: MutableList<FieldDictionaryListModel> = ArrayList()
    val fieldAdapter: TaskFieldAdapter by lazy { TaskFieldAdapter() }

    val labelAdapter: LabelAdapter by lazy { LabelAdapter() }

    /**
     * Replaced whole on each process-list response. The names are shown in the process dialog in
     * this same order.
     */
    var processList: MutableList<ProcessListModel> = ArrayList()
    val adapter: SelectedFileAdapter by lazy { SelectedFileAdapter() }

    /**
     * Attachments waiting for the next comment. Sending, deleting a chip or a successful add
     * changes it, and the list is cleared after each add.
     */
    val selectedFiles: MutableList<EssFile> = ArrayList()
    /**
     * Read from the "TaskId" extra. Many calls use taskId!!, so a launch without that extra fails
     * at the first getTaskDetails call in onCreate.
     */
    var taskId: String? = ""
    var krId: String = ""
    var projectId: String = ""
    var originatorId: String = ""
    /**
     * Collaborator ids, refilled from the model or the picker. Passing the list's toString to
     * ContactDialog gives text like "[a, b]".
     */
    var chargeUserId: MutableList<String> = ArrayList()

    var deleteAt = false

    /**
     * Fills approval records into binding.rv in place of the comment adapter once dealApproveInfo
     * finds records.
     */
    val dynamicAdapter: ApproveProgressAdapter by lazy { ApproveProgressAdapter() }

    val commentAdapter: TaskCommentAdapter by lazy { TaskCommentAdapter() }

    /**
     * Accumulates comment pages. commentPage starts at 1, load-more increments it, and
     * refreshComment resets it.
     */
    var commentList: MutableList<TaskCommentItem> = ArrayList()
    var commentPage = 1

    /**
     * Handed to AdapterChildTaskItem at creation. It is a val that is only changed in place
     * (clear, addAll, removeAt), so the notify calls that follow each change refer to the same
     * list.
     */
    val listChildTask: MutableList<TaskDetailsModel> = ArrayList()
    /**
     * -1 means no child deletion is pending. onDeleteChildTask sets it before the request so that
     * onChildTaskDeleted can tell a row removal from the deletion of the whole task.
     */
    var currentPosition = -1
    val data = listOf("审批流程", "动态")
    var pageNum = 1
    /**
     * Filled from string arrays in onCreate. showRemindType indexes them with the reminder's
     * number and numberType, each minus one.
     */
    val listData: MutableList<String> = ArrayList()
    val unitData: MutableList<String> = ArrayList()
    private lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog

    /**
     * ViewModelProvider(this) scopes both view models to this activity, so the same instance
     * survives a configuration change.
     */
    val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    val commentVm by lazy { ViewModelProvider(this).get(CommentVm::class.java) }
    /**
     * Index into fieldList of the file field being edited. It must point at a valid entry before
     * an upload result reaches the annexInfo observer.
     */
    var fieldPosition = -1
    val methodContext by lazy { MethodContext() }

    /**
     * Comment being replied to, or null. On send its id is placed into a string template, so with
     * no reply target the argument is the text "null".
     */
    var selectedCommentItem: TaskCommentItem? = null

    /**
     * Permission codes that may add child tasks, change privacy and edit the description in the
     * HTML dialog. Codes 5 and 8 are absent, and those codes only get the principal rows in
     * showDetailInfo.
     */
    var taskPermission: List<Int> = listOf(1, 2, 3, 4, 6, 7)

    /**
     * Wires the views, registers the observers and then requests the details. LiveData delivers
     * only after the lifecycle is STARTED, so by the time showDetailInfo runs, the reminder arrays
     * loaded further down are already filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityDetailsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An absent extra leaves taskId null, which the later taskId!! calls do not accept.
        if (intent != null) {
            taskId = intent.getStringExtra("TaskId")
        }
        binding.back.setOnClickListener(this)
        binding.tdaModify.setOnClickListener(this)
        binding.showMore.setOnClickListener(this)
        binding.hideMore.setOnClickListener(this)
        binding.ivFollow.setOnClickListener(this)
        binding.tvCancelApprove.setOnClickListener(this)
        binding.tvPassApprove.setOnClickListener(this)
        binding.tvRefuse.setOnClickListener(this)
        // 审批按钮动态设置颜色
        TextUtil.dynamicSetColor(Color.parseColor("#14F3592E"), binding.tvRefuse)
        TextUtil.dynamicSetColor(Color.parseColor("#0077ff"), binding.tvPassApprove)
        TextUtil.dynamicSetColor(Color.parseColor("#ff9900"), binding.tvCancelApprove)

        // The selected-file adapter goes in the comment bar, while binding.rv starts out holding
        // the comment adapter; dealApproveInfo may later swap in the approval adapter.
        binding.clComment.recyclerView.adapter = adapter
        binding.rvDefineFields.adapter = fieldAdapter
        // Labels flow left to right and wrap onto new rows, aligned on their text baseline.
        val manager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        manager.alignItems = AlignItems.BASELINE
        binding.rvFields.layoutManager = manager
        binding.rvFields.adapter = labelAdapter
        binding.rv.adapter = commentAdapter
        commentAdapter.setEmptyView(R.layout.data_null_layout_comment)

        initBottomTabs()


        // registerForActivityResult has to run before the activity is STARTED, which is why it
        // sits in onCreate rather than in a click handler.
        startWorkTimeActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (Activity.RESULT_OK == result.resultCode) {
                    // Uses the loaded model's id rather than taskId; a result can only arrive
                    // after a work-time screen was opened, and that required the details.
                    taskVM.getTaskDetails(taskDetailsModel.id.toString())

                }
            }
        commentAdapter.setOnViewClickListener(TaskDetailsCommentClickListener(this))

        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onSelectedFileChildClick(this, binding, baseAdapter, view, position)
        }
        binding.tvTempDesc.isEnabled = false
        // Observers are attached before the first request goes out, so the first response always
        // has a receiver.
        initObserver()

        methodContext.method = Weibo
        methodContext.init(binding.clComment.etComment)
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.isEnabled = true
        binding.clComment.etComment.isFocusable = true
        initRefreshAndEdit()
        // Initial load; everything else on the screen is drawn from its observer.
        taskVM.getTaskDetails(taskId!!)

        // 子任务侧滑菜单点击监听
        TextUtil.initRecycleViewMenu(binding.recyclerChildTask) { position ->
            onDeleteChildTask(this, position)
        }
        adapterChildTaskItem = AdapterChildTaskItem(this, listChildTask)
        // 项的点击事件
        adapterChildTaskItem.itemClick = TaskDetailsChildClickListener(this)

        // 项 状态点击事件
        adapterChildTaskItem.statusChange = TaskDetailsStatusClickListener(this)
        // These arrays must stay in the same order as the number and numberType codes, which
        // showRemindType turns into 0-based positions.
        val array = resources.getStringArray(R.array.remind_interval)
        listData.addAll(array.toMutableList())
        val unitArray = resources.getStringArray(R.array.remind_interval_unit)
        unitData.addAll(unitArray.toMutableList())
        binding.recyclerChildTask.layoutManager = LinearLayoutManager(this)
        binding.recyclerChildTask.adapter = adapterChildTaskItem
        binding.llChildeTask.setOnClickListener { view: View ->
            onAddChildTaskClick(this, view)
        }
        dynamicAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onApproveItemChildClick(this, baseAdapter, view, position)
        }
        // Recomputes myId from the same source as its initializer, so it reflects the user at
        // creation time.
        val userPojo = MyApplication.getInstance().getUserPojo()
        myId = if (userPojo != null) {
            userPojo.userInfo?.id
        } else {
            null
        }
    }

    /**
     * Action codes passed to check(). They line up with the branches 1, 2 and 3 in
     * onApproveAction, where the approval rule decides between submitting an approval and acting
     * directly.
     */
    companion object {
        const val COMPLETE_TASK = 1

        const val CHANGE_WORKFLOW = 2

        const val DELETE_TASK = 3


    }

    /**
     * Opens the comment dialog with the reply target and any pending files. The last flag is true
     * when files are attached, and the dialog's callback reloads the first comment page.
     */
    fun replyComment() {
        val dialog = TaskCommentDialog.getInstance(
            "${taskDetailsModel.id}",
            null,
            selectedCommentItem,
            selectedFiles,
            selectedFiles.size > 0
        )
        dialog.callback = { _, _, _ ->
            refreshComment()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Binds pull-to-refresh, load-more and the comment bar. Each of these feeds the same paging
     * state and the same send path.
     */
    private fun initRefreshAndEdit() {
        // Reloading the details is enough here, because the details observer also resets and
        // reloads the comments.
        binding.mainOsrlcontrol.setOnRefreshListener {
            binding.tdaTitle.isCursorVisible = false
            taskVM.getTaskDetails(taskId!!)
        }
        // The page is incremented before the request, so showComments appends rather than replaces
        // for any page above 1.
        binding.mainOsrlcontrol.setOnLoadMoreListener {
            commentPage++
            getCommentList()
        }
        binding.clComment.etComment.addTextChangedListener(CommentTextWatcher(this, binding))

        // The picker only opens once the storage permission is granted.
        binding.clComment.addFile.setOnClickListener {
            PermissionUtils().requestStoragePermission(this) {
                AttachmentPickerAction(this@TaskDetailsActivity)()
            }
        }
        // A new mention dialog is built on every tap; its callback writes into the comment box.
        binding.clComment.atMember.setOnClickListener {
            atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
            atEmployeeDialog.callback = CommentMentionCallback(this, binding)
            atEmployeeDialog.show(supportFragmentManager)
            inputPosi = binding.clComment.etComment.text.length
            deleteAt = false
        }
        binding.clComment.sendComment.setOnClickListener {
            // The reply id and the box contents are turned into one request, with mentions
            // converted by AtUserTranslateUtils.
            commentRequestModel =
                AtUserTranslateUtils.at2TaskComment(taskId!!, "${selectedCommentItem?.id}", binding.clComment.etComment)
            // Files sent without text get a placeholder comment
            if (binding.clComment.etComment.text?.trim()?.isEmpty() == true) {
                commentRequestModel.comment = "查看附件"
            }
            // On success the addSucc observer clears the box and the attachments and then reloads
            // the comments.
            commentVm.addComment(commentRequestModel, selectedFiles)

        }
    }

    /**
     * The send button shows when there is at least one file or non-blank text; a box holding only
     * spaces and no files hides it.
     */
    fun showSend() {
        val tempModel = binding.clComment
        if (selectedFiles.size > 0 || tempModel.etComment.text.trim().isNotEmpty()) {
            tempModel.sendComment.visible()
        } else {
            tempModel.sendComment.gone()
        }
    }

    /**
     * Clears the list before the request, so a failed request leaves an empty list rather than
     * stale rows.
     */
    fun refreshComment() {
        commentPage = 1
        commentList.clear()
        getCommentList()
    }
    /**
     * Ends both spinners, then replaces or appends rows. For example, page 2 with total 45 gives
     * 40 < 45 and keeps auto-load on; page 3 gives 60 ≥ 45 and turns it off. A null total also
     * turns it off.
     */
    private fun showComments(model: TaskCommentModel) {
        binding.mainOsrlcontrol.finishRefresh()
        binding.mainOsrlcontrol.finishLoadMore()
        // Clears again here because a response for page 1 can also follow a pull-to-refresh that
        // did not go through refreshComment.
        if (commentPage == 1) {
            commentList.clear()
        }
        // A null rows value leaves the adapter unchanged, even when the list was just cleared for
        // page 1.
        model.rows?.let {
            commentList.addAll(it)
            commentAdapter.setList(commentList)
        }
        // Comments are loaded 20 per page
        if (model.total != null) {
            if (commentPage * 20 >= model.total!!.toInt()) {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
            } else {
                binding.mainOsrlcontrol.setEnableAutoLoadMore(true)
            }
        } else {
            binding.mainOsrlcontrol.setEnableAutoLoadMore(false)
        }
    }

    /**
     * Binds every view-model stream to this activity's lifecycle. Most handlers below are private
     * helpers that take the activity explicitly.
     */
    private fun initObserver() {
        // Appends the uploaded annexes to the field at fieldPosition and redraws the fields. It
        // then saves that field's whole file list as JSON, with value type "file".
        taskVM.annexInfo.observe(this) {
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
        taskVM.previewUrl.observe(this) { openAnnexPreview(this, it) }
        commentVm.taskCommentModels.observe(this) { showCommentModel(this, it) }
        commentVm.addSucc.observe(this) { resetCommentInput(this, it) }
        commentVm.state.observe(this) { handleStateDefault(this, it) }
        // Details, approval, dictionary and process responses each redraw their own part of the
        // screen; several of the other streams lead back to getTaskDetails.
        taskVM.taskDetails.observe(this) { onTaskDetailsLoaded(this, it) }
        taskVM.approveDetailsModel.observe(this) { onApproveDetailsLoaded(this, it) }
        taskVM.approveModifySucc.observe(this) { onTaskRefreshRequested(this, it) }
        taskVM.taskFieldDictionary.observe(this) { onFieldDictionaryLoaded(this, it) }
        taskVM.approveActionModel.observe(this) { onApproveAction(this, it) }
        taskVM.updateSucc.observe(this) { onWorkingUpdated(this, it) }
        taskVM.updateStatus.observe(this) { onTaskStatusUpdated(this, it) }
        taskVM.followSucc.observe(this) { onFollowToggled(this, it) }
        taskVM.state.observe(this) { onTaskStatusError(this, it) }
        taskVM.deleSucc.observe(this) { onChildTaskDeleted(this, it) }
        taskVM.modifyTitle.observe(this) { onTitleSaved(this, it) }
        taskVM.processModelList.observe(this) { onProcessListLoaded(it) }
        taskVM.ganChartNum.observe(this) { onClearTimeRequested(it) }
        taskVM.approveUrgeSucc.observe(this) { onUrgeSuccess(it) }
    }

    /**
     * Removes the tapped attachment and hides send only when no files remain and the box is empty.
     * Unlike showSend, this check does not trim, so text made only of spaces keeps send visible.
     */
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
            if (activity.selectedFiles.isEmpty() && binding.clComment.etComment.text.isNullOrEmpty()) {
                binding.clComment.sendComment.gone()
            }
        }
    }

    /**
     * The position is stored first so that the delete response can remove the matching row.
     */
    private fun onDeleteChildTask(activity: TaskDetailsActivity, it: Int) {
        activity.currentPosition = it
        activity.taskVM.deleteTask(activity.listChildTask[it].id!!)
    }

    /**
     * Blocked while an approval is pending or when the permission code is not allowed. The parent
     * task and the dictionary travel as JSON, and request code 9 makes onActivityResult reload the
     * details and comments.
     */
    private fun onAddChildTaskClick(activity: TaskDetailsActivity, it: View) {
        if (!activity.checkApprovalStatus()) return
        //权限判断
        if (activity.taskPermission.contains(activity.taskDetailsModel.taskOperationPermission)) {
            val intent = Intent(activity, ActivityAddChildTaskPage::class.java)
            intent.putExtra("fatherTitle", Gson().toJson(activity.taskDetailsModel))
            intent.putExtra("taskFieldDictionary", Gson().toJson(activity.taskFieldDictionary))
            activity.startActivityForResult(intent, 9)
        }
    }

    /**
     * Only the urge button is handled. The request carries the approval process id, its spNo and
     * the approver, with the project as business id, the task as extension id and business type
     * "3".
     */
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
                obj.businessId = activity.taskDetailsModel.projectId
                obj.appointUserId = activity.approveDetailsModel?.process?.appointUserId
                obj.approvalProcessNumber = activity.approveDetailsModel?.process?.spNo
                obj.businessType = "3"
                obj.businessExtId = activity.taskId
                activity.taskVM.urgeTaskApprove(obj)
            }

        }
    }

    /**
     * Puts the fetched URL on selectedAnnex and opens it in WebActivity. When no annex is selected
     * the URL is dropped.
     */
    private fun openAnnexPreview(activity: TaskDetailsActivity,url: String?) {
        activity.selectedAnnex?.previewUrl = url
        if (activity.selectedAnnex != null) {
            val intent = Intent(activity, WebActivity::class.java)
                .apply {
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

    /**
     * Runs on every addSucc emission whatever the flag says: it hides the keyboard, empties the
     * box and the files, clears the reply target, hides send and reloads page 1.
     */
    private fun resetCommentInput(
        activity: TaskDetailsActivity,
        success: Boolean
    ) {
        val binding = activity.binding
        activity.hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.setText("")

        activity.selectedFiles.clear()
        activity.adapter.setList(activity.selectedFiles)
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

    /**
     * Stores the model before drawing, because showDetailInfo and everything it calls read
     * taskDetailsModel. Approval details are requested only when both a project id and a task id
     * exist.
     */
    private fun onTaskDetailsLoaded(
        activity: TaskDetailsActivity,
        model: TaskDetailsModel
    ) {
        activity.taskDetailsModel = model
        activity.showDetailInfo()
        activity.refreshComment()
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

    /**
     * Only a true value triggers a reload; false is ignored.
     */
    private fun onTaskRefreshRequested(
        activity: TaskDetailsActivity,
        isRefresh: Boolean
    ) {
        if (!isRefresh) return
        activity.taskVM.getTaskDetails(activity.taskId!!)
    }

    private fun onFieldDictionaryLoaded(
        activity: TaskDetailsActivity,
        dict: TaskFieldDictionary?
    ) {
        activity.taskFieldDictionary = dict
        activity.initView()
    }

    /**
     * An action needs approval when onOff is 0 and approvalOperate contains the action's digit.
     * contains is a substring test, so "1,3" sends action 3 to the approval dialog and action 2
     * straight to the update.
     */
    private fun onApproveAction(
        activity: TaskDetailsActivity,
        action: ApproveActionModel
    ) {
        when (action.action) {
            1 -> if (action.infoModel.onOff == 0 && action.infoModel.approvalOperate?.contains("1") == true) {
                MeetingSkipOverDialog.newInstance(
                    "需要提交审批",
                    "完成任务需要提交审批，审批通过后将自动生效\n" + "审批人：${action.infoModel.appointUserName ?: ""}",
                    false
                ).apply {
                    sureCallback = CommitApproveStatus(activity)
                }.show(activity.supportFragmentManager)
            } else {
                // Status 3 with position -1 targets the task itself. The label and the model are
                // updated at once, before the response arrives.
                activity.taskVM.updateTaskStatus(activity.taskId!!,3,-1)
                activity.showTaskStatus(3)
                activity.taskDetailsModel.status = 3
            }

            2 -> {
                if (action.infoModel.onOff == 0 && action.infoModel.approvalOperate?.contains("2") == true) {
                    MeetingSkipOverDialog.newInstance(
                        "需要提交审批",
                        "变更工作流需要提交审批，审批通过后将自动生效\n" + "审批人：${action.infoModel.appointUserName ?: ""}",
                        false
                    ).apply {
                        sureCallback = CommitApproveProcess(activity)
                    }.show(activity.supportFragmentManager)
                } else {
                    // Applies the task's current processId directly, with "" for a missing id.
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
                        sureCallback = CommitApproveDetail(activity)
                    }.show(activity.supportFragmentManager)
                }else{
                    // Without approval, deletion still asks for confirmation; DeleteTaskAction
                    // runs only on the positive button.
                    MeetingSkipOverDialog.newInstance(
                        "确认删除？",
                        ""
                    ).apply {
                        sureCallback = DeleteTaskAction(activity)
                    }.show(activity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * Ignores the flag. It notifies the process list through sendData and the home screen by
     * broadcast, and then reloads the details.
     */
    private fun onWorkingUpdated(
        activity: TaskDetailsActivity,
        isUpdated: Boolean
    ) {
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
        MaiDianUtil.sendTrackData(39, "")
        activity.taskVM.getTaskDetails(activity.taskId!!)
    }

    /**
     * Position -1 is the task itself, which also gets the satisfaction check; any other position
     * indexes listChildTask. Both paths reload comments and broadcast a refresh.
     */
    private fun onTaskStatusUpdated(
        activity: TaskDetailsActivity,
        result: UpdateTaskStatusResult
    ) {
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

    /**
     * Flips the model's follow flag and icon based on the current value rather than the emitted
     * Boolean, so each success emission toggles once.
     */
    private fun onFollowToggled(
        activity: TaskDetailsActivity,
        isFollow: Boolean
    ) {
        val binding = activity.binding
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

    /**
     * A true result with a recorded child position removes that row and updates the count and
     * visibility. Every other result is treated as the task itself having been deleted, and the
     * screen closes.
     */
    private fun onChildTaskDeleted(
        activity: TaskDetailsActivity,
        isDeleted: Boolean
    ) {
        if (isDeleted && activity.currentPosition != -1) {
            activity.listChildTask.removeAt(activity.currentPosition)
            val binding = activity.binding
            binding.tvChildTask.text = "子任务 (" + activity.listChildTask.size + ")"
            binding.recyclerChildTask.adapter?.notifyDataSetChanged()
            binding.recyclerChildTask.show(activity.listChildTask.isNotEmpty())
        } else {
            activity.showToast("删除任务成功")
            activity.finish()
        }
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
    }

    /**
     * Hides the cursor and clears hasChanged so that the next keyboard close does not resend the
     * title, then refreshes the comments and the other screens.
     */
    private fun onTitleSaved(
        activity: TaskDetailsActivity,
        success: Boolean
    ) {
        val binding = activity.binding
        binding.tdaTitle.isCursorVisible = false
        activity.hasChanged = false
        activity.refreshComment()
        UtileUseKt.sendData(UtileUseKt.REFRESH_PROCESS_TASK, true)
        activity.sendWorkingRefresh()
    }

    /**
     * Shows the task's own process name, falling back to the first process returned; the full list
     * is kept for the process dialog.
     */
    private fun onProcessListLoaded(list: List<ProcessListModel>) {
        binding.tdaProcessName.text = taskDetailsModel.processName ?: list.firstOrNull()?.name
        processList.clear()
        processList.addAll(list)
    }

    /**
     * Any count other than 0, null included, asks for confirmation before deleting the date; 0
     * deletes at once.
     */
    private fun onClearTimeRequested(integer: Int?) {
        if (integer != 0) {
            val dialog = MeetingSkipOverDialog.newInstance(
                title = "提示",
                content = "此任务设置的有依赖关系，清除时间后将解除依赖关系，请确认是否继续？"
            )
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
    /**
     * Draws the latest dynamic and the approval state. substringBefore("(") turns "a(b)" into "a"
     * and keeps the whole text when there is no "(". The title stays editable except while the
     * status is 1.
     */
    private fun dealApproveInfo() {
        approveDetailsModel?.processDynamic?.let { dynamic ->
            binding.tvOpearor.text = dynamic.actionContent?.substringBefore("(")
            binding.tvApproveInfo.text = "${dynamic.sponsorUserName}提交了${dynamic.actionContent}"
            binding.tvApproveUsername.text = "审批人：${dynamic.appointUserName ?: "暂无"}"
            binding.tdaTitle.isEnabled = approveDetailsModel?.process?.approvalStatus != 1
        }
        approveDetailsModel?.process?.apply {
            when (approvalStatus) {
                1 -> {
                    //审批中
                    binding.clApprove.visible()
                    binding.tvApproveStatus.text = "审批中"
                    binding.tvApproveStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity, R.color.color_ff9900))
                    TextUtil.dynamicSetStrokeColor(ContextCompat.getColor(this@TaskDetailsActivity, R.color.color_ff9900),binding.tvApproveStatus)
                    TextUtil.dynamicSetStrokeColor(
                        Color.parseColor("#FFFAF3"),Color.parseColor("#FFD699"),binding.clApprove)
                    // The refuse and pass buttons are tied to whether the logged-in user is the
                    // appointed approver.
                    binding.tvRefuse.hide(appointUserId != myId)
                    binding.tvPassApprove.show(appointUserId == myId)
                    // When the user both started and approves the request, withdrawing is not
                    // offered.
                    if (sponsorUserId == myId && appointUserId == myId) {
                        //当审批人等于发起人时
                        binding.tvCancelApprove.gone()
                    } else {
                        binding.tvCancelApprove.show(sponsorUserId == myId)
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
                // Statuses 0 and 4 hide the approval card; any other value leaves the card as it
                // was.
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
        // The isGone guard switches binding.rv to the approval adapter and disables load-more only
        // once. Later responses just refresh the records and the approver flag.
        if (!approveDetailsModel?.processRecordArray.isNullOrEmpty()){
            if (binding.tabs.isGone){
                //展示过程列表
                binding.tabs.visible()
                binding.clSingleTab.gone()
                binding.rv.adapter = dynamicAdapter
                binding.tabs.setCurrentItem(0)
                binding.mainOsrlcontrol.setEnableLoadMore(false)
            }
            dynamicAdapter.status = this.approveDetailsModel?.process?.approvalStatus ?:0
            dynamicAdapter.appointUser = approveDetailsModel?.process?.appointUserId == myId
            dynamicAdapter.setList(approveDetailsModel?.processRecordArray)
            OkrLogger.e(Gson().toJson(approveDetailsModel?.processRecordArray))
        }
    }
    /**
     * Custom fields leave out working hours and entries whose base is 0. The four working-hour
     * rows show only when the dictionary has a workingHours field, and a null dictionary list
     * leaves their visibility unchanged.
     */
    private fun initView(){
        fieldList.clear()
        fieldList.addAll(
            taskFieldDictionary?.fieldDictionaryList?.filter {
                it.fieldType != "workingHours" && it.base != 0
            } ?: arrayListOf()
        )
        fieldAdapter.setList(fieldList)
        val workingHourList = taskFieldDictionary?.fieldDictionaryList?.filter {
            it.fieldType == "workingHours"
        }
        if (workingHourList != null) {
            binding.llTdaPlanTime.show(workingHourList.isNotEmpty())
            binding.llTdaWorkTime.show(workingHourList.isNotEmpty())
            binding.viewPlanTime.show(workingHourList.isNotEmpty())
            binding.viewWorkTime.show(workingHourList.isNotEmpty())
        }
    }
    /**
     * Sends an implicit broadcast with the action "home_working" and no extras.
     */
    private fun sendWorkingRefresh() {
        val intent = Intent()
        intent.action = "home_working"
        sendBroadcast(intent)
    }
    /**
     * Requests the page held in commentPage; showComments decides whether to replace or append.
     */
    fun getCommentList() {
        commentVm.getComments(taskId!!,"1",commentPage.toString())
    }

    // Fills the screen with the details of the current task: the dates, reminder, cycle,
    // priority, related project or KR, collaborators, child tasks and the permission-based clicks.
    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    private fun showDetailInfo() {

        // Missing ids become "" so that the dialogs that read them always get a non-null value.
        remindId = taskDetailsModel.remindDate?.id ?: ""
        cycleId = taskDetailsModel.cycleDate?.id ?: ""
        originatorId = taskDetailsModel.originatorId?:""
        levelPriority  = taskDetailsModel.priority
        krId = taskDetailsModel.keyId ?: ""
        projectId = taskDetailsModel.projectId ?: ""
        // The stored date text gets ":00" appended before conversion, as the date labels below
        // also do; a missing date gives null.
        startTime = taskDetailsModel.startDate?.let { DateTimeUtils.conversionTime(it + ":00") }
        endTime =  taskDetailsModel.endDate?.let { DateTimeUtils.conversionTime(it + ":00") }

        if (taskDetailsModel.follow == 0)
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        else
            binding.ivFollow.setImageResource(R.drawable.follow)


        // businessType 1 uses the temp layout and every other type uses the custom one; most
        // values below are written into both sets of views.
        binding.llTemp.show(taskDetailsModel.businessType == 1)
        binding.llCustomDetails.show(taskDetailsModel.businessType != 1)
        labelAdapter.setList(taskDetailsModel.labelArray)
        taskDetailsModel.labelArray.let {
            if (it.isNullOrEmpty()){
                binding.tvLabelTitle.visible()
                binding.tvTempLabel.hint = resources.getString(R.string.add_please)
            }else{
                binding.tvLabelTitle.gone()
                binding.tvTempLabel.hint = ""
            }
        }

        // A missing or zero total leaves the hour label's existing text untouched.
        if ((taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal ?: 0.0f) != 0F)
            binding.tdaPlanTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal}小时"
        if ((taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal ?: 0.0f) != 0F)
            binding.tdaWorkTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal}小时"
        binding.tvTempPriority.text = levelPriority?.value ?: ""


        // A project shows the project and process rows and fetches that project's processes;
        // otherwise a KR title shows the KR row, and with neither the row is hidden. The process
        // row is hidden in both non-project cases.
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


        // A null businessType leaves the type label and icon as they were.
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
            binding.tdaTitle.setText(Html.fromHtml(it))
        }

        // The placeholder is set only when the text is null, and that same empty check then hides
        // the view and clears the edit link.
        taskDetailsModel.information.let {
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

        // isShare 0 means public and any other value private; the private badge follows the same
        // test.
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
        // A null collaborator list leaves the head images, the hints and chargeUserId as they
        // were.
        taskDetailsModel.taskCollaboratorList?.let {
            binding.ivCollaboratorHeads.initDatas(it.map { it.avatar.toString() }.toMutableList())
            binding.ivTempCollaboratorHeads.initDatas(it.map { it.avatar.toString() }.toMutableList())
            binding.tvCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            binding.tvTempCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            chargeUserId.clear()
            chargeUserId.addAll(it.map { it.id.toString() })
        }
        // Child tasks are replaced in place, so the adapter sees the new rows after
        // notifyDataSetChanged.
        listChildTask.clear()
        taskDetailsModel.sonTaskListDto?.let {
            listChildTask.addAll(it)
        }
        binding.recyclerChildTask.adapter?.notifyDataSetChanged()
        binding.recyclerChildTask.show(listChildTask.isNotEmpty())
        binding.tvChildTask.text = "子任务  (${taskDetailsModel.sonTaskListDto?.size?:0})"
        // A set date hides the calendar icon; a missing one shows a hint and the icon.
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

        // dateType 7 is a custom date shown as is. Other types convert the 1-based number and
        // numberType to array positions: number 3 with numberType 2 reads listData[2] and
        // unitData[1].
        val dateType = taskDetailsModel.remindDate?.dateType
        if (dateType != null) {
            remindType = dateType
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

        // Both the cycle and its type are required; otherwise the hint shows and cycleType is not
        // updated.
        val cycleType = taskDetailsModel.cycleDate?.type
        if (taskDetailsModel.cycleDate != null && cycleType != null) {
            this.cycleType = cycleType
            showCycleType(taskDetailsModel.cycleDate)
        } else {
            binding.tdaRepeatWay.hint = resources.getString(R.string.wait_settle)
            binding.tdaTempRepeatWay.hint = resources.getString(R.string.wait_settle)
        }

        // Code 1 wires the edit taps, codes 2, 3, 4, 6 and 7 also make the task type tappable, and
        // codes 5 and 8 get only the principal rows. Any other code hides the menu button. Reloads
        // run this again, and setOnClickListener replaces rather than stacks.
        taskDetailsModel?.let {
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

    /**
     * 处理任务状态数据显示
     */
    fun showTaskStatus(taskStatus: Int?) {
        binding.apply {
            when (taskStatus) {
                //任务进行中状态
                2 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#fff2f8ff"), tdaStatus)
                    tdaStatus.text = "进行中"
                    tdaStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_0077ff))
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_going else R.drawable.task_state_going
                        ),
                        null,
                        null,
                        null
                    )
                }
                //任务完成状态
                3 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), tdaStatus)
                    tdaStatus.text = "已完成"
                    tdaStatus.setTextColor(Color.parseColor("#FF40C860"))
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_done else R.drawable.task_state_done
                        ),
                        null,
                        null,
                        null
                    )
                }
                //未开始状态
                else -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#fff3f3f5"), tdaStatus)
                    tdaStatus.text = "待处理"
                    tdaStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_9fa1ad))
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_untreat else R.drawable.task_state_untreat
                        ),
                        null, null, null
                    )
                }
            }
        }
    }

    /**
     * Types 1 to 6 index task_repeat at type - 1, and 7 builds text from the custom fields; for
     * example, customType 2 with interval 2 and "1,3" reads 每隔2周的周1、周3重复. Any other type, or a
     * customType outside 1 to 3, shows the unsettled text or leaves the labels alone.
     */
    fun showCycleType(model: CycleDateModel?) {
        binding.apply {
            // The model is force-unwrapped, so a null model throws before any text is set. A null
            // type shows the unsettled text.
            when (model!!.type ?: 0) {
                7 -> {//自定义
                    val cusType = model.customCycleNum?.split(",")
                    when (model.customType) {
                        1 -> {//每隔X天
                            tdaRepeatWay.text = "每隔${model.customInterval}天重复"
                            tdaTempRepeatWay.text = "每隔${model.customInterval}天重复"
                        }
                        2 -> {//每隔X周的周X
                            tdaRepeatWay.text = "每隔${model.customInterval}周的周${
                                cusType?.joinToString(
                                    prefix = "",
                                    separator = "、周",
                                    postfix = ""
                                )
                            }重复"
                            tdaTempRepeatWay.text = "每隔${model.customInterval}周的周${
                                cusType?.joinToString(
                                    prefix = "",
                                    separator = "、周",
                                    postfix = ""
                                )
                            }重复"

                        }
                        3 -> {//每隔X个月的X日
                            tdaRepeatWay.text =
                                "每隔${model.customInterval}个月的${
                                    cusType?.joinToString(
                                        prefix = "",
                                        separator = "日,",
                                        postfix = ""
                                    )
                                }日重复"
                            tdaTempRepeatWay.text =
                                "每隔${model.customInterval}个月的${
                                    cusType?.joinToString(
                                        prefix = "",
                                        separator = "日,",
                                        postfix = ""
                                    )
                                }日重复"
                        }
                    }
                }
                in 1..6 -> {
                    tdaRepeatWay.text = resources.getStringArray(R.array.task_repeat)[model.type!! - 1]
                    tdaTempRepeatWay.text = resources.getStringArray(R.array.task_repeat)[model.type!! - 1]
                }
                else -> {
                    tdaRepeatWay.text = getString(R.string.wait_settle)
                    tdaTempRepeatWay.text = getString(R.string.wait_settle)
                }
            }
        }
    }


// Click routing for the task detail screen: opens the matching dialog, calendar or

    override fun onClick(v: View?) {
        // Most edit branches start with checkApprovalStatus and stop while an approval is pending.
        // Back, expand, collapse, follow and the three approval buttons skip that check.
        when (v?.id) {
            R.id.tv_task_type -> {
                if (checkApprovalStatus().not()) return
                taskTypeDialog =
                    TaskTypeDialog.getInstance(taskDetailsModel.keyId ?: "", taskDetailsModel.projectId ?: "")
                taskTypeDialog.callback = RelatedSelectionCallback(this)
                taskTypeDialog.show(supportFragmentManager)
            }
            // 点击关联KR
            R.id.ll_related_info -> {
                if (checkApprovalStatus().not()) return
                initRelated2KrPopup()
            }
            // The dialog opens read-only unless the permission code is in taskPermission; a null
            // description is passed as "".
            R.id.view_temp_desc, R.id.fl_desc -> {
                if (checkApprovalStatus().not()) return
                var description = taskDetailsModel.information
                if (description.isNullOrEmpty()) description = ""
                val temp = (taskPermission?.contains(taskDetailsModel.taskOperationPermission) == true)
                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("描述", description, temp)
                editHtmlBoxDialog.callback = TaskDescriptionEditedHandler(this)
                editHtmlBoxDialog.show(supportFragmentManager)
            }
            // 优先级
            R.id.ll_temp_priority -> {
                // The menu shows priority values with their parsed colours and preselects the
                // current one, using -1 when it is not found.
                if (checkApprovalStatus().not()) return
                //自定义
                val selectedData = taskFieldDictionary?.priorityDictionaryList?.map { i -> i.value }
                    ?.toMutableList()
                val selectIndex = selectedData?.indexOf(levelPriority?.value)
                val mList =
                    taskFieldDictionary?.priorityDictionaryList?.map { i -> i.value }?.toTypedArray()!!
                val mColorList =
                    taskFieldDictionary?.priorityDictionaryList?.map { i -> Color.parseColor(i.colour!!) }
                val dialogs = CustomMutiMenusDialog.newInstance(mList, selectIndex, null, mColorList)
                dialogs.callback = TaskPriorityPickedHandler(this)
                dialogs.show(supportFragmentManager)
            }
            // 标签
            R.id.ll_temp_label -> {
                if (checkApprovalStatus().not()) return
                val labelList = taskFieldDictionary?.labelDictionaryList
                val labelDialog: LabelChoiceDialog =
                    LabelChoiceDialog.newInstance(labelList ?: mutableListOf(), taskDetailsModel.labelArray ?: mutableListOf())
                labelDialog.callback = TaskLabelsPickedHandler(this)
                labelDialog.show(supportFragmentManager)
            }
            // 关联流程
            R.id.ll_process_info -> {
                if (checkApprovalStatus().not()) return
                val data = ArrayList<String>()
                for (i in processList) {
                    data.add(i.name ?: "")
                }
                relatedProcessDialog =
                    ModifyRelatedProcessDialog.newInstance(
                        data.indexOf(binding.tdaProcessName.text),
                        data
                    )
                relatedProcessDialog.callback = TaskProcessPickedHandler(this)
                relatedProcessDialog.show(supportFragmentManager)
            }
            // 负责人
            R.id.ll_temp_principal, R.id.ll_tda_principal -> {
                if (checkApprovalStatus().not()) return
                val singleDialog: ContactDialog =
                    ContactDialog.getInstance(1, originatorId)
                singleDialog.callback = TaskPrincipalPickedHandler(this)
                singleDialog.show(supportFragmentManager)
            }
            // 协作人
            R.id.ll_temp_collaborator_num, R.id.ll_tda_collaborator_num -> {
                // Mode 2 picks several people; the current ids are passed as the list's toString
                // text.
                if (checkApprovalStatus().not()) return
                val dialogs: ContactDialog =
                    ContactDialog.getInstance(2, chargeUserId.toString())
                dialogs.callback = TaskCollaboratorsPickedHandler(this)
                dialogs.show(supportFragmentManager)
            }
            // 开始时间
            R.id.tda_start_time -> {
                // The first argument is true for the start date; both current bounds are passed so
                // that the calendar can check the range.
                if (checkApprovalStatus().not()) return
                dialog =
                    CustomCalendar.newInstance(
                        true,
                        startTime,
                        endTime
                    )
                dialog.callback = TaskStartTimePickedHandler(this)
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
                dialog.callback = TaskEndTimePickedHandler(this)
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
                repeatDialog.callback = TaskRepeatPickedHandler(this)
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
                remindDialog.callback = TaskRemindPickedHandler(this)
                remindDialog.show(supportFragmentManager)
            }
            // 返回
            R.id.back -> {
                finish()
            }
            // 更多
            R.id.tda_modify -> {
                // Position 2 reassigns through the same handler as the principal picker. Position
                // 1 copies the task, and position 0 confirms and then runs check(DELETE_TASK), so
                // the approval rule decides how the deletion happens.
                if (checkApprovalStatus().not()) return
                // Positions must stay in step with what TaskDetailMenuPopup reports: delete 0,
                // modify 1.
                val listener = TaskDetailMenuPopup.OnItemClickListener { position ->
                    when (position) {
                        //改派
                        2 -> {
                            val dialog = TaskAllocationDialog.getInstance()
                            dialog.callback = TaskPrincipalPickedHandler(this)
                            dialog.show(supportFragmentManager)
                        }
                        //复制
                        1 -> {
                            // A sticky post stays in EventBus after this call, so AddTaskActivity
                            // can receive the copy once it registers.
                            EventBus.getDefault().postSticky(taskDetailsModel.copy())
                            startActivity(Intent(this, AddTaskActivity::class.java))
                        }
                        //删除
                        0 -> {
                            MeetingSkipOverDialog.newInstance(
                                title = "是否删除任务？",
                                content = "删除任务：${taskDetailsModel.title}后不可恢复"
                            ).apply {
                                sureCallback = { this@TaskDetailsActivity.check(DELETE_TASK) }
                            }.show(supportFragmentManager)
                        }
                    }
                }
                TaskDetailMenuPopup(this, binding.tdaModify, "复制", listener)
            }
            // 状态
            R.id.tda_status -> {
                if (checkApprovalStatus().not()) return
                // A null status is passed as -1.
                val index = taskDetailsModel.status ?: -1
                modifyTaskStatusDialog =
                    ModifyTaskStatusDialog.newInstance(index, taskDetailsModel.businessType)
                modifyTaskStatusDialog.callback = TaskStatusPickedHandler(this)
                modifyTaskStatusDialog.show(supportFragmentManager)
            }
            // 计划耗时
            R.id.ll_tda_plan_time -> {
                if (checkApprovalStatus().not()) return
                // type 0 opens planned time and type 1 opens logged hours; both send the current
                // statistics as JSON and reload on RESULT_OK.
                val intent = Intent(this, WorkTimeDetailsActivity::class.java)
                intent.putExtra("type", 0) //耗时
                intent.putExtra("taskId", taskDetailsModel.id)
                val gson = Gson()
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
                val follow = taskDetailsModel.follow
                if (follow == 0) { //关注
                    taskVM.updateFollowTask("follow", taskDetailsModel.id.toString())
                } else {//取消关注
                    taskVM.updateFollowTask("cancel", taskDetailsModel.id.toString())
                }
            }
            R.id.tv_refuse -> {
                showRefuseDialog()
            }
            R.id.tv_pass_approve -> {
                val title = "是否通过审批？"
                val dialog = MeetingSkipOverDialog.newInstance(title, "")
                dialog.sureCallback = PassTaskApprovalAction(this)
                dialog.show(supportFragmentManager)
            }
            R.id.tv_cancel_approve -> {
                val title = "是否撤回审批？"
                val details = "撤回后可修改OKR内容后再次提交审批"
                val dialog = MeetingSkipOverDialog.newInstance(title, details)
                dialog.sureCallback = WithdrawTaskApprovalAction(this)
                dialog.show(supportFragmentManager)
            }

        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. An empty reason shows a toast and keeps
     * it open; otherwise it submits a rejection with operationStatus 2 and business type "3".
     */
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
            submitBean.businessExtId = taskId
            taskVM.approveProcess(submitBean)
            dialog.dismiss()
        }
    }

    /**
     * Asks the server whether the action needs approval; the reply arrives in onApproveAction with
     * the same type.
     */
    internal fun check(type: Int) {
        taskVM.getApprovalInfo(taskDetailsModel.projectId, taskId, type)
    }

    /**
     * Reads a JSON list stored per user under "satisfactionModel&" plus myId. It shows the type-4
     * dialog only when some entry has type 4 and a status other than 1, and parse errors are only
     * logged.
     */
    internal fun showStaisfaction() {
        SPHandle.newInstance(this).getString("satisfactionModel&$myId")?.let {
            if (TextUtils.isEmpty(it)) return
            try {
                val list = Gson().fromJson<List<SatisfactionDicModel>>(it)
                if (list.isNullOrEmpty()) return
                val dicList =
                    list.filter { e -> e.satisfactionType == 4 && e.satisfactionStatus != 1 }
                val dicModel = dicList.getOrNull(0) ?: return
                val dialog = CustomSatisfactionDialog.newInstance(4)
                dialog.show(supportFragmentManager)
            } catch (e: Exception) {
                OkrLogger.e(e.message)
            }
        }
    }

    /**
     * Codes outside taskPermission get a toast instead of the dialog.
     */
    private fun showModifyPrivate() {
        if (taskPermission.contains(taskDetailsModel.taskOperationPermission)) {
            val dialog = ModifyPublicStatusDialog.newInstance(taskDetailsModel.isShare)
            dialog.callback = TaskDetailsPrivacyCallback(this)
            dialog.show(supportFragmentManager)
        } else {
            showToast("仅任务创建人和负责人可以修改任务的公开隐私状态！！！")
        }
    }

    /**
     * A task with a project opens the project picker and passes a null position as -1; otherwise
     * the KR picker opens on the current KR.
     */
    private fun initRelated2KrPopup() {
        // 选择关联项目
        if (!TextUtils.isEmpty(projectId)) {
            val dialog = Related2KrDialog.newInstance()
            dialog.callback = { target, project, position ->
                RelatedProjectSelectedCallback(this)(target, project, position ?: -1)
            }
            dialog.setSelectedProjectId(projectId)
            dialog.show(supportFragmentManager)
        } else {
            val krDialog = RelatedKrDialog.newInstance()
            krDialog.setSelectedKrId(krId)
            krDialog.callback = RelatedKrSelectedCallback(this)
            krDialog.show(supportFragmentManager)
        }
    }

    /**
     * Sends the trimmed title and hides the keyboard; onTitleSaved then clears hasChanged.
     */
    internal fun commitTask() {

        // A blank or whitespace-only title is rejected before anything is sent. taskId must
        // not be null past this point.
        if (TextUtils.isEmpty(binding.tdaTitle.text.toString().trim())) {
            showToast("请输入任务标题")
            return
        }
        taskVM.updateTaskTitle(taskId!!, binding.tdaTitle.text.toString().trim())
        hideKeyboard(binding.tdaTitle.windowToken)
        binding.tdaModify.visible()
    }

    /**
     * Adds the task-type tap on top of the edit taps.
     */
    private fun initClick() {
        with(binding) {
            tvTaskType.setOnClickListener(this@TaskDetailsActivity)
        }
        initEditClick()
    }

    /**
     * Makes the fields tappable and the title editable. The title watcher compares the trimmed
     * text with the loaded title: loaded "A" and typed "A " hides the menu button, while "AB" sets
     * hasChanged and shows it.
     */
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
            // Reloads call this again; the title watcher and keyboard listener are added once.
            if (!titleListenersAdded) tdaTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Reads taskDetailsModel.title on each change, so a reload moves the comparison to
                // the new title.
                override fun afterTextChanged(s: Editable?) {
                    val defaultValue = taskDetailsModel.title ?: ""
                    if (defaultValue.isNotEmpty() && defaultValue != s.toString().trim()) {
                        hasChanged = true
                        binding.tdaModify.visible()
                    } else if (defaultValue.isEmpty()) {
                        binding.tdaModify.visi()
                    } else {
                        binding.tdaModify.invisible()
                    }
                }

            })

            if (!titleListenersAdded) SoftKeyBoardListener.setListener(
                this@TaskDetailsActivity,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int) {
                    }

                    // A changed title is sent when the keyboard closes.
                    override fun keyBoardHide(height: Int) {
                        if (hasChanged) {
                            commitTask()
                        }
                    }
                })
            titleListenersAdded = true
            // Rebound on each call; the latest listener replaces the earlier one.
            fieldAdapter.setOnViewClickListener(EditViewClickListener(this@TaskDetailsActivity))
        }
    }

    fun cameraPermission() {
        PermissionUtils().requestStoragePermission(this) {
            takePicture()
        }
    }

    // Files picked for a file field are uploaded under request code 35 in onActivityResult.
    private fun takePicture() {
        FilePicker.from(this).chooseForMimeType()
            .setMaxCount(9)
            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
            .requestCode(35)
            .start()
    }

    /**
     * Results other than RESULT_OK are ignored. Codes 9 and 16 reload the details and comments, 34
     * adds files to the pending comment, and 35 uploads files for the current field.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    9 -> {
                        taskVM.getTaskDetails(taskId!!)
                        refreshComment()
                    }
                    16 -> {
                        taskVM.getTaskDetails(taskId!!)
                        refreshComment()
                    }
                    34 -> {
                        val list =
                            data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                        list?.let {
                            selectedFiles.addAll(it)
                            adapter.setList(selectedFiles)
                            showSend()
                        }
                    }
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

    @SuppressLint("SetTextI18n")
    internal fun showRemindType(type: Int, two: Int?, three: Int?) {
        if (type == -1) return
        with(binding) {
            if (type == 2 || type == 3 || type == 5 || type == 6) {
                if (two == null || three == null || two == -1 || three == -1) {
                    tdaRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
                    tdaTempRemindWay.text = resources.getStringArray(R.array.task_remind)[type]
                } else {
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

    /**
     * Takes the first employee in the JSON array, draws it and saves it as leader. A null input
     * clears the principal and sends a null leader.
     */
    fun showPrincipal(memInfo: String?) = with(binding) {
        memInfo?.let {
            Gson().fromJson(it, Array<EmployeeItem>::class.java).toMutableList().run {
                tdaPrincipalHeadImg.load(this[0].avatar)
                tdaTempPrincipalHeadImg.load(this[0].avatar)
                tdaPrincipalHeadImg.visible()
                tdaTempPrincipalHeadImg.visible()
                tdaPrincipalName.text = this[0].name
                tdaPrincipalName.hint = ""
                tdaTempPrincipalName.hint = ""
                tdaTempPrincipalName.text = this[0].name
                originatorId = this[0].id
                taskVM.updateTaskLeader(taskId!!, originatorId)
            }
        } ?: let {
            originatorId = ""
            tdaPrincipalName.text = ""
            tdaPrincipalName.hint = resources.getString(R.string.add_please)
            tdaTempPrincipalName.hint = resources.getString(R.string.add_please)
            tdaTempPrincipalName.text = ""
            tdaPrincipalHeadImg.gone()
            tdaTempPrincipalHeadImg.gone()
            taskVM.updateTaskLeader(taskId!!, null)
        }
    }

    /**
     * 显示责任人员
     */
    fun showCharges(memInfo: String?) {
        chargeUserId.clear()
        memInfo?.let {
            Gson().fromJson(it, Array<EmployeeItem>::class.java).toMutableList().run {
                with(binding) {
                    ivCollaboratorHeads.initDatas(map { current -> current.avatar.toString() }.toMutableList())
                    ivTempCollaboratorHeads.initDatas(map { current -> current.avatar.toString() }.toMutableList())
                    tvCollaborator.text = if (this@run.isNotEmpty()) "" else (resources.getString(R.string.add_please))
                    tvTempCollaborator.text = if (this@run.isEmpty()) resources.getString(R.string.add_please) else ""
                    chargeUserId.addAll(map { current -> current.id })
                }
            }
        }
        if (chargeUserId.isNotEmpty()) {
            taskVM.updateTaskChargeUser(taskId!!, chargeUserId.joinToString(","), "")
        } else {
            taskVM.updateTaskChargeUser(taskId!!, "", "")
        }
    }

    /**
     * Images open in the picture preview and other types in the unsupported screen. Documents are
     * fetched through getPreviewFile, and the result reaches openAnnexPreview, which uses
     * selectedAnnex, a value this method does not set.
     */
    fun go2Preview(model: AnnexInfoModel?) {
        model?.let {
            when (it.mimeType) {
                "jpg", "png", "jpeg" -> {
                    val intent = Intent(this, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    startActivity(intent)
                }
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    taskVM.getPreviewFile(it.downloadUrl?:return)
                }
                else -> {
                    val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 底部页签
     */
    private fun initBottomTabs() {
        with(binding) {
            tabs.setContentAdapter(BottomTabsAdapter(this@TaskDetailsActivity, this))
        }
    }

    /**
     * Only status 1 blocks, and it shows a toast; a null model or any other status lets the edit
     * go on.
     */
    fun checkApprovalStatus(): Boolean {
        val status = approveDetailsModel?.process?.approvalStatus
        // 根据状态判断操作权限
        if (status == 1) {
            showToast("审批中状态不允许编辑和删除任务")
            return false
        }
        return true
    }
}
