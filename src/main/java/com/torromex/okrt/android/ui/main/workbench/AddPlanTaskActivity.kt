/*
 * Lets the user browse, filter and search their plan tasks in a paged list, add tasks quickly and
 * edit task start and end dates in place. Each reload goes through getPlanTask, which sends the
 * current businessType, pageNum and search text to WorkBenchVm. The results arrive in the
 * ranloTaskList observer. The observer reads pageNum to decide whether to replace the rows or
 * append them. taskList is the shared backing list that the adapter shows and that the item click
 * handlers edit.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityAddPlanTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.PlanTaskAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.main.workbench.popup.PlanTaskMenuPopup
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.ethanhua.skeleton.Skeleton

class AddPlanTaskActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPlanTaskBinding

    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }

    private val taskVM: TaskVM by lazy {
        ViewModelProvider(this)[TaskVM::class.java]
    }

    /**
     * Backing rows for taskAdapter. The observer clears it only for page 1 and appends to it for
     * later pages, and the date callbacks edit its entries in place.
     */
    val taskList = mutableListOf<TaskInfoModel>()
    val taskAdapter: PlanTaskAdapter by lazy { PlanTaskAdapter() }
    /**
     * 1-based page requested next. Every trigger other than load-more resets it to 1 before
     * requesting, so the observer replaces the list instead of appending to it.
     */
    var pageNum = 1
    var businessType: String? = null
    /**
     * Last menu index picked in the type filter. It is used only to choose the filter button's
     * label.
     */
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置页面全屏
        UtileUseKt.setFullWindow(this)
        binding = ActivityAddPlanTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvFinish.setOnClickListener {
            finish()
        }

        //骨架屏
        val screen =
            Skeleton.bind(binding.rvTaskList)//绑定RecyclerView
                .adapter(taskAdapter)
                .shimmer(true)
                .angle(20)
                .color(R.color.line)
                .frozen(false)
                .duration(1200)
                .count(10) //设置骨架项数量
                .load(R.layout.item_skeleton_plan_task)
                .show()
        // The skeleton is hidden after a fixed 1000 ms, whether or not the first page has arrived
        // by then.
        binding.rvTaskList.postDelayed({ screen.hide() }, 1000)
        //暂无数据
        taskAdapter.setEmptyView(R.layout.data_null_layout_custom)

        binding.tvAddTask.setOnClickListener {
            // After a task is created, the callback reloads the first page with the current search
            // text so the new task can appear.
            val quicklyTaskDialog = CreateQuicklyTaskDialog.getInstance(0, null, null)
            quicklyTaskDialog.callback = {
                pageNum = 1
                getPlanTask(binding.searchTask.text.toString().trim())
            }
            quicklyTaskDialog.show(supportFragmentManager)
        }


        // Inside this lambda, position means the clicked row index from the lambda parameter,
        // which shadows the activity's position field.
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = taskList[position]
            when (view.id) {
                R.id.tv_start_date -> {//起始时间
                    // The start-date picker gets the task's current end date, converted by
                    // conversion2Long, as its third argument.
                    val customCalendar = CustomCalendar.newInstance(
                        true,
                        null,
                        DateTimeUtils.conversion2Long(data.endDate.toString())
                    )
                    customCalendar.callback = { startTime ->
                        if (startTime == null) {
                            // Clearing the date only changes the local row. No update request is
                            // sent for a cleared start date.
                            taskList[position].startDate = null
                        } else {
                            taskList[position].startDate = DateTimeUtils.conversion2Min(startTime)
                            data.startDate = DateTimeUtils.conversion2Min(startTime)
                            // For a start date the new value goes in the third argument, with null
                            // in the second and 1 as the last argument.
                            taskVM.updateTaskDateTime(data.id.toString(), null, data.startDate.toString(), 1)
                        }
                        adapter.notifyItemChanged(position)
                    }
                    customCalendar.show(supportFragmentManager)
                }

                R.id.tv_end_date -> {//结束时间
                    val customCalendar = CustomCalendar.newInstance(true, null, null)
                    customCalendar.callback = { endTime ->
                        if (endTime == null) {
                            taskList[position].endDate = null
                        } else {
                            taskList[position].endDate = DateTimeUtils.conversion2Min(endTime)
                            data.endDate = DateTimeUtils.conversion2Min(endTime)
                            // For an end date the order is reversed: the new value goes in the
                            // second argument, null in the third, and 2 as the last argument.
                            taskVM.updateTaskDateTime(data.id.toString(), data.endDate.toString(), null, 2)
                        }
                        adapter.notifyItemChanged(position)
                    }
                    customCalendar.show(supportFragmentManager)
                }

                else -> {//进入任务详情
                    val intent = Intent()
                    // Tasks that have a parent title open the child-task details screen. All other
                    // tasks open the normal task details screen.
                    if (!TextUtils.isEmpty(data.fatherTaskTitle)) {
                        intent.setClass(this, ActivityChildTaskDetails::class.java)
                    } else {
                        intent.setClass(this, TaskDetailsActivity::class.java)
                    }

                    // Both detail screens receive the task id under the extra key "TaskId".
                    intent.putExtra("TaskId", data.id)
                    startActivity(intent)
                }
            }
        }





        //任务类型筛选
        binding.tvSelectType.setOnClickListener {
            // Menu indices 1, 2 and 3 map to the type codes "task", "kr" and "project". Any other
            // index sends null as businessType.
            PlanTaskMenuPopup(this@AddPlanTaskActivity, binding.tvSelectType, 0) { _, _, selectedPosition ->
                businessType = when (selectedPosition) {
                    1 -> {
                        "task"
                    }

                    2 -> {
                        "kr"
                    }

                    3 -> {
                        "project"
                    }

                    else -> {
                        null
                    }
                }
                // businessType is already set at this point, so the reload uses the new filter.
                // Updating position afterwards only affects the label below.
                pageNum = 1
                getPlanTask(binding.searchTask.text.toString().trim())
                position = selectedPosition
                // The labels read temporary tasks, KR tasks, project tasks, and all tasks for any
                // other index.
                binding.tvSelectType.text = when (position) {
                    1 -> {
                        "临时任务"
                    }

                    2 -> {
                        "KR任务"
                    }

                    3 -> {
                        "项目任务"
                    }

                    else -> {
                        "全部任务"
                    }
                }
            }
        }

        //搜索
        binding.searchTask.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including clearing the field, reloads page 1 with the trimmed text.
            override fun afterTextChanged(s: Editable?) {
                pageNum = 1
                getPlanTask(s.toString().trim())
            }
        })

        // actionId 3 is EditorInfo.IME_ACTION_SEARCH.
        binding.searchTask.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                val str = binding.searchTask.text.toString()
                var st = 0
                var end = str.length - 1
                var startFound = false
                // This loop trims characters with codes up to the space character from both ends.
                // For example, "  ab " ends with st=2 and end=3, which gives "ab".
                while (st <= end) {
                    val char = if (startFound) str[end] else str[st]
                    val ltSp = char.code <= ' '.code

                    if (!startFound) {
                        if (!ltSp) {
                            startFound = true
                        } else {
                            st++
                        }
                    } else {
                        if (!ltSp) {
                            break
                        } else {
                            end--
                        }
                    }
                }

                val searchName = str.subSequence(st, end + 1).toString()
                if (TextUtils.isEmpty(searchName)) {
                    // If the text is empty or all whitespace, returning false leaves the action
                    // unconsumed and no search is made.
                    return@setOnEditorActionListener false
                }
                pageNum = 1
                getPlanTask(binding.searchTask.text.toString().trim())
                hideKeyboard(binding.searchTask.windowToken)
                return@setOnEditorActionListener true
            }
            false
        }

        //上拉加载
        binding.swipelayout.setOnLoadMoreListener {
            // The page number is increased before the request, so the observer sees pageNum > 1
            // and appends the new rows.
            pageNum++
            getPlanTask(binding.searchTask.text.toString().trim())
        }

        //下拉刷新
        binding.swipelayout.setOnRefreshListener {
            pageNum = 1
            getPlanTask(binding.searchTask.text.toString().trim())
        }


        //任务列表
        workBenchVm.ranloTaskList.observe(this@AddPlanTaskActivity) {
            // pageNum is read when the response arrives. Page 1 replaces the rows and ends the
            // refresh animation, and any later page ends the load-more animation.
            if (pageNum == 1) {
                taskList.clear()
                binding.swipelayout.finishRefresh()
            } else {
                binding.swipelayout.finishLoadMore()
            }
            it.rows?.let {
                taskList.addAll(it)
            }

            // If total is missing, 0 is shown. The text reads "N items in total".
            binding.tvTotalNum.text = "共计${it.total ?: 0}项"

            // This assumes 10 rows per page. On page 2 with 17 rows, 17 < 20, so load-more is
            // turned off. With 20 rows it stays on.
            binding.swipelayout.setEnableLoadMore(taskList.size >= pageNum * 10)
            taskAdapter.setList(taskList)
        }

        taskVM.state.observe(this) {
            // Request state from both view models is passed to ApiState.handleDefaultState.
            ApiState.handleDefaultState(this, it)
        }

        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }

    }

    /**
     * The first page is reloaded every time the screen returns, with the current search text, so
     * changes made on detail screens appear here.
     */
    override fun onResume() {
        // onResume also runs right after onCreate, so this call makes the screen's first load as
        // well.
        super.onResume()
        pageNum = 1
        getPlanTask(binding.searchTask.text.toString().trim())
    }

    private fun getPlanTask(searchName: String) {
        // pageNum is sent as a string. The result comes back only through the ranloTaskList
        // observer, not as a return value.
        workBenchVm.getWbPlanTask(businessType, pageNum.toString(), searchName)
    }
}
