/*
 * Shows a paged, pull-to-refresh list of tasks for the identification string passed in the
 * arguments, loading pages through WorkBenchVm and displaying them with MainTodoAdapter.
 * Refreshing and fragmentVisit reset pageNum to 1, while load-more increments it. The
 * ranloTaskList observer appends each page's rows to the shared taskList, clearing it first when
 * pageNum is 1, and switches between the list and the empty view. Item child clicks open a status
 * dialog whose choice goes to TaskVM.updateTaskStatus, a collaborator read-status dialog, or the
 * task details screen; a successful update reloads from page 1.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.CollaboratorReadStatusDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.NetUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WbTaskFragment : BaseFragment() {

    companion object {
        const val IDENTIFICATION = "identification"

        @JvmStatic
        fun newInstance(
            identification: String
        ): WbTaskFragment {

            val fragment = WbTaskFragment()

            // The identification is read back in onCreate into ccuId, which is the key sent with
            // every task list request.
            fragment.arguments = Bundle().apply { putString(IDENTIFICATION, identification) }
            return fragment
        }
    }

    /**
     * ViewModelProvider(this) scopes both view models to this fragment, so they are created on
     * first access and kept across configuration changes.
     */
    val workBenchVm by lazy { ViewModelProvider(this).get(WorkBenchVm::class.java) }
    private val taskVM: TaskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    val adapter: MainTodoAdapter by lazy { MainTodoAdapter() }
    /**
     * This is the single source for click positions and the adapter contents; the observer and
     * refreshList both mutate it in place.
     */
    var taskList: MutableList<TaskInfoModel> = mutableListOf()

    private var ccuId = ""
    private var pageNum = 1
    lateinit var dialog:ModifyTaskStatusDialog

    lateinit var list: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun getContentView(): View {
        return layoutInflater.inflate(R.layout.fragment_wb_task, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, ccuId stays empty and requests are still sent with it.
            ccuId = it.getString(IDENTIFICATION) ?: ""
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        list = rootView.findViewById(R.id.list)
        smartRefreshLayout = rootView.findViewById(R.id.task_swipe_view)
        list.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position >= taskList.size) return@setOnItemChildClickListener
            when (view.id) {
                R.id.main_working_item_checkbox_img -> {
                    val status = taskList[position].status
                    // The dialog takes a zero-based index, so status is shifted down by one and
                    // the callback adds one back. For example, status 3 opens the dialog at 2, and
                    // picking index 1 sends status 2.
                    dialog = ModifyTaskStatusDialog.newInstance(status?.minus(1) ?: -1, taskList[position].businessType ?: 0)
                    dialog.callback = { titleID: Int ->
                        taskVM.updateTaskStatus(taskList[position].id!!, titleID + 1, position)
                    }
                    dialog.show(parentFragmentManager)
                }
                R.id.progress_bar -> {
                    val userGson = taskList[position].taskCollaboratorList
                    // The collaborator list is serialized to JSON because the dialog factory takes
                    // a string.
                    val collaboratorGson = Gson().toJson(userGson)

                    val collaboratorReadStatusDialog = CollaboratorReadStatusDialog.newInstance(collaboratorGson)

                    collaboratorReadStatusDialog.show(childFragmentManager)
                }
                else -> {
                    if (TextUtils.isEmpty(taskList[position].fatherTaskTitle)) {
                        startDetails(taskList[position].id)
                    } else {
                        startChildDetails(taskList[position].id)
                    }
                }
            }
        }

        // Called after list and smartRefreshLayout are assigned, because the observers use both.
        initObserver()

        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setOnLoadMoreListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                // pageNum is advanced before the request so that the observer sees a value other
                // than 1 and appends rather than clears.
                pageNum++
                workBenchVm.getTaskList(ccuId, pageNum.toString(), "-1")
            } else {
                showToast("网络连接不可用")
                smartRefreshLayout.finishLoadMore()
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                refreshList()
            } else {
                showToast("网络连接不可用")
                smartRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Reloads page 1 each time fragmentVisit is invoked.
     */
    override fun fragmentVisit() {
        super.fragmentVisit()
        refreshList()
    }

    fun refreshList() {
        pageNum = 1
        // The list is emptied before page 1 is requested; the observer also empties it again for
        // every page 1 response.
        taskList.clear()
        workBenchVm.getTaskList(ccuId, pageNum.toString(), "-1")
    }

    private fun initObserver() {
        // 52014：已被移出企业
        workBenchVm.state.observe(viewLifecycleOwner) {
            when (it?.status) {
                52014 -> {
                    startActivity(Intent(context, GetOutCompanyActivity::class.java))
                }
                else -> {
                    showToast(it.message)
                }
            }
        }
        // 获取任务列表
        workBenchVm.ranloTaskList.observe(viewLifecycleOwner) {
            // Both spinners are stopped because one observer serves refresh and load-more alike.
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (pageNum == 1) {
                taskList.clear()
            }
            it.rows?.let { list ->
                taskList.addAll(list)
            }
            if (taskList.isNotEmpty()) {
                view?.findViewById<LinearLayout>(R.id.main_null_ll)?.visibility = View.GONE
                this.list.visibility = View.VISIBLE
                adapter.setList(taskList)

                // Load-more is disabled once the list holds fewer than 20 rows per page. For
                // example, on page 2 with 35 rows, 35 < 40 turns it off, while 40 rows keep it on.
                if (taskList.size < pageNum * 20) {
                    smartRefreshLayout?.setEnableLoadMore(false)
                } else {
                    smartRefreshLayout?.setEnableLoadMore(true)
                }
            } else {
                view?.findViewById<LinearLayout>(R.id.main_null_ll)?.visibility = View.VISIBLE
                this.list.visibility = View.GONE
            }
        }


        // 更新任务状态
        taskVM.updateSucc.observe(viewLifecycleOwner) {
            // Any successful status update discards the paging and reloads from page 1.
            refreshList()
        }

        observeState()

    }

    private fun observeState() {
        taskVM.state.observe(viewLifecycleOwner) {
            when (it?.status) {
                52014 -> {
                    startActivity(Intent(context, GetOutCompanyActivity::class.java))
                    // A new LiveData replaces taskVM.state, and observeState then attaches a fresh
                    // observer to it. The observer registered here stays on the old object.
                    taskVM.state = MutableLiveData()
                    observeState()
                }
            }
            // Unlike the WorkBenchVm state observer, this one shows the message for status 52014
            // as well.
            showToast(it.message)
        }
    }

    /**
     * 跳转到任务详情界面
     *
     * @param taskID 任务ID
     */
    private fun startDetails(taskID: String?) {
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    /**
     * This behaves like startDetails, opening TaskDetailsActivity with the same TaskId extra, so
     * subtasks and top-level tasks reach the same screen.
     */
    private fun startChildDetails(taskID: String?) {
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)

    }

}
