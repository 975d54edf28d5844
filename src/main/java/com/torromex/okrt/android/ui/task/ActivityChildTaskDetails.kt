/*
 * Shows one task and lets the user edit it. The screen has two parallel layouts: a temporary-task
 * layout built from the tdaTemp views, chosen when businessType is 1, and a detailed layout, so
 * most updates write to both. Loading starts in onCreate with taskVM.getTaskDetails. The
 * taskDetails observer then stores taskDetailsModel, fills the views in showDetailInfo, wires the
 * edit targets the permission code allows and loads the first comment page, which depends on
 * businessType. Each edit opens a dialog whose callback updates the local model and views and
 * calls a TaskVM update method. The LiveData observers registered in initObserver react to the
 * results by redrawing, reloading, broadcasting or closing the screen, while comments are paged
 * through CommentVm and composed in the bottom bar from text, @-mentions and the files held in
 * selectedFiles.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.AddTaskCommentRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.adapter.TaskCommentAdapter
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.vm.CommentVm
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.model.EssFile
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.ui.dialog.TaskCommentDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.pojo.UpdateTaskStatusResult
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import android.text.Html
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import android.graphics.Color
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.util.TextUtil
import androidx.fragment.app.DialogFragment
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.main.okr.popup.TaskDetailMenuPopup
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.util.OkrLogger
import com.github.salomonbrys.kotson.fromJson
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFileListDialog
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.ess.filepicker.FilePicker

/**
 * Every view click is routed through onClick except the title fields, the comment bar and the
 * adapter callbacks, which have their own listeners. taskDetailsModel is lateinit and only the
 * taskDetails observer sets it, so any handler that reads it must not run before the first load.
 */
class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {
    /**
     * A new picker is created each time the mention picker opens, either from a typed "@" or from
     * the mention button.
     */
    private lateinit var atEmployeeDialog: TaskAtEmployeeDialog
    lateinit var binding: ActivityChildDetailsTaskBinding
    /**
     * Only the send button writes this, rebuilding it from the input box on every send.
     */
    lateinit var commentRequestModel: AddTaskCommentRequestModel
    /**
     * Id of the task's repeat rule. It is passed to the repeat dialog and taken back from its
     * result, and is empty when the task has no rule.
     */
    private var cycleId: String? = null
    /**
     * Repeat type: 7 is a custom rule and 1 to 6 index the task_repeat array. The repeat dialog
     * callback falls back to 1 when it returns no type.
     */
    var cycleType = 0
    /**
     * True when the mention picker was opened by typing "@" in the box, false when it was opened
     * by the mention button. It is kept next to inputPosi for the mention actions.
     */
    var deleteAt: Boolean = false
    private lateinit var dialog: CustomCalendar
    private lateinit var editDescriptionDialog: EditDescriptionDialog
    private lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    /**
     * End date in the same units as DateTimeUtils.conversionTime returns. It is compared directly
     * with startTime and with picker values, and is null when unset.
     */
    var endTime: Long? = null
    /**
     * Read when the soft keyboard hides: if true, the title is saved through commitTask.
     * onTitleSaved resets it to false.
     */
    var hasChanged = false
    /**
     * Offset in the comment box where a mention goes. A typed "@" records its own index, while the
     * mention button records the text length at that moment.
     */
    var inputPosi = 0
    /**
     * Which date a pending clear concerns: 1 is the start date and 2 is the end date. It is set
     * when a project task's date is cleared and read in onDeleteOrConfirm.
     */
    var isStartTime = 0
    /**
     * Current priority entry. Its value is the label shown on screen and its id is what
     * updateTaskPriority sends.
     */
    var levelPriority: PriorityDictionaryListModel? = null
    private lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog
    /**
     * Set in showDetailInfo from remindDate's id, or empty, so it only holds a value after the
     * first detail load.
     */
    private lateinit var remindId: String
    /**
     * Reminder type: 7 is a custom time and other values index the task_remind array.
     */
    var remindType = 0
    /**
     * Attachment waiting to be previewed. onPreviewUrlReady reads it when the preview URL arrives.
     */
    private var selectedAnnex: AnnexInfoModel? = null
    /**
     * Comment being replied to, or null for a new top-level comment. It is cleared after a
     * successful send or reply.
     */
    var selectedCommentItem: TaskCommentItem? = null
    /**
     * Start date in the same units as endTime, or null when unset. The start, end and
     * custom-reminder pickers compare against it.
     */
    var startTime: Long? = null
    lateinit var taskDetailsModel: TaskDetailsModel

    /**
     * Processes of the linked project, replaced in place on every processModelList result.
     */
    private var processList: MutableList<ProcessListModel> = mutableListOf()

    /**
     * Guards the one-time part of initEditClick, which runs again on every detail load.
     */
    private var titleListenersAdded = false

    /**
     * Holds the field, priority and label dictionaries. It decides which custom fields are listed
     * and which fields count as required, where required equal to 0 is treated as mandatory.
     */
    var taskFieldDictionary: TaskFieldDictionary? = null

    /**
     * Shows fieldList, the task's custom fields. Its click handling is set in initEditClick.
     */
    val fieldAdapter by lazy { TaskFieldAdapter() }
    /**
     * Shows selectedFiles in the comment bar. Tapping an entry's delete button removes that file.
     */
    private val adapter by lazy { SelectedFileAdapter() }
    /**
     * Files to attach to the next comment. The list is cleared after a send, and it is replaced by
     * the reply dialog's list when that dialog returns without success.
     */
    val selectedFiles: MutableList<EssFile> = mutableListOf()

    //当前任务Id
    var taskId: String? = ""
    /**
     * Linked key result id. It is empty when the task is linked to a project or to nothing.
     */
    var krId = ""
    /**
     * Linked project id, used when reloading the process list after the work-time screens return.
     */
    var projectId = ""

    /**
     * Id of the principal, or empty when there is none. It is passed to the contact picker to
     * preselect that person.
     */
    var originatorId = ""
    /**
     * Collaborator ids. They are replaced from the task on each load and from the picker, then
     * sent comma-joined by showCharges.
     */
    var chargeUserId: MutableList<String> = mutableListOf()

    val commentAdapter by lazy { TaskCommentAdapter() }
    /**
     * All comment pages loaded so far. A page-1 result replaces the list and later pages are
     * appended.
     */
    var commentList: MutableList<TaskCommentItem> = mutableListOf()
    /**
     * 1-based number of the last requested comment page. showComments assumes 20 rows per page.
     */
    var commentPage = 1

    val taskVM by lazy { ViewModelProvider(this)[TaskVM::class.java] }
    val commentVm by lazy { ViewModelProvider(this).get(CommentVm::class.java) }

    var currentPosition = -1
    var fieldPosition = -1
    /**
     * Logged-in user's id. It is compared with comment authors to choose between the delete menu
     * and a reply, and it is read again at the end of onCreate.
     */
    var myId = MyApplication.getInstance().userPojo?.userInfo?.id

    val methodContext by lazy { MethodContext() }

