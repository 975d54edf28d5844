/*
 * Shows a meeting's tasks, fetched through TaskVM by object id and an optional status filter, and
 * lets the user change a task's status or open its details. onCreate reads the intent extras,
 * requests page 1, registers the observers and then attaches the adapter. Results arrive on
 * ranloTaskList, which clears or extends the shared list depending on pageNum. A status change
 * patches one row in place, while delete or update success reloads from page 1.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.BaseRecyclerIncludeTitleBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt

class ActivityMeetingTaskList : BaseActivity() {

    lateinit var databind: BaseRecyclerIncludeTitleBinding
    internal val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    /**
     * In the shown code this is only ever set to 1, by refreshDataList.
     */
    private var pageNum = 1
    /**
     * Backs the adapter, and click positions and updateStatus positions index into it, so it must
     * stay in the same order as the adapter's rows.
     */
    private var list = mutableListOf<TaskInfoModel>()
    private val workingAdapter by lazy { MainTodoAdapter() }
    var objeId: String? = ""

    var taskStatus:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        databind = DataBindingUtil.setContentView(this, R.layout.base_recycler_include_title)
        databind.activity = this

        objeId = intent.getStringExtra("objId")
        taskStatus = intent.getStringExtra("taskStatus")
        // The caller may pass the literal text "null" for "no status filter"
        if (taskStatus.equals("null")){
            taskStatus = null
        }
        // Requested before the observers exist, and LiveData hands its latest value to an observer
        // once it becomes active.
        refreshDataList()
        initObserver()
        initView()
        databind.recyclerView.adapter = workingAdapter
    }


    private fun initView() {
        workingAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.main_working_item_checkbox_img) {
                // A missing status is passed as -1 and a missing businessType as 0.
                val dialog = ModifyTaskStatusDialog.newInstance(
                    list[position].status ?: -1,
                    list[position].businessType ?: 0
                )
                // The position captured at click time travels through updateTaskStatus, and the
                // updateStatus observer uses it to patch that same row.
                dialog.callback = {
                    taskVM.updateTaskStatus(list[position].id!!, it, position)
                }
                dialog.show(supportFragmentManager)
            } else {
                // Tasks with a parent title open the child-task screen, and the rest open the main
                // details screen. Both receive the id under "TaskId".
                if (TextUtils.isEmpty(list[position].fatherTaskTitle)) {
                    startDetails(list[position].id)
                } else {
                    startChildDetails(list[position].id)
                }
            }
        }

    }

    private fun startDetails(taskID: String?) {
        val intent = Intent(this@ActivityMeetingTaskList, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        this@ActivityMeetingTaskList.startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        val intent = Intent(
            this@ActivityMeetingTaskList,
            ActivityChildTaskDetails::class.java
        )
        intent.putExtra("TaskId", taskID)
        this@ActivityMeetingTaskList.startActivity(intent)

    }

    private fun initObserver() {
        taskVM.ranloTaskList.observe(this) {
            if (null != it.rows) {

                // Filter null gives the all-tasks title, "1" gives completed this period and "3"
                // gives overdue. Any other status gives an empty title, so 4 rows under "2" show "
                // (4)".
                val titleName = when(taskStatus){
                    null -> "全部任务"
                    "1" -> "本期已完成任务"
                    "3" ->"逾期任务"
                    else -> ""
                }

                databind.titleName = titleName+" (${it.rows!!.size})"
                databind.nullList = it.rows!!.size
                if (pageNum == 1) {
                    list.clear()
                }
                list.addAll(it.rows!!)
            }
            workingAdapter.setList(list)
            // With 20 rows expected per page, 12 rows on page 1 disables auto load-more, while 20
            // rows keeps it on.
            if (list.size < pageNum * 20) {
                databind.mainWorkingSrlcontrol.setEnableAutoLoadMore(false)
            } else {
                databind.mainWorkingSrlcontrol.setEnableAutoLoadMore(true)
            }
            // Stops whichever indicator matches the request: refresh for page 1, load-more
            // otherwise.
            if (pageNum * 1 == 1) {
                databind.mainWorkingSrlcontrol.finishRefresh()
            } else {
                databind.mainWorkingSrlcontrol.finishLoadMore()
            }

            // Broadcasts the current row count under REFRETASKNUM.
            UtileUseKt.sendData(UtileUseKt.REFRETASKNUM, list.size)

        }

        taskVM.deleSucc.observe(this) {

            refreshDataList()
        }

        taskVM.updateSucc.observe(this) {
            refreshDataList()
        }

        taskVM.updateStatus.observe(this) {
            list[it.position].status = it.status
            workingAdapter.notifyItemChanged(it.position)
        }

        taskVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)

        }

    }

    fun refreshDataList() {
        pageNum = 1
        initData()
    }

    private fun initData() {

        // A null objeId is sent as an empty string.
        taskVM.getMeetingTaskList(objeId ?: "", taskStatus, pageNum)

    }

}
