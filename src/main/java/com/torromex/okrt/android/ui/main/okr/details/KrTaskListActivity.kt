/*
 * Shows a paged list of tasks under one objective, either all of them or only those of one key
 * result, and lets the user change a task's status, delete it by swiping, filter and sort, pick a
 * key result, or quick-create a task. The objective comes from intent JSON or, if that is missing,
 * from okrVm by id. Every reload goes refreshDataList → initData → taskVM.getKrTaskList, and the
 * rows come back through the observers in initObserver. Those observers merge each page into the
 * shared list that feeds the adapter. The lateinit pojo is checked with isInitialized before use,
 * because it may arrive after the first refresh.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityKrTaskListBinding
import com.torromex.okrt.android.pojo.RequestKrTaskModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.popup.SpinnerPopWindow
import com.torromex.okrt.android.ui.popup.TaskFilterPopWindow
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class KrTaskListActivity : BaseActivity() {

    private lateinit var binding: ActivityKrTaskListBinding
    lateinit var mSwipeMenuCreator: SwipeMenuCreator
    private val workingAdapter: MainTodoAdapter by lazy { MainTodoAdapter() }
    /**
     * Backing list for the adapter; adapter positions from clicks and swipes index straight into
     * it, so it must stay in step with what is displayed.
     */
    val list: MutableList<TaskInfoModel> = mutableListOf()
    private var taskFilterPopWindow: TaskFilterPopWindow? = null
    private var popWindow: SpinnerPopWindow? = null
    /**
     * Spinner labels where index 0 is all tasks and index i is key result i, so a picked index can
     * be used directly as selectPosi.
     */
    var taskTypeList = arrayListOf<String>()
    /**
     * Filter state handed to TaskFilterPopWindow and replaced by its callback; sort is also sent
     * with every request.
     */
    private var status = "1,2,3,4"
    private var sort = 6
    /**
     * Returned through setResult when leaving; set to -1 (Activity.RESULT_OK) once a task has been
     * quick-created.
     */
    var resultCode = 0
    private val taskVM: TaskVM by lazy {
        ViewModelProvider(this).get(TaskVM::class.java)
    }
    private val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * One-based page counter; page 1 means the observer replaces the list instead of appending to
     * it.
     */
    private var pageNum = 1
    /**
     * 0 selects all tasks; n ≥ 1 selects key result n, read as keyresultsList[n - 1].
     */
    private var selectPosi = 0
    private var canModify = true
    private var objId = ""
    private var dialog: ModifyTaskStatusDialog? = null
    private lateinit var pojo: TargetPojo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKrTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.apply {
            selectPosi = getIntExtra("posi", 0)
            canModify = getBooleanExtra("canModify", true)
            objId = getStringExtra("objId") ?: ""
            // With no KR details JSON, objective details are requested by objId; otherwise the
            // parsed pojo's id replaces objId.
            var kr = getStringExtra("KRDetails")
            if (TextUtils.isEmpty(kr)) {
                okrVm.getObjDetails(objId)
            } else {
                pojo = Gson().fromJson(kr, TargetPojo::class.java)
                objId = pojo.id.toString()
            }
        }
        if (selectPosi == 0) {
            binding.ktlaTitle.text = "全部任务"
        } else {
            binding.ktlaTitle.text = "KR" + selectPosi + " 任务"
        }
        list.clear()

        binding.ktlaSrlcontrol.setOnRefreshListener {
            refreshDataList()
        }
        binding.ktlaSrlcontrol.setOnLoadMoreListener {
            // The counter goes up before the request so initData asks for the next page.
            pageNum++
            initData()
        }
        taskTypeList.clear()
        // Without KR details the list is filled once the objective details arrive
        if (::pojo.isInitialized) {
            // Example: 3 key results give ["全部任务", "KR1任务", "KR2任务", "KR3任务"], so each index lines
            // up with selectPosi.
            pojo.keyresultsList?.let {
                for (i in 0 until it.size) {
                    taskTypeList.add("KR${i + 1}任务")
                }
                taskTypeList.add(0, "全部任务")
            }
        }
        popWindow = SpinnerPopWindow(this)

        // Read-only mode hides the create button and installs no swipe menu, so delete is
        // unreachable.
        if (!canModify) {
            binding.ktlaCreate.visibility = View.GONE
        }
        if (canModify) {
            initRecycleViewMenu()
        }
        binding.ktlaRecyc.adapter = workingAdapter
        workingAdapter.setEmptyView(R.layout.data_null_layout_okr)

        workingAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.main_working_item_checkbox_img) {//点击修改状态
                if (canModify) {
                    // A null status is passed as -1 and a null businessType as 0.
                    dialog = ModifyTaskStatusDialog.newInstance(
                        list[position].status ?: -1,
                        list[position].businessType ?: 0
                    )
                    dialog?.callback = {
                        taskVM.updateTaskStatus(list[position].id!!, it, position)
                    }
                    dialog?.show(supportFragmentManager)
                }

            } else {
                // Rows with a parent task title open the child-task screen; the others open the
                // normal task details.
                if (TextUtils.isEmpty(list[position].fatherTaskTitle)) {
                    startDetails(list[position].id)
                } else {
                    startChildDetails(list[position].id)
                }
            }
        }
        initClick()
        initObserver()
    }

    private fun initObserver() {
        taskVM.ranloTaskList.observe(this, {
            if (pageNum == 1) {
                list.clear()
            }
            it.rows?.let { it1 -> list.addAll(it1) }
            workingAdapter.setList(list)
            // Pages hold 20 rows, so the cumulative size is compared with pageNum × 20. Example:
            // page 2 with 35 rows gives 35 < 40, so auto load-more is turned off; with 40 rows it
            // stays on.
            if (list.size < pageNum * 20) {
                binding.ktlaSrlcontrol.setEnableAutoLoadMore(false)
            } else {
                binding.ktlaSrlcontrol.setEnableAutoLoadMore(true)
            }
            // Closes whichever indicator started the request: refresh for page 1, load-more for
            // later pages.
            if (pageNum == 1) {
                binding.ktlaSrlcontrol.finishRefresh()
            } else {
                binding.ktlaSrlcontrol.finishLoadMore()
            }
            // Sends the current row count under the REFRETASKNUM key.
            UtileUseKt.sendData(UtileUseKt.REFRETASKNUM, list.size)
        })
        taskVM.deleSucc.observe(this, {
            refreshDataList()
        })
        taskVM.updateSucc.observe(this, {
            refreshDataList()
        })
        taskVM.updateStatus.observe(this, {
            // Updates only the changed row in place, with no reload.
            list[it.position]!!.status = it.status
            workingAdapter.notifyItemChanged(it.position)
        })
        okrVm.detailsPojo.observe(this, {
            pojo = it
            // Without intent JSON, initData skips a key-result request until pojo exists, so this
            // call makes the first real load for a chosen KR. For selectPosi 0, the onResume
            // refresh needs only objId.
            if (selectPosi != 0) refreshDataList()
            taskTypeList.clear()
            pojo.keyresultsList?.let {
                for (i in 0 until it.size) {
                    taskTypeList.add("KR${i + 1}任务")
                }
                taskTypeList.add(0, "全部任务")
            }
        })
    }

    fun refreshDataList() {
        pageNum = 1
        initData()
    }

    /**
     * Also runs when returning from a details screen, so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        refreshDataList()
    }

    fun initRecycleViewMenu() {
        mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
            val deleteItem = SwipeMenuItem(this)
                .setText("删除")
                .setTextSize(20)
                .setTextColor(resources.getColor(R.color.white))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(200)
                .setBackground(R.color.gules)
            swipeRightMenu.addMenuItem(deleteItem)
        }

        binding.ktlaRecyc.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Index 0 is the only menu item, the delete entry added by the creator above.
            if (menuBridge.position == 0) {
                // Permission values 0 and 1 allow deletion; the row is removed locally at once,
                // and deleSucc then reloads from page 1.
                if (list[position].taskOperationPermission == 1 || list[position].taskOperationPermission == 0) {
                    list[position].id?.let { deleteTask(it) }
                    list.removeAt(position)
                    workingAdapter.notifyItemRemoved(position)

                } else {
                    showToast("无权限删除")
                }
            }
        }
        binding.ktlaRecyc.setSwipeMenuCreator(mSwipeMenuCreator)
    }

    override fun onBackPressed() {
        // The result is set before super, because super finishes the activity and a later result
        // would not be delivered.
        setResult(resultCode)
        super.onBackPressed()
        finish()
    }

    private fun startDetails(taskID: String?) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        val intent = Intent(this, ActivityChildTaskDetails::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)
    }

    private fun deleteTask(taskId: String) {
        taskVM.deleteTask(taskId)
    }

    private fun initClick() {
        binding.ktlaBack.setOnClickListener {
            setResult(resultCode)
            finish()
        }
        binding.ktlaCreate.setOnClickListener {
            // Create does nothing until the objective details are available.
            if (!::pojo.isInitialized) return@setOnClickListener
            // Uses the selected key result, or the first one when all tasks are shown; getOrNull
            // yields null for an empty or short list.
            val tt = if (selectPosi != 0) {
                pojo.keyresultsList?.getOrNull(selectPosi - 1)
            } else {
                pojo.keyresultsList?.getOrNull(0)
            }
            val dialog = CreateQuicklyTaskDialog.getInstance(2, tt, null)
            // After creation the list reloads and the caller will get -1 as the result.
            dialog.callback = {
                refreshDataList()
                resultCode = -1
            }
            dialog.show(supportFragmentManager)
        }
        binding.ktlaSelector.setOnClickListener {
            taskFilterPopWindow = TaskFilterPopWindow(
                this,
                1, sort, status, null
            )
            // The lambda parameters shadow the fields, so this. is needed to store the new filter.
            taskFilterPopWindow?.setCallback { sort, status, roleTypes ->
                this.sort = sort
                this.status = status
                refreshDataList()
            }
            if (taskFilterPopWindow?.isShowing == true) {
                hideTaskWindow()
            } else {
                showTaskWindow()
            }
        }
        binding.ktlaLlTitle.setOnClickListener {
            popWindow?.refreshData(taskTypeList)
            // Picking index i switches the title and selectPosi to KR i (0 = all), then reloads
            // from page 1.
            popWindow?.setItemListener {
                if (it == 0) {
                    binding.ktlaTitle.text = "全部任务"
                } else {
                    binding.ktlaTitle.text = "KR" + it + " 任务"
                }
                selectPosi = it
                refreshDataList()
            }

            if (popWindow?.isShowing == true) {
                hideSpinWindow()
            } else {
                showSpinWindow()
            }

        }
    }

    private fun showTaskWindow() {
        // Shows the popup below the filter button only if it is not already on screen.
        if (taskFilterPopWindow?.isShowing == false) {
            taskFilterPopWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            taskFilterPopWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
            taskFilterPopWindow?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.white))
            taskFilterPopWindow?.showAsDropDown(binding.ktlaSelector)

        }
    }

    private fun showSpinWindow() {
        // Shows the spinner as a full-width dropdown under the title.
        if (popWindow?.isShowing == false) {
            popWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.white))
            popWindow?.showAsDropDown(binding.ktlaTitle)
        }
    }

    private fun hideTaskWindow() {
        if (taskFilterPopWindow?.isShowing == true) {
            taskFilterPopWindow?.dismiss()
        }
    }

    private fun hideSpinWindow() {
        if (popWindow?.isShowing == true) {
            popWindow?.dismiss()
        }
    }

    /**
     * Requests page pageNum, size "20", with the current sort. For all tasks the key-result id is
     * sent empty; for KR n it is keyresultsList[n - 1].id, so selectPosi 2 uses element 1. If pojo
     * is not loaded yet, no request is made.
     */
    private fun initData() {
        var parmaModel = RequestKrTaskModel()
        parmaModel.dateSort = sort.toString()
        parmaModel.roleType = null
        parmaModel.status = status
        if (selectPosi == 0) {
            taskVM.getKrTaskList(
                objId, "",
                sort.toString(), null, pageNum.toString(), "20"
            )
        } else if (::pojo.isInitialized) {
            // keyresultsList is asserted non-null here, so a pojo without key results throws when
            // a KR is selected.
            taskVM.getKrTaskList(
                objId, pojo.keyresultsList!![selectPosi - 1].id,
                sort.toString(), null, pageNum.toString(), "20"
            )
        }
    }


}