    /**
     * Interval labels from remind_interval. A reminder number n is shown as listData[n - 1].
     */
    val listData: MutableList<String> = mutableListOf()
    /**
     * Unit labels from remind_interval_unit. A numberType n is shown as unitData[n - 1].
     */
    val unitData: MutableList<String> = mutableListOf()
    /**
     * Permission codes allowed to edit the description, change privacy and delete. showDetailInfo
     * gives the same codes the full set of edit targets.
     */
    var taskPermission: List<Int> = listOf(1, 2, 3, 4, 6, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityChildDetailsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The TaskId extra is required, because the requests below use taskId!!.
        intent?.let {
            taskId = it.getStringExtra("TaskId")
        }
        // Only listeners that work before the task is loaded are set here. Edit targets are wired
        // in initEditClick once the permission code is known.
        binding.run {
            back.setOnClickListener(this@ActivityChildTaskDetails)

            tdaModify.setOnClickListener(this@ActivityChildTaskDetails)
            showMore.setOnClickListener(this@ActivityChildTaskDetails)
            hideMore.setOnClickListener(this@ActivityChildTaskDetails)
            ivFollow.setOnClickListener(this@ActivityChildTaskDetails)
            tvParent.setOnClickListener(this@ActivityChildTaskDetails)
            tdaRvComments.adapter = commentAdapter
            commentAdapter.setEmptyView(R.layout.data_null_layout_custom)

            clComment.recyclerView.adapter = adapter
            rvDefineFields.adapter = fieldAdapter
        }
        // The launcher is registered in onCreate because it must exist before the activity starts.
        // The plan and work-time rows use it, and a RESULT_OK return reloads the task and the
        // process list of projectId.
        startWorkTimeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                taskVM.getTaskDetails(taskId!!)
                taskVM.getProcessList(projectId)
            }
        }
        // pPosition is the comment's index in commentList and cPosition is a child index. A parent
        // value of -1 marks a file on the top comment itself.
        commentAdapter.setOnViewClickListener(object : TaskCommentAdapter.onViewClickListener {
            override fun onViewClick(pPosition: Int, cPosition: Int, parent: Int, view: View) {
                when (view.id) {
                    R.id.comment_content,
                    R.id.comment_item,
                    R.id.head_img,
                    R.id.user_name,
                    R.id.create_time,
                    -> {
                        // Only comments of type 1 react to these taps; taps on any other entry
                        // return at once.
                        if (commentList[pPosition].type != 1) {
                            return
                        }
                        // The author's id is compared with myId. Own comments get the reply/delete
                        // menu, while other people's comments open the reply dialog directly.
                        val isMine =
                            if (commentList[pPosition].createUserId == myId) true else false
                        // 删除我的评论
                        if (isMine) {
                            val prizeDialog: CommentReplyDeleteDialog =
                                CommentReplyDeleteDialog.newInstance()
                            // The chosen menu action runs on this comment's position, and then the
                            // input box is emptied.
                            prizeDialog.setCallback {
                                CommentReplyOrDeleteAction(this@ActivityChildTaskDetails, pPosition)(it)
                                binding.clComment.etComment.setText("")
                            }
                            prizeDialog.show(supportFragmentManager)
                        } else {
                            this@ActivityChildTaskDetails.selectedCommentItem =
                                commentList[pPosition]
                            this@ActivityChildTaskDetails.replyComment()
                        }
                    }

                    R.id.annex_item -> {
                        // parnet=-1 指父文件评论 否则为子文件评论
                        if (parent == -1) {
                            // getOrNull turns an out-of-range file index into nothing happening.
                            // The annex is remembered so that onPreviewUrlReady can open it once
                            // its URL arrives.
                            val model: AnnexInfoModel? =
                                commentList[pPosition].ossFileEntityList?.getOrNull(cPosition)
                            model?.let {
                                go2Preview(model)
                                selectedAnnex = model
                            }
                        } else {
                            val model: AnnexInfoModel? =
                                commentList[pPosition].sonCommentArray?.get(cPosition)?.getOssFiles()?.getOrNull(
                                    parent
                                )
                            model?.let {
                                go2Preview(model)
                                selectedAnnex = model
                            }
                        }
                    }

                    R.id.obj_reply -> {
                        // The child reply's author is compared with myId as strings; only the
                        // author gets the delete dialog.
                        val fileCreateUserId =
                            commentList[pPosition].sonCommentArray?.get(cPosition)?.createUserid
                        val isMine = if (TextUtils.equals(myId.toString(), fileCreateUserId.toString()))
                            true
                        else
                            false
                        if (isMine) {
                            val prizeDialog: CommentReplyDeleteDialog =
                                CommentReplyDeleteDialog.newInstance(true)
                            prizeDialog.setCallback {
                                CommentChildDeleteAction(this@ActivityChildTaskDetails, pPosition, cPosition)(it)
                                binding.clComment.etComment.setText("")
                            }
                            prizeDialog.show(supportFragmentManager)
                        } else {
                            // Anyone else who taps a reply just gets a toast, and nothing is
                            // deleted.
                            this@ActivityChildTaskDetails.showToast("只能删除自己的回复")
                        }
                    }
                }
            }
        })

        // Taps inside the attachment list go to onCreateDeleteFile, which acts only on the delete
        // button.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onCreateDeleteFile(binding, baseAdapter, view, position)
        }
        // The description text cannot be edited in place. Taps on fl_desc and view_temp_desc open
        // the HTML editor instead.
        binding.tvTempDesc.isEnabled = false

        // Observers are attached before the first details request below.
        initObserver()

        // The input box is handed to methodContext before the text watcher in initRefreshAndEdit
        // is added.
        methodContext.method = Weibo
        methodContext.init(binding.clComment.etComment)
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.isEnabled = true
        binding.clComment.etComment.isFocusable = true
        initRefreshAndEdit()
        // First load. The rest of the screen is filled in by the taskDetails observer.
        taskVM.getTaskDetails(taskId!!)
        // showRemindType indexes these two lists by a reminder's number and numberType.
        listData.addAll(resources.getStringArray(R.array.remind_interval).asList().toMutableList())
        unitData.addAll(resources.getStringArray(R.array.remind_interval_unit).asList().toMutableList())

        myId = MyApplication.getInstance().userPojo?.userInfo?.id
    }

    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>

    var fieldList: MutableList<FieldDictionaryListModel> = mutableListOf()

    // Reloads the task details after a successful activity result
    private fun onCreateActivityResult(result: ActivityResult) {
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
        // Only the delete button counts. The position i indexes selectedFiles, which is the list
        // the adapter shows.
        if (view.id == R.id.delete_file) {
            selectedFiles.removeAt(i)
            this.adapter.setList(selectedFiles)
            // The send button is hidden only when no file is left and the box is empty.
            if (selectedFiles.size == 0) {
                val text = binding.clComment.etComment.text
                if (text == null || text.isEmpty()) {
                    binding.clComment.sendComment.gone()
                }
            }
        }
    }

    /**
     * Opens the reply dialog for selectedCommentItem together with the current draft files. On
     * success the comments reload from page 1 and the reply target is cleared. Otherwise the text
     * and files the dialog hands back are put into the bar, so the draft survives.
     */
    fun replyComment() {
        // The last argument tells the dialog whether files are already attached.
        TaskCommentDialog.getInstance(taskDetailsModel.id.toString(), null, selectedCommentItem, selectedFiles, selectedFiles.size > 0).apply {
            callback = { succ, content, list ->
                if (succ) {
                    commentPage = 1
                    getCommentList()
                    this@ActivityChildTaskDetails.selectedCommentItem = null
                } else {
                    // A null content is treated as empty before it is converted with
                    // AtTextTransUtils.matcher and shown.
                    binding.clComment.etComment.setText(AtTextTransUtils.matcher(content ?: ""))
                    this@ActivityChildTaskDetails.selectedFiles.clear()
                    this@ActivityChildTaskDetails.selectedFiles.addAll(list)
                    adapter.setList(this@ActivityChildTaskDetails.selectedFiles)
                    // The send button then reflects whether there is anything left to send.
                    if (list.isEmpty() && TextUtils.isEmpty(content)) {
                        binding.clComment.sendComment.gone()
                    } else {
                        binding.clComment.sendComment.visible()
                    }
                }
            }
        }.show(supportFragmentManager)
    }

    /**
     * Wires pull-to-refresh, load-more, the comment input's text watcher, file picking, mentions
     * and sending.
     */
    private fun initRefreshAndEdit() {
        // Pull-to-refresh reloads the task, and the comments follow through onTaskDetailsLoaded.
        // The title cursors are hidden so the titles leave their editing look.
        binding.mainOsrlcontrol.setOnRefreshListener {
            // 刷新主任务
            binding.tdaTitle.isCursorVisible = false
            binding.tdaTempTitle.isCursorVisible = false
            taskVM.getTaskDetails(taskId!!)
        }
        // Load-more asks for the next page. showComments appends it because commentPage is no
        // longer 1.
        binding.mainOsrlcontrol.setOnLoadMoreListener {
            commentPage++
            getCommentList()
        }

        binding.clComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // p1 is where the change starts and p3 is how many characters were inserted, so one
            // inserted "@" opens the mention picker. Example: typing "@" after "hi " gives p1 = 3,
            // p3 = 1 and substring(3, 4) = "@", so inputPosi becomes 3.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An emptied box hides the send button unless files are still attached.
                if (p0 == null || p0.isEmpty()) {
                    if (selectedFiles.size == 0) {
                        binding.clComment.sendComment.gone()
                    }
                } else if (p3 == 1) {
                    val string = p0.toString().substring(p1, p1 + 1)
                    if ("@" == string) {
                        atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
                        atEmployeeDialog.callback = InsertMentionsAction(this@ActivityChildTaskDetails, binding)
                        atEmployeeDialog.show(supportFragmentManager)
                        inputPosi = p1
                        deleteAt = true
                    }

                }
            }

            // The send button is recalculated after every change, including pasted text and
            // mention inserts.
            override fun afterTextChanged(p0: Editable?) {
                showSend()
            }

        })
        // Storage access is requested first, and PickFilesAction runs once it is granted.
        binding.clComment.addFile.setOnClickListener {
            PermissionUtils().requestStoragePermission(
                this,
                PickFilesAction(this)
            )
        }
        // The mention button inserts at the end of the current text and sets deleteAt to false,
        // unlike a typed "@".
        binding.clComment.atMember.setOnClickListener {
            atEmployeeDialog = TaskAtEmployeeDialog.newInstance()
            atEmployeeDialog.callback = InsertMentionsFocusAction(this, binding)
            atEmployeeDialog.show(supportFragmentManager)
            inputPosi = binding.clComment.etComment.text.length
            deleteAt = false
        }


        // The request is built from the box text and the replied-to comment's id. Text that is
        // only whitespace, as in a files-only comment, is replaced by a fixed comment string. The
        // addSucc observer clears the bar afterwards.
        binding.clComment.sendComment.setOnClickListener {
            commentRequestModel = AtUserTranslateUtils.at2TaskComment(taskId!!,selectedCommentItem?.id.toString(), binding.clComment.etComment)
            if (binding.clComment.etComment?.text?.trim()?.isEmpty() == true) {
                commentRequestModel.comment = "查看附件"
            }
            commentVm.addComment(commentRequestModel, selectedFiles)
        }
    }

    /**
     * The button is visible when files are attached or the trimmed text is not empty. Example:
     * three spaces with no files hide it.
     */
    fun showSend() {
        if (selectedFiles.size > 0 || binding.clComment.etComment.text.trim().isNotEmpty()) {
            binding.clComment.sendComment.visible()
        } else {
            binding.clComment.sendComment.gone()
        }
    }

    /**
     * The list is cleared before the request, so old comments disappear even before the answer
     * comes back.
     */
    private fun refreshComment() {
        commentPage = 1
        commentList.clear()
        getCommentList()
    }

    /**
     * Both the refresh and load-more spinners are finished, whichever one started the request.
     */
    private fun showComments(taskCommentModels: TaskCommentModel) {
        binding.mainOsrlcontrol.finishRefresh()
        binding.mainOsrlcontrol.finishLoadMore()
        // A page-1 answer replaces everything. Later pages add to what is already there.
        if (commentPage ==1) {
            commentList.clear()
        }

        // A null rows value leaves the list and the adapter unchanged.
        taskCommentModels.rows?.let {
            commentList.addAll(it)
            commentAdapter.setList(commentList)
        }

        // Auto load-more stays on only while fewer rows than total have been requested at 20 per
        // page. Example: page 2 with a total of 35 gives 40 >= 35, so it is turned off, while page
        // 1 gives 20 < 35, so it stays on. A missing total turns it off.
        taskCommentModels.total?.let {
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
        // Receives the uploaded files from a CODE_PDF_OK pick.
        taskVM.annexInfo.observe(this) {
            onFileListChanged(it)
        }
        // Receives the preview URL requested by go2Preview for office and text files.
        taskVM.previewUrl.observe(this) {
            onPreviewUrlReady(it)
        }
        commentVm.taskCommentModels.observe(this) {
            onCommentLoaded(it)
        }
        commentVm.addSucc.observe(this) {
            onCommentSent(it)
        }

        // Comment errors get the default handling. Task errors below have their own cases.
        commentVm.state.observe(this) {
            onDefaultState(it)
        }
        taskVM.taskDetails.observe(this) {
            onTaskDetailsLoaded(it)
        }
        taskVM.taskFieldDictionary.observe(this) {
            onTaskFieldDictionaryLoaded(it)
        }
        // Emitted after task updates, so other screens can be told to refresh.
        taskVM.updateSucc.observe(this) {
            onTaskRefreshRequested(it)
        }
        taskVM.updateStatus.observe(this) {
            onTaskStatusUpdated(it)
        }
        taskVM.followSucc.observe(this) {
            onFollowToggled(it)
        }
        taskVM.state.observe(this) {
            onTaskDetailsError(it)
        }
        taskVM.deleSucc.observe(this) {
            onTaskDeleted(it)
        }
        taskVM.modifyTitle.observe(this) {
            onTitleSaved(it)
        }
        taskVM.processModelList.observe(this) {
            onProcessListLoaded(it)
        }
        // Dependency count answered for a pending date clear.
        taskVM.ganChartNum.observe(this) {
            onDeleteOrConfirm(it)
        }
    }

    /**
     * Adds the uploaded files to the field chosen before the picker opened, then saves that
     * field's whole list as JSON with kind "file". fieldPosition must hold a valid index; it stays
     * -1 until the file branch sets it.
     */
    private fun onFileListChanged(it: List<AnnexInfoModel>) {
        val list = fieldList[fieldPosition].fileList
        list.addAll(it)
        fieldAdapter.setList(fieldList)
        taskVM.updateFieldValue(
            UpdateFieldValueModel().apply {
                id = taskId
                fieldValueDto = FieldValueDtoModel(
                    fieldList[fieldPosition].id,
                    Gson().toJson(fieldList[fieldPosition].fileList),
                    fieldList[fieldPosition].fieldType,
                    "file"
                )
            }
        )
    }

    /**
     * Puts the URL on selectedAnnex and opens it in WebActivity as JSON. Nothing opens when no
     * annex is selected.
     */
    private fun onPreviewUrlReady(url: String?) {
        selectedAnnex?.let {
            startActivity(Intent(this, WebActivity::class.java).putExtra("model", Gson().toJson(it.apply { previewUrl = url })))
        }
    }

    private fun onCommentLoaded(it: TaskCommentModel) {
        showComments(it)
    }

    /**
     * Resets the bar: keyboard, text, files, reply target and send button. It then reloads from
     * page 1 so the new comment appears. The Boolean value is not read.
     */
    private fun onCommentSent(it: Boolean?) {
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.setText("")
        selectedFiles.clear()
        adapter.setList(selectedFiles)
        selectedCommentItem = null
        binding.clComment.sendComment.gone()
        refreshComment()
    }

    private fun onDefaultState(it: ApiState.State) {
        ApiState.handleDefaultState(this, it)
    }

    /**
     * Order matters here. taskDetailsModel must be set before showDetailInfo reads it, and before
     * refreshComment, because getCommentList reads businessType from it.
     */
    private fun onTaskDetailsLoaded(it: TaskDetailsModel) {
        taskDetailsModel = it
        showDetailInfo()
        refreshComment()
    }

    /**
     * The custom field list and the working-hour rows are rebuilt each time the dictionary
     * arrives.
     */
    private fun onTaskFieldDictionaryLoaded(it: TaskFieldDictionary?) {
        taskFieldDictionary = it
        initView()
    }

    /**
     * Tells other screens to refresh through UtileUseKt.sendData and the home_working broadcast,
     * then sends tracking event 39.
     */
    private fun onTaskRefreshRequested(it: Boolean?) {
        UtileUseKt.sendData(
            UtileUseKt.REFRESH_PROCESS_TASK,
            true
        )
        sendWorkingRefresh()
        MaiDianUtil.sendTrackData(39, "")
    }

    /**
     * Redraws the badge and stores the status so the next status dialog starts from it. It may
     * then offer a satisfaction survey.
     */
    private fun onTaskStatusUpdated(it: UpdateTaskStatusResult) {
        showTaskStatus(it.status)
        taskDetailsModel.status = it.status
        showStaisfaction()
    }

    /**
     * Flips follow and the icon on every emission without reading the emitted value.
     */
    private fun onFollowToggled(it: Boolean?) {
        if (taskDetailsModel.follow == 0) {
            taskDetailsModel.follow = 1
            binding.ivFollow.setImageResource(R.drawable.follow)
        } else {
            taskDetailsModel.follow = 0
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        }
    }

    /**
     * Two status codes close the screen: 30101 shows a fixed message and 71100 shows the server's
     * message. Any other status gets the default handling.
     */
    private fun onTaskDetailsError(it: ApiState.State) {
        when (it.status) {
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

    /**
     * The screen closes only on success, but the home_working broadcast is sent either way.
     */
    private fun onTaskDeleted(it: Boolean) {
        if (it) {
            showToast("删除任务成功")
            finish()
        }
        sendWorkingRefresh()
    }

    /**
     * Ends title editing: the cursors are hidden and hasChanged is cleared, so a later keyboard
     * hide does not save again.
     */
    private fun onTitleSaved(it: Boolean?) {
        binding.tdaTitle.isCursorVisible = false
        binding.tdaTempTitle.isCursorVisible = false
        hasChanged = false
        sendWorkingRefresh()
    }

    /**
     * The task's own process name wins. Without one the first process is shown, and an empty list
     * leaves the text null.
     */
    private fun onProcessListLoaded(it: List<ProcessListModel>) {
        binding.tdaProcessName.text = taskDetailsModel.processName ?: it.getOrNull(0)?.name
        processList.clear()
        processList.addAll(it)
    }

    // A non-zero result means the task has dependencies; ask before clearing its date
    private fun onDeleteOrConfirm(it: Int?) {
        // isStartTime decides which date is cleared, 1 for the start date and 2 for the end date.
        // Both paths make the same call; the second only runs after the user confirms.
        if (it == 0) {
            taskVM.deleteTaskDate(
                taskId!!,
                isStartTime
            )
        } else {
            MeetingSkipOverDialog.newInstance(
                "提示",
                "此任务设置的有依赖关系，清除时间后将解除依赖关系，请确认是否继续？"
            ).apply {
                sureCallback = {
                    taskVM.deleteTaskDate(
                        taskId!!,
                        isStartTime
                    )
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * Rebuilds fieldList from the dictionary, keeping entries whose base is not 0 but leaving out
     * working-hours fields, which appear as the fixed plan and work rows instead. A null
     * dictionary leaves the list empty.
     */
    private fun initView() {
        fieldList.clear()
        taskFieldDictionary?.fieldDictionaryList?.let { its ->
            fieldList.addAll(its.filter { it.base != 0 && it.fieldType != "workingHours" })
        }
        fieldAdapter.setList(fieldList)

        // Plan and work time rows are only shown when a working-hours field exists
        taskFieldDictionary?.fieldDictionaryList?.filter {
            it.fieldType == "workingHours"
        }?.let {
            // All four views follow whether a working-hours field exists. When the dictionary list
            // itself is null, they keep their current visibility.
            binding.llTdaPlanTime.show(it.isNotEmpty())
            binding.llTdaWorkTime.show(it.isNotEmpty())
            binding.viewPlanTime.show(it.isNotEmpty())
            binding.viewWorkTime.show(it.isNotEmpty())
        }
    }

    /**
     * Sends an implicit broadcast with action home_working for any receiver listening for it.
     */
    private fun sendWorkingRefresh() {

        val intent = Intent().apply {
            action = "home_working"
        }
        sendBroadcast(intent)
    }


    /**
     * businessType 1 asks with "3" and any other type with "1", and the page is sent as text.
     * taskDetailsModel must already be set.
     */
    private fun getCommentList() {
        commentVm.getComments(
            taskId!!,
            if (taskDetailsModel.businessType != 1) "1" else "3",
            commentPage.toString()
        )
    }

    // Fills the detail screen from the task model and enables editing according to the permission.
    private fun showDetailInfo() {
        // Local copies that the dialogs use. Missing ids become empty strings.
        remindId = taskDetailsModel.remindDate?.id ?: ""
        cycleId = taskDetailsModel.cycleDate?.id ?: ""
        originatorId = taskDetailsModel.originatorId ?: ""
        levelPriority = taskDetailsModel.priority
        krId = taskDetailsModel.keyId ?: ""
        projectId = taskDetailsModel.projectId ?: ""
        // Dates arrive without seconds, so ":00" is appended before conversion. A missing date
        // leaves the time null.
        startTime = taskDetailsModel.startDate?.let { DateTimeUtils.conversionTime("$it:00") }
        endTime = taskDetailsModel.endDate?.let { DateTimeUtils.conversionTime("$it:00") }

        // follow 0 means not followed. onFollowToggled later flips the same field.
        if (taskDetailsModel.follow == 0) {
            binding.ivFollow.setImageResource(R.drawable.unfollow)
        } else {
            binding.ivFollow.setImageResource(R.drawable.follow)
        }

        // businessType 1 shows the temporary layout and any other type shows the detailed one.
        // Most values below are written to both layouts.
        binding.llTemp.show(taskDetailsModel.businessType == 1)
        binding.llCustomDetails.show(!(taskDetailsModel.businessType == 1.toInt()))
        // A total of 0 leaves the label as it was.
        if (taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal != 0.0.toFloat()) {
            binding.tdaPlanTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.planHourTotal}小时"
        }
        if (taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal != 0.0.toFloat()) {
            binding.tdaWorkTime.text = "${taskDetailsModel.taskWorkingHoursStatistics?.actualHourTotal}小时"
        }
        binding.tvTempPriority.text = levelPriority?.value ?: ""
        // A linked project shows the project and process rows and loads the process list.
        // Otherwise a KR title is shown if present, or the related row is hidden.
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
        // Each type sets its own label and icon. Type 2 also shows the project rows and type 3 the
        // related row, while unknown types fall back to the generic task icon.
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
        // The list heading differs between the temporary type and all other types, matching the
        // two comment request kinds.
        val isDM = if (taskDetailsModel.businessType != 1) "全部动态" else "全部评论"
        binding.tvCommentDy.text = isDM


        // Titles may contain HTML and are parsed with Html.fromHtml. A null title leaves both
        // fields untouched.
        taskDetailsModel.title?.let {
            binding.tdaTitle.setText(Html.fromHtml(it))
            binding.tdaTempTitle.setText(Html.fromHtml(it))
        }
        binding.tvTempDesc.setHtml(taskDetailsModel.information ?: "请输入描述内容")
        // isShare 0 means public: the private marker is hidden and the label reads public.
        binding.statusPrivate.visibility = if (taskDetailsModel.isShare == 0) View.GONE else View.VISIBLE
        binding.ataPrivateName.text = if (taskDetailsModel.isShare == 0) "公开" else "隐私"
        binding.tvParent.text = "父任务：${taskDetailsModel.fatherTaskTitle}"
        showTaskStatus(taskDetailsModel.status)

        // Without an avatar the principal images are hidden on both layouts.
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
        // An empty principal name shows the add-please hint instead of text.
        binding.tdaPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.hint = if (taskDetailsModel.originatorName.isNullOrEmpty()) resources.getString(R.string.add_please) else ""
        binding.tdaTempPrincipalName.text = taskDetailsModel.originatorName

        // Avatars feed the head row, and an empty list shows the add prompt. The ids replace
        // chargeUserId.
        taskDetailsModel.taskCollaboratorList?.let {
            binding.ivCollaboratorHeads.initDatas(
                it.map { "${it.avatar}" }.toMutableList()
            )
            binding.tvCollaborator.text = if (it.isEmpty()) resources.getString(R.string.add_please) else ""
            // Collaborator ids replace whatever chargeUserId held before.
            chargeUserId.clear()
            chargeUserId.addAll(it.map { "${it.id}" })
        }

        // Without a start date the text is cleared and the start hint shows.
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

        // The server's number and numberType are 1-based and are shifted to 0-based list indexes,
        // so number 2 shows listData[1]. Type 7 shows the custom time instead. Without a type both
        // labels show the unsettled hint.
        taskDetailsModel.remindDate?.dateType?.let {
            remindType = it
            if (remindType != 7){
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

        // The type is copied into cycleType before the label is drawn. Without a type the
        // unsettled hint shows.
        taskDetailsModel.cycleDate?.type?.let {
            cycleType = it
            showCycleType(taskDetailsModel.cycleDate)
        } ?: run {
            binding.tdaRepeatWay.hint = resources.getString(R.string.wait_settle)
        }

        // Codes 1, 2, 3, 4, 6 and 7 get every edit target. Codes 5 and 8 may only change the
        // principal, and any other code hides the modify menu.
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
                binding.tdaModify.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * 2 means in progress, 3 means done, and any other value, including null, means pending. Each
     * branch sets the background, icon, text and colour of the detailed badge and the image of the
     * temporary one.
     */
    private fun showTaskStatus(status: Int?) {
        when (status) {
            2 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#fff2f8ff"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_going), null, null, null
                )
                binding.tdaStatus.text = "进行中"
                binding.tdaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_0077ff))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_going)
            }
            3 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_done), null, null, null
                )
                binding.tdaStatus.text = "已完成"
                binding.tdaStatus.setTextColor(Color.parseColor("#FF40C860"))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_done)
            }
            else -> {
                TextUtil.dynamicSetColor(Color.parseColor("#fff3f3f5"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_untreat), null, null, null
                )
                binding.tdaStatus.text = "待处理"
                binding.tdaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_9fa1ad))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_untreat)
            }
        }
    }

    /**
     * Fills the repeat label from a cycle model. Custom rules are built from the interval and the
     * day list, and preset rules come from task_repeat.
     */
    private fun showCycleType(model: CycleDateModel?) {
        // The !! throws if model is null. Type 7 is a custom cycle, 1 to 6 are preset cycles, and
        // any other value, including a null type, shows the unsettled text.
        when (model!!.type ?: 0) {
            7 -> {//自定义
                // customCycleNum is comma-separated. A weekly rule with "1,3" joins into "周1、周3",
                // and a monthly rule with "5,20" joins into "5日,20日".
                val strings = model.customCycleNum?.split(",")

                when (model.customType) {
                    1 -> {//日
                        binding.tdaRepeatWay.text = "每隔${model.customInterval}天重复"

                    }
                    2 -> {//周
                        binding.tdaRepeatWay.text =
                            "每隔${model.customInterval}周的周${strings?.joinToString("、周")}重复"
                    }
                    3 -> {//月
                        binding.tdaRepeatWay.text =
                            "每隔${model.customInterval}个月的${strings?.joinToString("日,")}日重复"

                    }
                }

            }
            in 1..6 -> {
                // task_repeat is 0-based, so type 3 shows name[2].
                val mTimeType = model.type
                val name = resources.getStringArray(R.array.task_repeat)
                binding.tdaRepeatWay.text = name[mTimeType!! - 1]
            }
            else -> {
                binding.tdaRepeatWay.text = getString(R.string.wait_settle)
            }
        }

    }

