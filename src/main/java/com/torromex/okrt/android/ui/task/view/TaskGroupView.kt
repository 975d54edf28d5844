/*
 * Displays one collapsible group of tasks and lets the user page through them and change their
 * status. setData stores the group and its query settings, resets to page 1, and loads the first
 * page unless the group count is "0". loadData fetches pages of ten on the IO dispatcher, then on
 * the main thread replaces or extends roomList and passes it to the adapter. Tapping an item's
 * checkbox opens a status dialog: status 3 first checks whether approval is required, and other
 * statuses are updated directly. A successful update or approval submission changes the row in
 * roomList, refreshes that item and calls callback with true.
 */
package com.torromex.okrt.android.ui.task.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewTaskGroupBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ConditionArrayModel
import com.torromex.okrt.android.pojo.RequestTaskListModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskGroupView : ConstraintLayout {

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * when the init block below calls initView.
     */
    private val binding = ViewTaskGroupBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter by lazy { MainTodoAdapter() }
    /**
     * Holds every row loaded so far, across all pages. Adapter click positions index into this
     * list, so its order must match the adapter's.
     */
    private val roomList = mutableListOf<TaskInfoModel>()

    var activity: FragmentActivity? = null
    private val conditionArrayList = mutableListOf<ConditionArrayModel>()
    var taskGroupListModel: TaskGroupListModel? = null
    var sortTypeParams = "endDateAsc"
    /**
     * Sent as showFinsh. setData forces it to 0 for groups identified as isFinish or finishDate.
     */
    var showFinish = 0
    var showChildTask = 0
    var identificationType = "all"
    /**
     * Page numbers start at 1. Each page holds 10 rows, matching the size sent in loadData.
     */
    var pageNum = 1
    /**
     * Called with true after a status update or approval submission succeeds.
     */
    var callback: ((Boolean) -> Unit)? = null

    init {
        initView()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initView() {
        binding.rvItems.adapter = adapter

        // pageNum is increased before loading, so the request asks for the next page and loadData
        // appends its rows instead of replacing them.
        binding.tvShowMore.setOnClickListener {
            pageNum++
            loadData()
        }

        binding.tvName.setOnClickListener {
            binding.rvItems.show(binding.rvItems.visibility == GONE)
            // The visibility is read again after the show call, so "show more" appears only when
            // the list is now visible and the group count is larger than the rows loaded. For
            // example, num "23" with 20 rows loaded shows it.
            binding.tvShowMore.show(binding.rvItems.visibility == VISIBLE && (taskGroupListModel?.num
                ?: "0").toInt() > roomList.size)
            // This handler marks tvNum as selected, while the tvNum handler marks tvName instead.
            binding.tvNum.isSelected = binding.rvItems.visibility == GONE
        }

        binding.tvNum.setOnClickListener {
            binding.rvItems.show(binding.rvItems.visibility == GONE)
            binding.tvShowMore.show(binding.rvItems.visibility == VISIBLE && (taskGroupListModel?.num
                ?: "0").toInt() > roomList.size)
            binding.tvName.isSelected = binding.rvItems.visibility == GONE
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.main_working_item_checkbox_img -> {
                    // A submitterType of 1 means the task is waiting for approval;
                    // commitApproveInfo sets it. Such rows cannot be edited from here.
                    if (roomList[position].submitterType == 1) {
                        Toast.makeText(context, "审批中状态不允许编辑和删除任务", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    // Both status and businessType must be non-null here, because of the !!
                    // operators.
                    ModifyTaskStatusDialog
                        .newInstance(roomList[position].status!!, roomList[position].businessType!!)
                        .apply {
                            // The dialog passes the chosen status as it. Status 3 goes through the
                            // approval check; every other status is updated directly.
                            callback = {
                                if (it == 3) {
                                    getApprovalInfo(roomList[position].projectId, roomList[position].id!!, 1, it, position)
                                } else {
                                    updateTaskStatus(roomList[position].id.toString(), it, position)
                                }
                            }
                        }
                        .show(activity!!.supportFragmentManager)
                }
                else -> {
                    // 可以跳转子任务详情
                    if (TextUtils.isEmpty(roomList[position].fatherTaskTitle)) {
                        // A row with an empty fatherTaskTitle opens the top-level task details;
                        // any other row opens child-task details.
                        startDetails(roomList[position].id)
                    } else {
                        startChildDetails(roomList[position].id)
                    }
                }
            }
        }
    }

    /**
     * Requests approval info with type "3", the project id as businessId and the task id as
     * businessExtId. If onOff is 0 and approvalOperate contains "1", a confirmation dialog is
     * shown on the main thread. Otherwise the status is updated directly. A failed response or
     * null data does nothing.
     */
    fun getApprovalInfo(businessId: String?, businessExtId: String?, action: Int, status: Int, posi: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val pojo = httpManager.service.getApprovalInfo("3", businessId, businessExtId)
            if (pojo.isSuccess) {
                pojo.data?.let {
                    if (it.onOff == 0 && (it.approvalOperate?.contains("1") == true)) {
                        MeetingSkipOverDialog.newInstance(
                            "需要提交审批",
                            "完成任务需要提交审批，审批通过后将自动生效\n审批人：${it.appointUserName ?: ""}",
                            false
                        ).apply {
                            // Builds the approval request on confirm. businessData is the JSON
                            // {"id": taskId, "status": 3}, matching the only status that reaches
                            // this path.
                            sureCallback = {
                                val model = SubmitTaskApproveModel()
                                model.businessId = businessId
                                model.businessExtId = businessExtId
                                model.businessData =
                                    Gson().toJson(mapOf("id" to businessExtId, "status" to 3))
                                model.businessActionType = 1
                                model.submitterType = 1
                                commitApproveInfo(model, status, posi)
                            }
                        }.let { dialog -> withContext(Dispatchers.Main) { dialog.show(activity?.supportFragmentManager!!) } }
                    } else {
                        // A null businessExtId is sent as an empty string. updateTaskStatus starts
                        // its own coroutine, so calling it from this IO coroutine is fine.
                        updateTaskStatus(businessExtId ?: "", status, posi)
                    }
                }
            }
        }
    }

    /**
     * On success, only submitterType is set to 1; the row's status is left as it was, and the
     * checkbox then blocks further edits. A failed submission gives no feedback.
     */
    fun commitApproveInfo(model: SubmitTaskApproveModel, status: Int, posi: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = httpManager.service.commitTaskApproveInfo(model)
            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    roomList[posi].submitterType = 1
                    adapter.notifyItemChanged(posi)
                    callback?.let { it(true) }
                }
            }
        }
    }

    /**
     * Both detail screens receive the task id under the same "TaskId" extra.
     */
    private fun startDetails(taskID: String?) {
        context.startActivity(
            Intent(context, TaskDetailsActivity::class.java).apply {
                putExtra("TaskId", taskID)
            }
        )
    }


    private fun startChildDetails(taskID: String?) {
        context.startActivity(
            Intent(context, ActivityChildTaskDetails::class.java).apply {
                putExtra("TaskId", taskID)
            }
        )
    }

    /**
     * Call this before any item is tapped, because the checkbox handler needs activity. The
     * conditions are copied into this view's own list, and a null conditionArray leaves that list
     * empty. Every call restarts paging at page 1.
     */
    fun setData(
        activity: FragmentActivity,
        conditionArray: MutableList<ConditionArrayModel>?,
        groupListModel: TaskGroupListModel?,
        sortType: String,
        showDone: Int,
        showSon: Int,
        idType: String
    ) {
        this.activity = activity
        conditionArrayList.clear()
        conditionArray?.let { conditionArrayList.addAll(it) }
        taskGroupListModel = groupListModel
        sortTypeParams = sortType
        // 是否包含已完成任务
        showFinish = if (groupListModel?.identification == "isFinish"
            || groupListModel?.identification == "finishDate"
        ) 0 else showDone
        showChildTask = showSon
        identificationType = idType
        pageNum = 1
        // Names of groups of type "kr" are passed through AtTextTransUtils.matcher before display.
        binding.tvName.text =
            if (idType == "kr") AtTextTransUtils.matcher(taskGroupListModel?.name.toString()) else taskGroupListModel?.name
        binding.tvNum.text = "(${groupListModel?.num})"
        // A count of "0" removes the arrow drawable and skips the network request altogether.
        if ("0" != groupListModel?.num) {
            binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    activity, R.drawable.iv_task_type_selector
                ), null
            )
            loadData()
        } else {
            binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }


    /**
     * The lazy async is awaited at once, so the request runs inside this coroutine's flow and its
     * result is handled on the main thread afterwards.
     */
    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getShortcutTaskList(
                    pageNum.toString(),
                    "10",
                    RequestTaskListModel().apply {
                        conditionArray = conditionArrayList
                        identification = identificationType
                        groupInfo = taskGroupListModel
                        sortField = sortTypeParams
                        showFinsh = showFinish
                        showSonTask = showChildTask
                    }
                )
            }.await()

            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    result.data?.let {
                        // Page 1 replaces the rows; later pages are appended.
                        if (pageNum == 1) {
                            roomList.clear()
                        }
                        it.rows?.let { list -> roomList.addAll(list) }
                        adapter.setList(roomList)
                        // With total 25, page 2 gives 25 > 20, so "show more" stays visible; page
                        // 3 gives 25 > 30, so it is hidden. The count label is then refreshed from
                        // the server total.
                        binding.tvShowMore.show(binding.rvItems.visibility == VISIBLE && it.total ?: 0 > pageNum * 10)
                        binding.tvNum.text = "(${it.total})"
                        binding.tvNum.isSelected = binding.rvItems.visibility == GONE
                    }
                } else {
                    // Uses the server message when there is one, and a fixed error text otherwise.
                    ToastUtils.showToastShort(context, result.message ?: "获取分组任务出错")
                }
            }
        }

    }

    /**
     * On success, the new status is written into the row and only that item is redrawn. On
     * failure, the server message is shown as a toast.
     */
    private fun updateTaskStatus(taskID: String, status: Int,pos: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.updateTaskStatus(taskID, UpdateTaskStatus(status))
            }.await()

            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    roomList[pos].status = status
                    adapter.notifyItemChanged(pos)
                    callback?.let { it(true) }
                } else {
                    ToastUtils.showToastShort(context, result.message.toString())
                }
            }
        }
    }

}
