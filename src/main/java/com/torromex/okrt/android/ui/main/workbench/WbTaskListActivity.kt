/*
 * Shows a paged, pull-to-refresh list of tasks for one workbench role, which arrives as JSON, and
 * lets the user change a task's status, see collaborator read status or open task details.
 * onResume and the swipe listeners call getDataList, which asks WorkBenchVm for one page. The
 * ranloTaskList observer then merges the rows into taskList and hands them to the adapter. Status
 * changes go from ModifyTaskStatusDialog to TaskVM, whose observers either patch one row or reload
 * from page 1. pageNum is shared by the listeners and the observer and decides whether a result
 * replaces or extends the list.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWbTaskListBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.WbTaskCountModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WorkbenchViewModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.CollaboratorReadStatusDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class WbTaskListActivity : BaseActivity() {

    private lateinit var binding: ActivityWbTaskListBinding
    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this).get(WorkBenchVm::class.java)
    }
    lateinit var taskCountModel: WbTaskCountModel
    /**
     * Set only when the "wbTask" extra is present, yet getDataList reads its identification on
     * every load, so the extra must be supplied.
     */
    lateinit var currentRole: WorkbenchViewModel
    val taskAdapter by lazy { MainTodoAdapter() }
    val taskList = mutableListOf<TaskInfoModel>()
    /**
     * One-based page to request next; the list observer treats 1 as "replace the list" and any
     * other value as "append".
     */
    var pageNum = 1
    var roleType = ""
    var viewType = 0
    lateinit var dialog: ModifyTaskStatusDialog
    internal val taskVM: TaskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            // The selected workbench role is passed in as JSON
            it.getStringExtra("wbTask")?.let { body ->
                val gson = Gson()
                currentRole = gson.fromJson(body)
                binding.tvTitle.text = currentRole.name
            }
        }
        binding.rvList.adapter = taskAdapter
        taskAdapter.setEmptyView(R.layout.data_null_layout_custom)
        initClick()
        initObserver()
    }

    private fun initClick() {
        binding.tvFinish.setOnClickListener {
            finish()
        }
        binding.swipelayout.setOnLoadMoreListener {
            // Incremented before the request, so the observer sees page 2 or higher and appends
            // rather than clearing.
            pageNum++
            getDataList()
        }
        binding.swipelayout.setOnRefreshListener {
            pageNum = 1
            getDataList()
        }
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position >= taskList.size) return@setOnItemChildClickListener
            when (view.id) {
                R.id.main_working_item_checkbox_img -> {
                    // A missing status is passed as -1 and a missing businessType as 0.
                    dialog = ModifyTaskStatusDialog.newInstance(
                        taskList[position].status ?: -1,
                        taskList[position].businessType ?: 0
                    )
                    dialog.callback = {
                        taskVM.updateTaskStatus(taskList[position].id!!, it, position)
                    }
                    dialog.show(supportFragmentManager)
                }
                R.id.progress_bar -> {
                    // The collaborator list is handed to the dialog as a JSON string.
                    val collaboratorListStr = Gson().toJson(taskList[position].taskCollaboratorList)
                    val collaborator =
                        CollaboratorReadStatusDialog.newInstance(collaboratorListStr)
                    collaborator.show(supportFragmentManager)
                }
                else -> {
                    // Subtasks carry their parent's title and open the child detail screen
                    if (TextUtils.isEmpty(taskList[position].fatherTaskTitle)) {
                        startDetails(taskList[position].id)
                    } else {
                        startChildDetails(taskList[position].id)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        workBenchVm.ranloTaskList.observe(this) { taskModel ->
            if (pageNum == 1) {
                taskList.clear()
                binding.swipelayout.finishRefresh()
            } else {
                binding.swipelayout.finishLoadMore()
            }
            taskModel.rows?.let { taskList.addAll(it) }
            // Load-more stays enabled while fewer rows are held than the server total, e.g. 20 of
            // 25 enables it and 25 of 25 disables it; a null total leaves it unchanged.
            taskModel.total?.let { binding.swipelayout.setEnableLoadMore(taskList.size < it) }
            taskAdapter.setList(taskList)
        }
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        taskVM.updateSucc.observe(this) {
            // After a successful update, the list is reloaded from the first page so it matches
            // the server.
            pageNum = 1
            getDataList()
        }
        taskVM.updateStatus.observe(this) {
            taskList[it.position].status = it.status
            taskAdapter.notifyItemChanged(it.position)
        }
        taskVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
    }

    private fun getDataList() {
        // Always requests with "all" and "-1"; the page number is sent as a string.
        workBenchVm.getTaskList("all", pageNum.toString(), "-1", currentRole.identification)
    }

    override fun onResume() {
        super.onResume()
        // onCreate fetches nothing, so the first load happens here, and the list reloads each time
        // the screen comes back.
        getDataList()
    }

    private fun startDetails(taskID: String?) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        // Both detail screens take the id under "TaskId"; the id may be null.
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        val intent = Intent(this, ActivityChildTaskDetails::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }
}
