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

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityDetailsTaskBinding
    private lateinit var taskDetailsModel: TaskDetailsModel
    lateinit var commentRequestModel: AddTaskCommentRequestModel
    private var approveDetailsModel: ApproveDetailsModel? = null
    private var dialog: CustomCalendar? = null
    private var editHtmlBoxDialog: EditHtmlBoxDialog? = null
    private var editDescriptionDialog: EditDescriptionDialog? = null
    private var taskFieldDictionary: TaskFieldDictionary? = null
    var levelPriority: PriorityDictionaryListModel? = null
    private lateinit var startWorkTimeActivity: ActivityResultLauncher<Intent>
    private var selectedAnnex: AnnexInfoModel? = null
    private var isStartTime = 0
    var remindType = 0
    private var atEmployeeDialog: TaskAtEmployeeDialog? = null
    var startTime: Long? = null
    private lateinit var adapterChildTaskItem: AdapterChildTaskItem
    var endTime: Long? = null
    private var cycleId: String? = null
    private var remindId: String? = null
    private var inputPosi = 0
    var cycleType = 0
    private var hasChanged = false

    private var relatedProcessDialog: ModifyRelatedProcessDialog? = null
    private var taskTypeDialog: TaskTypeDialog? = null


    // 登录用户id
    var myId: String? = MyApplication.getInstance().getUserPojo()?.userInfo?.id


    var fieldList: List<FieldDictionaryListModel> = ArrayList()
    private val fieldAdapter: TaskFieldAdapter by lazy { TaskFieldAdapter() }

    private val labelAdapter: LabelAdapter by lazy { LabelAdapter() }

    private var processList: List<ProcessListModel> = ArrayList()
    private val adapter: SelectedFileAdapter by lazy { SelectedFileAdapter() }

    private val selectedFiles: MutableList<EssFile> = ArrayList()
    var taskId: String? = ""
    var krId: String = ""
    var projectId: String = ""
    var originatorId: String = ""
    var chargeUserId: MutableList<String> = ArrayList()

    private var deleteAt = false

    val dynamicAdapter: ApproveProgressAdapter by lazy { ApproveProgressAdapter() }

    val commentAdapter: TaskCommentAdapter by lazy { TaskCommentAdapter() }

    var commentList: MutableList<TaskCommentItem> = ArrayList()
    /**
     * Paging starts at page 1, not 0.
     */
    var commentPage = 1

    val listChildTask: MutableList<TaskDetailsModel> = ArrayList()
    /**
     * -1 is a value before any list position has been chosen.
     */
    var currentPosition = -1
    val data = listOf("审批流程", "动态")
    var pageNum = 1
    val listData: MutableList<String> = ArrayList()
    val unitData: MutableList<String> = ArrayList()
    private var modifyTaskStatusDialog: ModifyTaskStatusDialog? = null

    private val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    private val commentVm by lazy { ViewModelProvider(this).get(CommentVm::class.java) }
    /**
     * -1 is a value before any field position has been chosen.
     */
    var fieldPosition = -1
    private val methodContext by lazy { MethodContext() }

    private var selectedCommentItem: TaskCommentItem? = null

    var taskPermission: List<Int> = listOf(1, 2, 3, 4, 6, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityDetailsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // taskId keeps its "" default only if there is no intent. A missing extra makes
        // getStringExtra return null.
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

        binding.clComment.recyclerView.adapter = adapter
        binding.rvDefineFields.adapter = fieldAdapter
        // ROW with WRAP lets labels flow onto new lines instead of scrolling. BASELINE keeps their
        // text lined up.
        val manager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        manager.alignItems = AlignItems.BASELINE
        binding.rvFields.layoutManager = manager
        binding.rvFields.adapter = labelAdapter
        binding.rv.adapter = commentAdapter
        // This layout is shown whenever the comment list is empty.
        commentAdapter.setEmptyView(R.layout.data_null_layout_comment)

        initBottomTabs()


        // Registration has to happen here in onCreate, because an activity result launcher must be
        // registered before the activity reaches STARTED.
        startWorkTimeActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.data != null && Activity.RESULT_OK == result.resultCode) {
                    // taskDetailsModel is lateinit, so this reload only works once the task
                    // details have been loaded and assigned.
                    taskVM.getTaskDetails(taskDetailsModel.id.toString())

                }
            }
        commentAdapter.setOnViewClickListener(object : TaskCommentAdapter.onViewClickListener {
            override fun onViewClick(
                view: View?, position: Int
            ) {
                // The position indexes commentList, so commentList must stay in the same order as
                // the adapter's data.
                selectedCommentItem = commentList[position]
                binding.clComment.etComment.requestFocus()
            }

        })

        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onAdapterItemChildClick(this, binding, baseAdapter, view, position)
        }
        binding.tvTempDesc.isEnabled = false
        initObserver()

        // The Weibo method is set before init so that init applies it to the comment field.
        methodContext.setMethod(Weibo)
        methodContext.init(binding.clComment.etComment)
        // The keyboard is hidden on entry, but the field stays enabled and focusable so a comment
        // click can focus it later for a reply.
        hideKeyboard(binding.clComment.etComment.windowToken)
        binding.clComment.etComment.isEnabled = true
        binding.clComment.etComment.isFocusable = true
        initRefreshAndEdit()
        // This needs the "TaskId" extra. If the extra is missing, taskId is null and the !!
        // throws.
        taskVM.getTaskDetails(taskId!!)

        // 子任务侧滑菜单点击监听
        TextUtil.initRecycleViewMenu(binding.recyclerChildTask) { position ->
            onChildTaskMenuClick(this, position)
        }
        adapterChildTaskItem = AdapterChildTaskItem(this, listChildTask)
        // 项的点击事件
        adapterChildTaskItem.setItemClick(object : ItemClick {

            override fun onItemClick(position: Int) {
                // Opening a child task starts another instance of this same activity with the
                // child's id, so nested tasks stack as separate screens.
                val intent = Intent(this@TaskDetailsActivity, TaskDetailsActivity::class.java)
                intent.putExtra("TaskId", listChildTask[position].id)
                startActivity(intent)
            }
        })

        // 项 状态点击事件
        adapterChildTaskItem.setStatusChange(object : ItemClick {

            // When a child's status changes, the parent task is reloaded, not just the one row, so
            // the parent's own fields reflect the change.
            override fun onItemClick(position: Int) {
                taskVM.getTaskDetails(taskId!!)
            }
        })
        val array = resources.getStringArray(R.array.remind_interval)
        // addAll appends, so these lists hold the array contents once for each activity instance.
        listData.addAll(array.toMutableList())
        val unitArray = resources.getStringArray(R.array.remind_interval_unit)
        unitData.addAll(unitArray.toMutableList())
        binding.recyclerChildTask.layoutManager = LinearLayoutManager(this)
        // The layout manager is set before the adapter, so items have something to lay them out
        // when they bind.
        binding.recyclerChildTask.adapter = adapterChildTaskItem
        binding.llChildeTask.setOnClickListener { view: View ->
            onChildTaskLayoutClick(this, view)
        }
        dynamicAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onDynamicItemChildClick(this, baseAdapter, view, position)
        }
        val userPojo = MyApplication.getInstance().getUserPojo()
        // This overwrites the value set at declaration with the current user. It becomes null when
        // no user is stored.
        myId = if (userPojo != null) {
            userPojo.userInfo?.id
        } else {
            null
        }
    }

    companion object {
        const val COMPLETE_TASK = 1

        const val CHANGE_WORKFLOW = 2

        const val DELETE_TASK = 3


    }

}