// Detail screen of a child task. The click handling opens the description, date, remind,
// repeat, status, principal, collaborator and priority dialogs, and starts the work-time screens.

    override fun onClick(v: View?) {
        // Apart from back, modify, the more toggles, follow and parent, targets are bound only by
        // initEditClick or showDetailInfo. They therefore fire only after the task has loaded.
        when (v?.id) {

            //描述修改
            R.id.view_temp_desc,
            R.id.fl_desc -> {
                // The third argument is whether the task's permission code is in taskPermission.
                val model = taskDetailsModel.information ?: ""
                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance(
                    "描述",
                    model,
                    taskPermission?.contains(taskDetailsModel.taskOperationPermission) == true
                )
                editHtmlBoxDialog.callback = {
                    // Whitespace-only text is ignored; an empty text clears the description.
                    // Other text is stored and sent untrimmed.
                    if (TextUtils.isEmpty(it) || !TextUtils.isEmpty(it.trim())) {
                        taskDetailsModel.information = it
                        taskVM.updateTaskInfo(taskId!!, it)
                        binding.tvTempDesc.setHtml(it)
                    }
                }
                editHtmlBoxDialog.show(supportFragmentManager)
            }
            // The dialog starts on the current priority and saves the choice.
            R.id.ll_temp_priority -> {
                //优先级
                val levelPriorityIndex =
                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }
                        ?.toMutableList()?.indexOf(levelPriority?.value)

                // levelPriorityIndex is the current value's position in the dictionary: -1 if
                // absent, null without a dictionary. The priority list and every entry's colour
                // are required here.
                val customDialog = CustomMutiMenusDialog.newInstance(
                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!,
                    levelPriorityIndex, null,
                    taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor(it.colour!!) })

                // The chosen index is mapped back to a dictionary entry, and its id is sent only
                // when present.
                customDialog.callback = {
                    val model: PriorityDictionaryListModel? =
                        taskFieldDictionary?.priorityDictionaryList?.getOrNull(it)
                    levelPriority = model
                    binding.tvTempPriority.text = levelPriority?.value ?: ""
                    fieldAdapter.setList(fieldList)
                    levelPriority?.id?.let {
                        taskVM.updateTaskPriority(taskId!!, it)
                    }

                }
                customDialog.show(supportFragmentManager)
            }

            R.id.ll_tda_principal -> {
                //负责人
                val dialog = ContactDialog.getInstance(1, originatorId)
                // An empty pick clears the principal unless the executor field has required 0, in
                // which case a toast appears instead.
                dialog.callback = {
                    if (it.isEmpty()) {
                        val inputPersonRequired =
                            taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "executor" }
                                ?.firstOrNull()?.required == 0
                        if (inputPersonRequired && it.isEmpty()) {
                            showToast("任务负责人不可清空")
                        } else {
                            showPrincipal(null)
                        }
                    } else {
                        // The pick is turned into JSON and parsed again by showPrincipal, which
                        // uses the first person.
                        showPrincipal(Gson().toJson(it))
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ll_tda_collaborator_num -> {
                //协作人
                val dialog = ContactDialog.getInstance(2, chargeUserId.toString())
                // An empty pick is refused when the involves field has required 0.
                dialog.callback = {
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
                dialog.callback = {cal->
                    val startTimeRequired =
                        taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "startDate" }
                            ?.firstOrNull()?.required == 0
                    if (startTimeRequired && cal == null) {
                        showToast("请添加任务开始时间")
                    } else {

                        // A picked start is accepted outright when there is no end. When there is
                        // an end, the start must come strictly before it, and an endTime of 0
                        // refuses any start.
                        if (cal != null) {
                            if (endTime == null) {
                                binding.tdaStartTime.text = DateTimeUtils.getDateShow(cal)
                                startTime = cal
                                taskVM.updateTaskDateTime(
                                    taskId!!,
                                    "",
                                    DateTimeUtils.conversion2Min(cal),
                                    1
                                )
                            } else {
                                if (endTime == 0L) {
                                    showToast("开始时间不能大于结束时间")
                                } else {
                                    // Example: with endTime 1000, a pick of 999 is saved but a
                                    // pick of 1000 is refused.
                                    if (cal < endTime!!) {
                                        binding.tdaStartTime.text = DateTimeUtils.getDateShow(cal)
                                        startTime = cal
                                        // The start value goes in the third argument with kind 1;
                                        // the end-date path uses the second argument with kind 2.
                                        taskVM.updateTaskDateTime(
                                            taskId!!,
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
                            // A task without a project clears its start at once, asking the server
                            // only if a date existed. A project task first asks getGanChartNum,
                            // whose answer reaches onDeleteOrConfirm, and isStartTime 1 makes that
                            // clear the start date.
                            if (taskDetailsModel.projectName.isNullOrBlank()

                            ) {
                                binding.tdaStartTime.hint = resources.getString(R.string.start_time)
                                startTime = null
                                if (!taskDetailsModel.startDate.isNullOrEmpty()) {
                                    taskVM.deleteTaskDate(taskId!!, 1)
                                }

                            }else{
                                if (!taskDetailsModel.startDate.isNullOrEmpty()) {
                                    taskVM.getGanChartNum(taskId!!)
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
                dialog.callback = {
                    val endTimeRequired =
                        taskFieldDictionary?.fieldDictionaryList?.filter { it.fieldType == "endDate" }
                            ?.firstOrNull()?.required == 0
                    if (endTimeRequired && it == null) {
                        showToast("请添加任务结束时间")
                    } else {

                        // The end must come strictly after startTime. With no start, any end is
                        // accepted, and both end labels are updated.
                        if (it != null) {
                            if (startTime == null) {
                                endTime = it
                                binding.tdaEndTime.text = DateTimeUtils.getDateShow(it)
                                binding.tdaTempEndTime.text = DateTimeUtils.getDateShow(it)
                                taskVM.updateTaskDateTime(
                                    taskId!!,
                                    DateTimeUtils.conversion2Min(it),
                                    "",
                                    2
                                )

                            } else {
                                if (startTime!! < it) {
                                    endTime = it
                                    binding.tdaEndTime.text = DateTimeUtils.getDateShow(it)
                                    binding.tdaTempEndTime.text = DateTimeUtils.getDateShow(it)
                                    taskVM.updateTaskDateTime(
                                        taskId!!,
                                        DateTimeUtils.conversion2Min(it),
                                        "",
                                        2
                                    )
                                } else {
                                    showToast("结束时间不能小于开始时间")
                                }
                            }
                        } else {
                            // Clearing follows the start-date rules: a direct delete without a
                            // project, or a dependency check first with one.
                            if (taskDetailsModel.projectName.isNullOrBlank()

                            ) {
                                binding.tdaEndTime.hint = resources.getString(R.string.end_time)
                                binding.tdaTempEndTime.text = ""
                                endTime = null
                                if (!taskDetailsModel.endDate.isNullOrEmpty()) {
                                    taskVM.deleteTaskDate(taskId!!, 2)
                                }
                            }else{
                                if (!taskDetailsModel.endDate.isNullOrEmpty()) {
                                    taskVM.getGanChartNum(taskId!!)
                                    // isStartTime 2 makes onDeleteOrConfirm clear the end date.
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
                // Builds a CycleDateModel from the result. Any non-custom type drops the stored
                // rule, and returned data replaces it, so the label is redrawn from the new model
                // and the comments reload.
                dialog.callback = { id, type, data ->
                    cycleId = id.toString()
                    cycleType = type ?: 1
                    val cycleDate = CycleDateModel().apply {
                        this.type = type
                    }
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
                // For non-custom types the counts are stored 1-based and shown 0-based, so
                // dateCount 2 shows listData[1]. The stores only take effect when the task already
                // has a remindDate.
                dialog.callback = { id, type, customDate, dateCount, timeCount ->
                    remindId = id
                    remindType = type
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
                            // time or the reminder falls strictly after it, and so does the
                            // stored customDate below.
                            if (startTime == null ) {
                                binding.tdaRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)
                                binding.tdaTempRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)

                            } else {
                                if (startTime!!<customRemindTime) {
                                    binding.tdaRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)
                                    binding.tdaTempRemindWay.text = DateTimeUtils.getDateShow(customRemindTime)

                                }
                            }
                            // The stored custom time is text in the yyyy-MM-dd HH:mm:ss pattern.
                            if (startTime == null || startTime!! < customRemindTime) {
                                taskDetailsModel.remindDate?.customDate =
                                    DateTimeUtils.conversionTime(customRemindTime, "yyyy-MM-dd HH:mm:ss")
                            }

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
                // Menu code 0 deletes the task and code 1 postpones it.
                TaskDetailMenuPopup(this, binding.tdaModify, "延期") {
                    when (it) {
                        //删除
                        0 -> {
                            // Deletion happens only after the user confirms. The deleSucc observer
                            // then closes the screen.
                            val dialogFragment: DialogFragment = DeleteAlertDialogFragment(
                                "您确定要删除任务吗?"
                            ) { taskVM.deleteTask(taskDetailsModel.id.toString()) }
                            dialogFragment.show(
                                supportFragmentManager,
                                DeleteAlertDialogFragment.TAG
                            )

                        }
                        //延期
                        1 -> {
                            // The dialog reports kind 1 with new start text and kind 2 with new
                            // end text, and only the labels change here.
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
                // A null status is passed as -1, and the dialog also gets businessType. The chosen
                // status is sent with 0 as the third argument, and the updateStatus observer
                // redraws.
                modifyTaskStatusDialog =
                    ModifyTaskStatusDialog.newInstance(
                        statusId ?: -1,
                        taskDetailsModel.businessType
                    )
                modifyTaskStatusDialog.callback = {
                    taskVM.updateTaskStatus(taskId!!, it, 0)
                }
                modifyTaskStatusDialog.show(supportFragmentManager)
            }
            // type 0 opens planned hours and type 1 actual hours. The statistics travel as JSON,
            // and a RESULT_OK return reloads through startWorkTimeActivity.
            R.id.ll_tda_plan_time -> {
                val intent= Intent(this, WorkTimeDetailsActivity::class.java)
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
            // The two toggles swap which arrow is shown and whether the extra rows are expanded.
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
            // Sends follow or cancel depending on the current state. onFollowToggled flips the
            // icon when the VM reports back.
            R.id.iv_follow->{
                if (taskDetailsModel.follow==0){
                    taskVM.updateFollowTask("follow",taskDetailsModel.id.toString())
                }else{
                    taskVM.updateFollowTask("cancel",taskDetailsModel.id.toString())
                }

            }
            R.id.tv_parent->{
                // The parent id is only known after a load. This screen finishes so the parent
                // task's screen replaces it.
                if (::taskDetailsModel.isInitialized){
                    val intent= Intent(this, TaskDetailsActivity::class.java)
                    intent.putExtra("TaskId",taskDetailsModel.fatherTid)
                    startActivity(intent)
                    finish()
                }

            }
        }
    }

    private fun onDeleteOrPrivateClick(isTrue: Int) {
        if (isTrue == 0) {
            if (taskPermission.contains(taskDetailsModel.taskOperationPermission)) {
                val dialog = OkrAlertDialog.instance3()
                dialog.mainTitle = "确认删除？"
                dialog.negativeButtonText = resources.getString(R.string.cancel)
                dialog.positiveButtonText = resources.getString(R.string.sure)
                dialog.positiveButtonListener = {
                    // 执行删除
                    taskVM.deleteTask(taskDetailsModel.id!!)
                }
                dialog.negativeButtonListener = { }
                dialog.show(this.supportFragmentManager)
            } else {
                showToast("您暂无权限删除该任务！！！")
                return
            }
        } else {
            showModifyPrivate()
        }
    }

    /**
     * Reads the survey list stored per user under satisfactionModel&<myId>. It opens survey 4 when
     * an entry of type 4 is not marked with status 1. Bad JSON is logged and ignored.
     */
    private fun showStaisfaction() {
        val spHandle = SPHandle.newInstance(this@ActivityChildTaskDetails).getString("satisfactionModel&$myId")
        spHandle?.let {
            if (spHandle.isNotEmpty()) {
                try {
                    val gson = Gson()
                    // kotson's fromJson takes the list type from the declared variable.
                    val list: MutableList<SatisfactionDicModel> =
                        gson.fromJson(spHandle)
                    if (list.isNotEmpty()) {
                        list.filter {
                            it.satisfactionType == 4 && it.satisfactionStatus != 1
                        }.getOrNull(0)?.let {
                            val dialog = CustomSatisfactionDialog.newInstance(4)
                            dialog.show(this.supportFragmentManager)
                        }
                    }
                } catch (e: Exception) {
                    OkrLogger.e(e.message)
                }
            }
        }
    }


    /**
     * Only permission codes in taskPermission may open the dialog. The choice is sent, stored in
     * the model and shown on the label at once, without waiting for the reply.
     */
    private fun showModifyPrivate() {
        if (taskPermission.contains(taskDetailsModel.taskOperationPermission)){
            val dialog = ModifyPublicStatusDialog.newInstance(taskDetailsModel.isShare)
            dialog.callback = {
                taskVM.updateTaskShare(taskId!!,it)
                taskDetailsModel.isShare = it
                if (it == 0){
                    showToast("任务已设置为公开")
                }else{
                    showToast("任务已设置为隐私")
                }
                binding.ataPrivateName.text = if (it == 0) "公开" else "隐私"

            }
            dialog.show(supportFragmentManager)
        }else{
            showToast("仅任务创建人和负责人可以修改任务的公开隐私状态！！！")
            return
        }
    }

    private fun initRelated2KrPopup() {
        val dialog = Related2KrDialog.newInstance()
        dialog.callback = {
            model,projectModel,index->
            if (index == null || index < 0){
                binding.llProcessInfo.gone()
                krId = ""
                projectId = ""
                taskVM.deleteRelatedInfo(taskDetailsModel.id.toString())
            }else{
                model?.keyresultsList?.let {
                    it[index]?.let {model->
                        binding.llProcessInfo.gone()
                        binding.ataRelatedTitle.text = "KR： ${AtTextTransUtils.matcher(model.title?:"")}"
                        krId = model.id?:""
                        projectId = ""
                        val kr = ModifyKrRequestModel()
                        kr.id = taskDetailsModel.id!!
                        kr.keyId = model.id
                        kr.keyTitle = model.title
                        kr.cycleId = MyApplication.getInstance().two?.id.toString()
                        kr.objId = model.objId
                        kr.type = "1"
                        taskVM.updateRelatedKr(kr)
                    }
                }
                projectModel?.let {
                    binding.llProcessInfo.visible()
                    binding.ataRelatedTitle.text = "项目： ${it.name}"
                    taskDetailsModel.processName = null
                    krId = ""
                    projectId = it.id?:""
                    val project = ModifyKrRequestModel()
                    project.id = taskDetailsModel.id!!
                    project.projectId = it.id
                    project.projectName = it.name
                    project.type = "2"
                    taskVM.updateRelatedKr(project)
                }

            }
        }
       if (!TextUtils.isEmpty(projectId)){
           dialog.setSelectedProjectId(projectId)
       }else{
           dialog.setSelectedKrId(krId,taskDetailsModel.objContent,taskDetailsModel.keyTitle,"")
       }
        dialog.show(this.supportFragmentManager)
    }

    /**
     * Saves the title field of the layout being shown: tdaTempTitle for businessType 1, tdaTitle
     * otherwise. Text that is empty after trimming only shows a toast. onTitleSaved later hides
     * the cursors and clears hasChanged.
     */
    private fun commitTask() {
        binding.apply {
            if (taskDetailsModel.businessType != 1) {
                val content = tdaTitle.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入任务标题")
                    return
                }
                taskVM.updateTaskTitle(taskId!!,tdaTitle.text.toString().trim())
                hideKeyboard(tdaTitle.windowToken)
            } else {
                val content = tdaTempTitle.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入任务标题")
                    return
                }
                taskVM.updateTaskTitle(taskId!!,tdaTempTitle.text.toString().trim())
                hideKeyboard(tdaTempTitle.windowToken)
            }
            tdaModify.visible()
        }
    }

    /**
     * Shows the cursor so the field looks editable. Refresh and onTitleSaved hide it again.
     */
    private fun openTitleEditor(binding: ActivityChildDetailsTaskBinding, view: View) {
        binding.tdaTitle.isCursorVisible = true
    }

    private fun openTempTitleEditor(binding: ActivityChildDetailsTaskBinding, view: View) {
        binding.tdaTempTitle.isCursorVisible = true
    }

    /**
     * Runs on every detail load that grants edit rights. Click targets are simply reset each time,
     * but the title watchers and keyboard listener are added only on the first call, because
     * adding them again would stack duplicates that each react.
     */
    private fun initEditClick() {
        val firstEdit = !titleListenersAdded
        titleListenersAdded = true
        binding.run {
            llTdaPrincipal.setOnClickListener(this@ActivityChildTaskDetails)
            llPrivateInfo.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaCollaboratorNum.setOnClickListener(this@ActivityChildTaskDetails)
            tdaStartTime.setOnClickListener(this@ActivityChildTaskDetails)
            tdaEndTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTempEndTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaRepeatWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaRemindWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTempRemindWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaPlanTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaWorkTime.setOnClickListener(this@ActivityChildTaskDetails)
            tdaStatus.setOnClickListener(this@ActivityChildTaskDetails)
            tdaTempStatus.setOnClickListener(this@ActivityChildTaskDetails)
            llTempPriority.setOnClickListener(this@ActivityChildTaskDetails)
            flDesc.setOnClickListener(this@ActivityChildTaskDetails)
            viewTempDesc.setOnClickListener(this@ActivityChildTaskDetails)
            tdaTitle.isEnabled = true
            tdaTempTitle.isEnabled = true
            tdaTitle.setOnClickListener {
                openTitleEditor(this, it)
            }
            tdaTempTitle.setOnClickListener {
                openTempTitleEditor(this, it)
            }

            if (firstEdit) {
                tdaTitle.addTextChangedListener(TaskTitleWatcher(this, this@ActivityChildTaskDetails))
                tdaTempTitle.addTextChangedListener(TaskTempTitleWatcher(this, this@ActivityChildTaskDetails))
            }
        }

        // When the keyboard closes after the title has changed, the title is saved.
        if (firstEdit) SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {
                if (hasChanged) {
                    commitTask()
                }
            }
        })

        // position indexes fieldList, and childPosition is a file inside that field.
        fieldAdapter.setOnViewClickListener(object : TaskFieldAdapter.OnViewClickListener {
            override fun onViewClick(position: Int, childPosition: Int, view: View) {
                if (view.id == R.id.annex_name || view.id == R.id.annex_pic) {
                    selectedAnnex = fieldList[position].fileList[childPosition]
                    go2Preview(selectedAnnex)
                } else if (view.id == R.id.delete_file) {
                    // A required field must keep at least one file
                    if (fieldList[position].required != null && fieldList[position].required == 0 && fieldList[position].fileList.size == 1) {
                        showToast("此项是必选项，请先上传新文件再删除该文件")
                        return
                    }
                    // The remaining files are saved as JSON with kind file.
                    fieldList[position].fileList.removeAt(childPosition)
                    fieldAdapter.setList(fieldList)
                    val model = UpdateFieldValueModel()
                    model.id = taskId
                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(fieldList[position].fileList), fieldList[position].fieldType, "file")
                    taskVM.updateFieldValue(model)
                } else if (view.id == R.id.show_more_file) {
                    val dialog = TaskFileListDialog.newInstance(fieldList[position].fileList)
                    // The dialog's list replaces the field's files, so it must be non-null and an
                    // ArrayList. An empty result is shown but not sent.
                    dialog.callBack = { result ->
                        fieldList[position].fileList.clear()
                        fieldList[position].fileList.addAll(result!! as ArrayList<AnnexInfoModel>)
                        fieldAdapter.setList(fieldList)
                        //通知后端
                        if (!result.isNullOrEmpty()) {
                            val model = UpdateFieldValueModel()
                            model.id = taskId
                            model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(fieldList[position].fileList), fieldList[position].fieldType, "file")
                            taskVM.updateFieldValue(model)
                        }
                    }
                    dialog.show(supportFragmentManager)
                } else {
                    // number, file, date and the two choice kinds each open their own editor and
                    // return. Any other attribute falls through to the plain text editor below,
                    // whose result is saved with kind text.
                    if (fieldList[position].fieldAttribute != null) {
                        when (fieldList[position].fieldAttribute) {
                            "number" -> {
                                editDescriptionDialog = EditDescriptionDialog.newInstance(fieldList[position].name
                                    ?: "", fieldList[position].contentValue ?: "", 20)
                                editDescriptionDialog.setCallback { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "number")
                                    taskVM.updateFieldValue(model)
                                }
                                editDescriptionDialog.show( supportFragmentManager)
                                return
                            }
                            "file" -> {
                                // Remembers the field so onFileListChanged knows where the uploads
                                // belong.
                                fieldPosition = position
                                cameraPermission()
                                return
                            }
                            "date" -> {
                                // The picked value is saved as its decimal text, or as empty text
                                // when cleared.
                                dialog = CustomCalendar.newInstance(true, null, null)
                                dialog.callback = { start ->
                                    val dateValue = start?.toString() ?: ""
                                    fieldList[position].contentValue = dateValue
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, dateValue, fieldList[position].fieldType, "date")
                                    taskVM.updateFieldValue(model)
                                }
                                dialog.show(supportFragmentManager)
                                return
                            }
                            "singleChoice" -> {
                                // Both the allowed choices and the current selection go to the
                                // dialog as JSON. The last argument selects multiple choice.
                                val fixSample = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceList = Gson().toJson(fieldList[position].choiceList)
                                val dialog = TaskFieldChoiceDialog.newInstance(fixSample, choiceList?:"", false)
                                dialog.callback = SingleChoiceHandler(this@ActivityChildTaskDetails, position)
                                dialog.show(supportFragmentManager)
                                return
                            }
                            "multipleChoice" -> {
                                val fixSample = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceList = Gson().toJson(fieldList[position].choiceList)
                                val dialog = TaskFieldChoiceDialog.newInstance(fixSample, choiceList?:"", true)
                                dialog.callback = MultiChoiceHandler(this@ActivityChildTaskDetails, position)
                                dialog.show(supportFragmentManager)
                                return
                            }
                        }
                        editDescriptionDialog = EditDescriptionDialog.newInstance(fieldList[position].name
                            ?: "", fieldList[position].contentValue ?: "", 150)
                        editDescriptionDialog.setCallback { result ->
                            fieldList[position].contentValue = result
                            fieldAdapter.setList(fieldList)
                            val model = UpdateFieldValueModel()
                            model.id = taskId
                            model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "text")
                            taskVM.updateFieldValue(model)
                        }
                        editDescriptionDialog.show(supportFragmentManager)
                    } else if (fieldList[position].fieldType != null && !fieldList[position].fieldType.isNullOrEmpty()) {
                        when (fieldList[position].fieldType) {
                            "note" -> {
                                // The note editor starts from the task description but saves into
                                // this field's value with kind note.
                                val content = if (taskDetailsModel.information != null) {
                                    taskDetailsModel.information!!
                                } else {
                                    ""
                                }
                                // The editor is given whether the task's taskOperationPermission
                                // is in taskPermission.
                                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("描述", content, taskPermission.contains(taskDetailsModel.taskOperationPermission))
                                editHtmlBoxDialog.callback = { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "note")
                                    taskVM.updateFieldValue(model)
                                }
                                editHtmlBoxDialog.show(supportFragmentManager)
                            }
                            "priority" -> {
                                // Nothing is preselected (-1), and EditPriorityAction handles the
                                // choice for this position. The priority list and every colour are
                                // required.
                                val singleChoice = CustomMutiMenusDialog.newInstance(
                                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!, -1, null,
                                    taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor( it.colour!!)})
                                singleChoice.callback = EditPriorityAction(this@ActivityChildTaskDetails, position)
                                singleChoice.show(supportFragmentManager)
                            }
                            "tag" -> {
                                // The task's current labels preselect the dialog. The result is
                                // sent as JSON with kind tag, and fieldList is not changed
                                // locally.
                                val tagDialog = LabelChoiceDialog.newInstance(taskFieldDictionary?.labelDictionaryList ?: mutableListOf(), taskDetailsModel.labelArray ?: mutableListOf())
                                tagDialog.callback = { result ->
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(result), fieldList[position].fieldType, "tag")
                                    taskVM.updateFieldValue(model)
                                }
                                tagDialog.show(supportFragmentManager)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Once storage permission is granted, opens the picker for at most 9 files of the listed
     * extensions. The result returns under CODE_PDF_OK and is uploaded in onActivityResult.
     */
    fun cameraPermission() {
        val utils = PermissionUtils()
        utils.requestStoragePermission(this) {
            FilePicker.from(this).chooseForMimeType()
                .setMaxCount(9)
                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                .requestCode(CODE_PDF_OK)
                .start()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // reload the task and its comments
            9, 16 -> {
                taskVM.getTaskDetails(taskId!!)
                refreshComment()
            }

            // files picked via cameraPermission are uploaded
            CODE_PDF_OK -> {
                // The picker returns its list under extra_result_selection. The upload result
                // reaches onFileListChanged through annexInfo.
                val docPaths: List<EssFile>? = data?.getParcelableArrayListExtra(
                    "extra_result_selection"
                )
                docPaths?.let {
                    taskVM.uploadFile(it.toMutableList())
                }
            }

            // picked files are added to the current selection
            CODE_FILE -> {
                data?.let {
                    val files = it.getParcelableArrayListExtra<EssFile>(
                        "extra_result_selection"
                    )
                    files?.let { file ->
                        selectedFiles.addAll(file)
                        // showSend then reveals the send button, since at least one file is
                        // attached.
                        adapter.setList(selectedFiles)
                        showSend()
                    }
                }
            }
        }
    }

    // Types 2, 3, 5 and 6 also show the interval and its unit when both are set.
    private fun showRemindType(dateType: Int, interval: Int?, unit: Int?) {
        // -1 means no type, and the labels are left untouched.
        if (dateType == -1) return

        with(binding) {
            // Only these four types carry an interval; every other type shows just its name from
            // task_remind.
            if (dateType == 2 || dateType == 3 || dateType == 5 || dateType == 6) {
                // An interval or unit of -1, which comes from a server value of 0, shows only the
                // type name. Example: dateType 2, interval 1 and unit 0 give task_remind[2] + ": "
                // + listData[1] + unitData[0].
                if (interval == -1 || unit == -1) {
                    tdaRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType]
                    tdaTempRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType]
                } else {
                    tdaRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType] + ": " +
                                listData[interval!!] +
                                unitData[unit!!]
                    tdaTempRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType] + ": " +
                                listData[interval] +
                                unitData[unit]
                }
            } else {
                tdaRemindWay.text =
                    resources.getStringArray(R.array.task_remind)[dateType]
                tdaTempRemindWay.text =
                    resources.getStringArray(R.array.task_remind)[dateType]
            }
        }
    }

    private fun showCharges(memInfo: String?) {
        // chargeUserId is replaced by the picked people. A null memInfo leaves it empty, so an
        // empty string is sent.
        chargeUserId.clear()
        memInfo?.let {
            val mutableListOf = mutableListOf<EmployeeItem>()
            // memInfo must be a JSON array of EmployeeItem.
            val employeeItems: Array<EmployeeItem> = Gson().fromJson(
                memInfo,
                Array<EmployeeItem>::class.java
            )
            mutableListOf.addAll(employeeItems)
            binding.ivCollaboratorHeads.initDatas(
                mutableListOf.map { "${it?.avatar}" }
                    .toMutableList()
            )

            binding.tvCollaborator.text =
                if (mutableListOf.isEmpty()) resources.getString(R.string.add_please) else ""

            chargeUserId.addAll(mutableListOf.map { it.id })

        }


        // The ids are joined with commas, so people with ids a and b are sent as "a,b".
        if (chargeUserId.isNotEmpty()) {
            taskVM.updateTaskChargeUser(taskId!!, chargeUserId.joinToString(","), "")
        } else {
            taskVM.updateTaskChargeUser(taskId!!, "", "")
        }

    }

    private fun showPrincipal(memInfo: String?) {
        memInfo?.let {
            // Only the first person in the JSON array is used, so the array needs at least one
            // entry.
            val employeeItems: Array<EmployeeItem> = Gson().fromJson(
                memInfo,
                Array<EmployeeItem>::class.java
            )
            val arrayListOf = employeeItems.toMutableList()
            with(binding) {
                tdaPrincipalHeadImg.load(arrayListOf[0].avatar)
                tdaTempPrincipalHeadImg.load(arrayListOf[0].avatar)
                tdaPrincipalHeadImg.visible()
                tdaTempPrincipalHeadImg.visible()
                tdaPrincipalName.text = arrayListOf[0].name
                tdaPrincipalName.hint = ""
                tdaTempPrincipalName.hint = ""
                tdaTempPrincipalName.text = arrayListOf[0].name
                // originatorId follows the new principal, so the next picker preselects them.
                originatorId = arrayListOf[0].id


                //更改负责人
                taskVM.updateTaskLeader(taskId!!, originatorId)
            }
        } ?: let {
            // A null pick clears the principal on both layouts and sends null as the leader.
            with(binding) {
                originatorId = ""
                tdaPrincipalName.text = ""
                tdaPrincipalName.hint = resources.getString(R.string.add_please)
                tdaTempPrincipalName.hint = resources.getString(R.string.add_please)
                tdaTempPrincipalName.text = ""
                tdaPrincipalHeadImg.gone()
                tdaTempPrincipalHeadImg.gone()
                //更改负责人
                taskVM.updateTaskLeader(taskId!!, null)
            }

        }
    }

    private fun go2Preview(model: AnnexInfoModel?) {
        model?.let {
            // Office and text types need a preview URL made by the server, which arrives in
            // onPreviewUrlReady, and without a downloadUrl nothing happens. Images open in the
            // picture viewer, and other types open the unsupported screen, each receiving the
            // annex as JSON.
            when (it.mimeType) {
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" ->
                    taskVM.getPreviewFile(it.downloadUrl ?: return)

                "jpg", "png", "jpeg" -> {
                    startActivity(Intent(this, PreviewPictureActivity::class.java).also {
                        it.putExtra(
                            "model",
                            Gson().toJson(model)
                        )
                    })
                }
                else -> {
                    startActivity(Intent(this, PreviewUnsupportedActivity::class.java).also {
                        it.putExtra(
                            "model",
                            Gson().toJson(model)
                        )
                    })
                }

            }
        }
    }

    /**
     * Request codes for the two file picks; onActivityResult tells them apart.
     */
    companion object {

        /**
         * Result code for the custom-field file pick started in cameraPermission, whose files are
         * uploaded.
         */
        const val CODE_PDF_OK = 35

        /**
         * Result code whose files are added to the comment attachments.
         */
        const val CODE_FILE = 34
    }
}
