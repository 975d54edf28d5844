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

/**
 * Child task detail screen. It loads the task named by the "TaskId" extra and handles comments,
 * replies to them and attachment previews.
 */
class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {
    private var atEmployeeDialog: TaskAtEmployeeDialog? = null
    private lateinit var binding: ActivityChildDetailsTaskBinding
    lateinit var commentRequestModel: AddTaskCommentRequestModel
    private var cycleId: String? = null
    var cycleType = 0
    private var deleteAt: Boolean = false
    private var dialog: CustomCalendar? = null
    private var editDescriptionDialog: EditDescriptionDialog? = null
    private var editHtmlBoxDialog: EditHtmlBoxDialog? = null
    var endTime: Long? = null
    private var hasChanged = false
    private var inputPosi = 0
    private var isStartTime = 0
    var levelPriority: PriorityDictionaryListModel? = null
    private var modifyTaskStatusDialog: ModifyTaskStatusDialog? = null
    private var remindId: String? = null
    var remindType = 0
    private var selectedAnnex: AnnexInfoModel? = null
    private var selectedCommentItem: TaskCommentItem? = null
    var startTime: Long? = null
    private var taskDetailsModel: TaskDetailsModel? = null

    private var processList: MutableList<ProcessListModel> = mutableListOf()

    private var taskFieldDictionary: TaskFieldDictionary? = null

    private val fieldAdapter by lazy { TaskFieldAdapter() }
    private val adapter by lazy { SelectedFileAdapter() }
    private val selectedFiles: MutableList<EssFile> = mutableListOf()

    //当前任务Id
    var taskId: String? = ""
    var krId = ""
    var projectId = ""

    var originatorId = ""
    var chargeUserId: MutableList<String> = mutableListOf()

    val commentAdapter by lazy { TaskCommentAdapter() }
    var commentList: MutableList<TaskCommentItem> = mutableListOf()
    var commentPage = 1

    private val taskVM by lazy { ViewModelProvider(this)[TaskVM::class.java] }
    private val commentVm by lazy { ViewModelProvider(this).get(CommentVm::class.java) }

    var currentPosition = -1
    var fieldPosition = -1
    var myId = MyApplication.getInstance().userPojo?.userInfo?.id

    private val methodContext by lazy { MethodContext() }

    val listData: MutableList<String> = mutableListOf()
    val unitData: MutableList<String> = mutableListOf()
    var taskPermission: List<Int> = listOf(1, 2, 3, 4, 6, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityChildDetailsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            // taskId must be supplied through this extra. The details request at the end of
            // onCreate and the result callback both dereference it with !!.
            taskId = it.getStringExtra("TaskId")
        }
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
        // Registered during onCreate because the Activity Result API requires registration before
        // the activity is started. A RESULT_OK return reloads both the task details and the
        // process list.
        startWorkTimeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                taskVM.getTaskDetails(taskId!!)
                taskVM.getProcessList(taskId!!)
            }
        }
        commentAdapter.setOnViewClickListener(object : TaskCommentAdapter.onViewClickListener {
            override fun onViewClick(pPosition: Int, cPosition: Int, parent: Int, view: View) {
                when (view.id) {
                    R.id.comment_content,
                    R.id.comment_item,
                    R.id.head_img,
                    R.id.user_name,
                    R.id.create_time,
                    -> {
                        // Only comments whose type is 1 react to these taps. Every other type is
                        // ignored.
                        if (commentList[pPosition].type != 1) {
                            return
                        }
                        // Tapping your own comment offers to delete it. Tapping anyone else's
                        // makes it the reply target.
                        val isMine =
                            if (commentList[pPosition].createUserId == myId) true else false
                        // 删除我的评论
                        if (isMine) {
                            val prizeDialog: CommentReplyDeleteDialog =
                                CommentReplyDeleteDialog.newInstance()
                            prizeDialog.setCallback {
                                commentVm.deleteComment(
                                    myId,
                                    commentList[pPosition].commentId,
                                    this@ActivityChildTaskDetails
                                )
                                // The comment input is cleared as soon as the delete is requested.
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
                            val model: AnnexInfoModel? =
                                commentList[pPosition].ossFileEntityList?.getOrNull(cPosition)
                            // An out-of-range file index yields null through getOrNull, so nothing
                            // is previewed or recorded.
                            model?.let {
                                go2Preview(model)
                                // The previewed attachment is remembered after the preview is
                                // opened.
                                selectedAnnex = model
                            }
                        } else {
                            val model: AnnexInfoModel? =
                                commentList[pPosition].sonCommentArray?.get(cPosition)?.ossFiles?.getOrNull(
                                    parent
                                )
                            model?.let {
                                go2Preview(model)
                                selectedAnnex = model
                            }
                        }
                    }

                    R.id.obj_reply -> {
                        val fileCreateUserId =
                            commentList[pPosition].sonCommentArray?.get(cPosition)?.createUserid
                        // Both ids are converted to strings before comparing, so their types do
                        // not have to match.
                        val isMine = if (TextUtils.equals(myId.toString(), fileCreateUserId.toString()))
                            true
                        else
                            false
                        if (isMine) {
                            // Passing true creates the dialog in reply-delete mode, unlike the
                            // comment branch above.
                            val prizeDialog: CommentReplyDeleteDialog =
                                CommentReplyDeleteDialog.newInstance(true)
                            prizeDialog.setCallback {
                                // The progress dialog is shown before the reply delete request is
                                // sent.
                                mProgressDialog.progressDialogShow()
                                taskVM.deleteReply(
                                    commentList[pPosition].sonCommentArray?.get(
                                        cPosition
                                    )?.commentId.toString()
                                )
                                binding.clComment.etComment.setText("")
                            }
                            prizeDialog.show(supportFragmentManager)
                        } else {
                            // Replies written by other users cannot be deleted, so only a message
                            // is shown.
                            this@ActivityChildTaskDetails.showToast("只能删除自己的回复")
                        }
                    }
                }
            }
        })

        // Removes the file from the pending attachment list and notifies only that position.
        adapter.setOnItemChildClickListener { _, _, position ->
            selectedFiles.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        binding.tvTempDesc.isEnabled = false

        // Observers are attached before the first details request below.
        initObserver()

        // The Weibo method is set on the context before init binds it to the comment input.
        methodContext.method = Weibo
        methodContext.init(binding.clComment.etComment)
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.isEnabled = true
        binding.clComment.etComment.isFocusable = true
        initRefreshAndEdit()
        taskVM.getTaskDetails(taskId!!)
        // The reminder interval and unit arrays are appended to these lists, not assigned.
        listData.addAll(resources.getStringArray(R.array.remind_interval).asList().toMutableList())
        unitData.addAll(resources.getStringArray(R.array.remind_interval_unit).asList().toMutableList())

        // myId is read again here, after setup, in addition to the field initializer that ran at
        // construction.
        myId = MyApplication.getInstance().userPojo?.userInfo?.id
    }

    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>

    var fieldList: MutableList<FieldDictionaryListModel> = mutableListOf()

}
