/*
 * Shows a paged, filterable list of a project's tasks, and lets the user change a task's status,
 * open its details or quickly create a new one. onCreate reads the project id and permission from
 * the arguments. initView then wires the adapter, click handlers and observers before firing the
 * first load. Every load goes through initData, which builds a request from the current sort,
 * status and role filters plus pageNum. The ProjectVM list observer later replaces or appends rows
 * in the shared list. Refresh, status updates and filter changes from the host activity reset
 * pageNum to 1 and reload. The activity is cast to ProjectDetailActivityV2, so the fragment must
 * be hosted there.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentProjectListBinding
import com.torromex.okrt.android.pojo.RequestProjectTaskModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.collections.ArrayList

class ProjectDetailListFragment : BaseFragment() {
    companion object {
        const val PROJECTID = "projectId"
        const val PROJECT_P = "projectPermission"
        /**
         * Stores the id and permission under PROJECTID and PROJECT_P, which onCreate reads back.
         */
        fun newInstance(projectId: String, permission: Int): ProjectDetailListFragment {
            val fragment = ProjectDetailListFragment()
            val args = Bundle()
            args.putString(PROJECTID, projectId)
            args.putInt(PROJECT_P, permission)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var rvList: RecyclerView
    lateinit var smartLayout: SmartRefreshLayout
    private var binding: FragmentProjectListBinding? = null
    private var dialog: ModifyTaskStatusDialog? = null
    private lateinit var startAddTaskActivity: ActivityResultLauncher<Intent>
    var projectId = ""
    private val projectVM by lazy { ViewModelProvider(this)[ProjectVM::class.java] }
    private val todoAdapter by lazy { MainTodoAdapter() }
    private var pageNum = 1
    /**
     * Sent as the dateSort string, and used again when a filter arrives with a null dateSort.
     */
    private var sort = 6
    /**
     * A comma-separated status filter, replaced by the filter's status text.
     */
    private var status = "1,2,3"
    /**
     * Stays null until a filter supplies a roleType.
     */
    private var roles: String? = null
    /**
     * Backs the adapter, and adapter positions index straight into it, so every clear here is
     * followed by a reload.
     */
    var list: MutableList<TaskInfoModel> = ArrayList()
    /**
     * A value of 3 keeps the add-task button hidden.
     */
    private var myPermission = 3
    override fun getContentView(): View {
        binding = FragmentProjectListBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(PROJECTID)?.let {
            projectId = it
        }
        // When arguments exist but lack the key, getInt yields 0 and overwrites this default of 3,
        // which survives only when arguments are null.
        arguments?.getInt(PROJECT_P)?.let {
            myPermission = it
        }
    }

    /**
     * Results are not returned here; they arrive later through the ranloTaskList observer, which
     * uses the same pageNum to decide between replacing and appending.
     */
    fun initData() {
        val requestProjectTaskModel = RequestProjectTaskModel()
        requestProjectTaskModel.dateSort = sort.toString()
        requestProjectTaskModel.roleType = roles
        requestProjectTaskModel.status = status
        projectVM.getProjectTaskList(
            requestProjectTaskModel, projectId, pageNum.toString()
        )

    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        rvList = rootView.findViewById(R.id.rv_data_list)
        smartLayout = rootView.findViewById(R.id.smartLayout_list)

        rvList.adapter = todoAdapter
        todoAdapter.setEmptyView(R.layout.data_null_layout_okr)

        // On RESULT_OK this reloads with the current filters and pageNum.
        startAddTaskActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                initData()
            }
        }
        // Observers are attached before the first initData so that its response is handled by
        // initObserve.
        initClick()
        initObserve()
        initData()
    }

    private fun initObserve() {
        //任务列表
        projectVM.ranloTaskList.observe(this) {
            // Page 1 replaces the rows and ends a pull-to-refresh, while later pages append and
            // end a load-more.
            if (pageNum == 1) {
                list.clear()
                smartLayout.finishRefresh()
            } else {
                smartLayout.finishLoadMore()
            }
            it.rows?.let { it1 -> list.addAll(it1) }
            todoAdapter.setList(list)
            // This assumes 20 rows per page: on page 2 with 20 + 15 rows, 35 < 40, so auto
            // load-more is switched off.
            if (list.size < pageNum * 20) {
                smartLayout.setEnableAutoLoadMore(false)
            } else {
                smartLayout.setEnableAutoLoadMore(true)
            }
        }
        // Patches one row in place by its position instead of reloading.
        projectVM.updateStatus.observe(this) {
            list[it.position].status = it.status
            todoAdapter.notifyItemChanged(it.position)
        }
        // After a successful update, the list restarts from page 1.
        projectVM.updateSucc.observe(this) {
            list.clear()
            pageNum = 1
            initData()
        }
        (activity as ProjectDetailActivityV2).overviewModel.observe(this) {
            // The add button shows only when the overview status is 0 and the permission is not 3.
            binding?.ivAddTask?.show(it.status == 0 && myPermission != 3)
        }
        (activity as ProjectDetailActivityV2).filterChange.observe(this) {
            sort = it.dateSort?.toInt() ?: 6
            status = it.status.toString()
            roles = it.roleType
            list.clear()
            pageNum = 1
            initData()
        }
        projectVM.approveActionModel.observe(this) { it1 ->
            if (it1.action == 1) {
                // When onOff is 0 and approvalOperate contains "1", completing the task needs
                // approval. A confirmation dialog is shown, and on confirm an approval is
                // submitted whose businessData is JSON of the task id and status 3. The return
                // skips the direct status update below.
                if (it1.infoModel.onOff == 0 && it1.infoModel.approvalOperate?.contains("1") == true) {
                    val skipOverDialog = MeetingSkipOverDialog.newInstance(
                        "需要提交审批",
                        "完成任务需要提交审批，审批通过后将自动生效\n审批人：${it1.infoModel.appointUserName ?: ""}",
                        false
                    )
                    skipOverDialog.sureCallback = {
                        val submitTaskApproveModel = SubmitTaskApproveModel()
                        submitTaskApproveModel.businessId = projectId
                        submitTaskApproveModel.businessExtId = it1.taskId
                        submitTaskApproveModel.businessData =
                            Gson().toJson(mapOf("id" to it1.taskId, "status" to 3))
                        submitTaskApproveModel.businessActionType = 1
                        submitTaskApproveModel.submitterType = 1
                        projectVM.commitApproveInfo(
                            submitTaskApproveModel, it1.status ?: 0, it1.position ?: 0
                        )
                    }
                    skipOverDialog.show(parentFragmentManager)
                    return@observe
                }
                // Without the approval requirement, action 1 updates the status directly.
                projectVM.updateTaskStatus(
                    it1.taskId!!, it1.status ?: 0, it1.position ?: 0
                )
            }
        }
    }

    private fun initClick() {
        // Pull-to-refresh restarts at page 1, and load-more advances pageNum before fetching.
        smartLayout.setOnRefreshListener {
            list.clear()
            pageNum = 1
            initData()
        }
        smartLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        todoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.main_working_item_checkbox_img) {
                // Rows with submitterType 1 are in approval, so the status dialog is blocked with
                // a toast.
                if (list[position].submitterType == 1) {
                    showToast("审批中状态不允许编辑和删除任务")
                    return@setOnItemChildClickListener
                }
                // A missing status is passed to the dialog as -1 and a missing businessType as 0.
                val currentStatus = list[position].status ?: -1
                val businessType = list[position].businessType ?: 0
                dialog = ModifyTaskStatusDialog.newInstance(currentStatus, businessType)
                dialog?.callback = {
                    if (it == 3) {
                        projectVM.getApprovalInfo(
                            projectId, list[position].id!!, 1, it, position
                        )
                    } else {
                        projectVM.updateTaskStatus(list[position].id!!, it, position)
                    }
                }
                dialog?.show(parentFragmentManager)
            } else {
                // Other child clicks ignore positions outside the list.
                list.getOrNull(position) ?: return@setOnItemChildClickListener
                // Rows with an empty fatherTaskTitle open the top-level details screen, while the
                // others open the child-task screen.
                if (TextUtils.isEmpty(list[position].fatherTaskTitle)) {
                    startDetails(list[position].id)
                } else {
                    startChildDetails(list[position].id)
                }
            }
        }
        binding?.ivAddTask?.setOnClickListener {
            // The dialog receives 3, null and the host's current overview value, and its callback
            // reloads with the current filters and pageNum.
            val createTaskDialog = CreateQuicklyTaskDialog.getInstance(
                3, null, (activity as ProjectDetailActivityV2).overviewModel.value
            )
            createTaskDialog.callback = {
                initData()
            }
            createTaskDialog.show(childFragmentManager)
        }

    }

    /**
     * Both detail screens receive the id under the "TaskId" extra.
     */
    private fun startDetails(taskID: String?) {
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            putExtra("TaskId", taskID)
        }
        startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        val intent = Intent(context, ActivityChildTaskDetails::class.java).apply {
            putExtra("TaskId", taskID)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held, and later binding? calls
        // do nothing.
        binding = null
    }
}
