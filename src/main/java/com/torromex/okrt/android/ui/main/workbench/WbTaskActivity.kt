/*
 * Shows a paged list of workbench tasks for the role passed in as JSON, split into KR, project and
 * temporary tasks. Tab clicks, the role filter popup and swipe refresh or load-more set viewType,
 * roleType and pageNum, then call getDataList to request one page from WorkBenchVm. The
 * ranloTaskList observer either replaces or extends taskList, and the adapter displays that list.
 * A status change goes through ModifyTaskStatusDialog to TaskVM, and the updateStatus result
 * patches that one row in place.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWbTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.WbTaskCountModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.CollaboratorReadStatusDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.main.workbench.popup.WbTaskMenuPopup
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.select
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * @param dialog 状态更改
 * @param roleType 角色类型 对应接口参数为 1 2 3
 */
class WbTaskActivity : BaseActivity() {
    private lateinit var binding: ActivityWbTaskBinding
    val workBenchVm by lazy { ViewModelProvider(this).get(WorkBenchVm::class.java) }
    val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    val taskAdapter by lazy { MainTodoAdapter() }
    /**
     * Selects the category that getDataList sends: 0 is KR, 1 is project, and any other value is
     * temporary.
     */
    var viewType = 0 //当前展示的类型
    /**
     * The single list behind the adapter. Click positions index into it, and the list observer
     * clears it on page 1 and appends to it on later pages.
     */
    val taskList = mutableListOf<TaskInfoModel>()
    /**
     * A value of 1 means refresh, so the next response replaces the rows. Larger values make the
     * next response append.
     */
    var pageNum = 1
    lateinit var dialog: ModifyTaskStatusDialog
    /**
     * Holds "1", "2" or "3" for the request. The filter popup receives roleType.toInt() - 1 as its
     * selected index, so the value must stay numeric.
     */
    var roleType = ""
    /**
     * Assigned only when the intent carries "wbTask". It is read in onCreate whenever no role type
     * is stored.
     */
    lateinit var currentRole: WorkbenchRoleModel
    lateinit var taskCountModel: WbTaskCountModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.getStringExtra("wbTask")?.let {
            currentRole = Gson().fromJson<WorkbenchRoleModel>(it)
        }
        // A stored role type takes priority. Without one, a role named "boss" in any letter case
        // maps to "3" and every other name maps to "1". For example, "Boss" lowercases to "boss"
        // and gives "3".
        roleType = if (TextUtils.isEmpty(OkrCommonSp.commonSp.roleType)) {
            if (currentRole.name?.toLowerCase() == "boss") {
                "3"
            } else {
                "1"
            }
        } else {
            OkrCommonSp.commonSp.roleType.toString()
        }
        binding.rvList.adapter = taskAdapter
        taskAdapter.setEmptyView(R.layout.data_null_layout_custom)
        initClick()
        initObserver()
    }


    private fun initClick() {
        binding.apply {
            tvFinish.setOnClickListener {
                finish()
            }
            ivFilterTask.setOnClickListener {
                // The popup position maps back to a role by adding one, so position 2 gives "3".
                // pageNum is reset so that the new result replaces the list.
                WbTaskMenuPopup(this@WbTaskActivity, ivFilterTask, roleType.toInt() - 1){
                        _, _, position ->
                    roleType = (position + 1).toString()
                    pageNum = 1
                    getDataList()
                }
            }
            tvKrTask.setOnClickListener {
                switchViewType(0)
                getDataList()
            }
            tvProjectTask.setOnClickListener {
                switchViewType(1)
                getDataList()
            }
            tvTempTask.setOnClickListener {
                switchViewType(2)
                getDataList()
            }

            // The page number is advanced before the request, so the observer sees a value above 1
            // and appends the rows.
            swipelayout.setOnLoadMoreListener {
                pageNum++
                getDataList()
            }
            swipelayout.setOnRefreshListener {
                pageNum = 1
                getDataList()
            }
            taskAdapter.setOnItemChildClickListener { _, view, position ->
                if (position >= taskList.size)
                    return@setOnItemChildClickListener
                when (view.id) {
                    //修改任务状态
                    R.id.main_working_item_checkbox_img -> {

                        // A null status is passed as -1 and a null businessType as 0.
                        dialog = ModifyTaskStatusDialog.newInstance(taskList[position].status ?: -1, taskList[position].businessType ?: 0)
                        // The clicked position travels with the update, so the updateStatus
                        // observer knows which row to patch.
                        dialog.callback = {
                            taskVM.updateTaskStatus(taskList[position].id!!, it, position)
                        }
                        dialog.show(supportFragmentManager)
                    }

                    //查看协作人阅读状态
                    R.id.progress_bar -> {
                        val list = Gson().toJson(taskList[position].taskCollaboratorList)
                        val dialog = CollaboratorReadStatusDialog.newInstance(list)
                        dialog.show(supportFragmentManager)
                    }
                    //查看任务详情
                    else -> {
                        //判断主任务还是子任务
                        if (TextUtils.isEmpty(taskList[position].fatherTaskTitle)) {
                            startDetails(taskList[position].id!!)
                        } else {
                            startChildDetails(taskList[position].id!!)
                        }
                    }
                }
            }
        }
    }


    private fun initObserver() {
        //任务列表
        workBenchVm.ranloTaskList.observe(this) {
            binding.apply {
                // Decides between replacing and appending by the pageNum current when the response
                // arrives.
                if (pageNum == 1) {
                    taskList.clear()
                    swipelayout.finishRefresh()
                } else {
                    swipelayout.finishLoadMore()
                }
                if (it.rows != null)
                    taskList.addAll(it.rows!!)
                if (it.total != null)
                    // Load-more stays on only while fewer rows are held than the total. For
                    // example, 20 rows of 45 keeps it on, and 45 of 45 turns it off. A null total
                    // leaves the previous setting unchanged.
                    swipelayout.setEnableLoadMore(taskList.size < it.total!!.toInt())
                taskAdapter.setList(taskList)
            }
        }
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        //获取工作台不同类型的任务 统计值
        workBenchVm.taskCountModel.observe(this) {
            // taskCountModel is assigned only here, and it feeds the three tab labels.
            taskCountModel = it
            binding.apply {
                tvKrTask.text = "KR任务(${taskCountModel.krTaskCount})"
                tvProjectTask.text = "项目任务(${taskCountModel.projectTaskCount})"
                tvTempTask.text = "临时任务(${taskCountModel.temporaryTaskCount})"
            }
        }

        //任务更新成功的订阅
        taskVM.updateSucc.observe(this) {
            // After any task update, the list reloads from page 1 of the current tab.
            pageNum = 1
            getDataList()

        }
        //任务状态更新成功的订阅
        taskVM.updateStatus.observe(this) {
            // Updates the row without refetching, which relies on the position still matching
            // taskList.
            taskList[it.position].status = it.status
            taskAdapter.notifyItemChanged(it.position)
        }
        //异常订阅
        taskVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }

    }

    //展示类型 0 kr任务 1 项目任务 其他 临时任务
    private fun getDataList() {
        // The category strings sent are "kr", "project" and "task".
        when (viewType) {
            0 -> {
                workBenchVm.getTaskList("kr", pageNum.toString(), roleType)
            }
            1 -> {
                workBenchVm.getTaskList("project", pageNum.toString(), roleType)
            }
            else -> {
                workBenchVm.getTaskList("task", pageNum.toString(), roleType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, for example from a details page.
        // It resets to the KR tab, page 1, while keeping roleType.
        switchViewType(0)
        getDataList()
    }

    /**
     * The task id is sent under the "TaskId" key. startChildDetails uses the same key.
     */
    private fun startDetails(taskID: String) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    private fun startChildDetails(taskID: String) {
        val intent = Intent(this, ActivityChildTaskDetails::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    /**
     * Highlights only the chosen tab and resets to page 1 without requesting data. Every caller
     * follows it with getDataList.
     */
    private fun switchViewType(posi: Int) {
        binding.apply {
            tvKrTask.select(posi == 0)
            tvProjectTask.select(posi == 1)
            tvTempTask.select(posi == 2)
            pageNum = 1
            viewType = posi
        }
    }

}
