/*
 * Shows one collapsible workbench section whose list holds risk-warning reminders, objectives or
 * tasks, chosen by the tab model passed to setInfo. The init block inflates the layout and wires
 * every click listener once. setInfo must then be called to pick the adapter and load the first
 * page. Each loader fetches pages of 10 on the IO dispatcher, switches to the main thread,
 * replaces or extends its backing list, and updates the total and the more button. pageNum is
 * shared by all three loaders; the toggle and the more button pick the list and loader from
 * benchModel's type, as setInfo does.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.RemindIgnoreModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.WorkbenchTabsModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.adapter.WarningRemindAdapter
import com.torromex.okrt.android.ui.adapter.WbObjListAdapter
import com.torromex.okrt.android.ui.dialog.ModifyProcessNameDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.WbGotoRemindActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkbenchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setInfo runs; while it is null, the toggle and the more button treat the section
     * as a task list.
     */
    var benchModel: WorkbenchTabsModel? = null
    /**
     * Supplies the fragment manager for the status dialog and is cast to MainActivity when a
     * reminder is handled.
     */
    var activity: FragmentActivity? = null
    lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog
    /**
     * Page index starting at 1, shared by all three loaders; on page 1 each loader clears its list
     * before adding rows.
     */
    private var pageNum = 1
    /**
     * Positions from the task adapter's callbacks index into this list, so it must hold the rows
     * the adapter shows.
     */
    private var taskList: MutableList<TaskInfoModel> = mutableListOf()
    var objList: MutableList<TargetPojo> = mutableListOf()
    var warningList: MutableList<WarningRemindModel> = mutableListOf()

    /**
     * 任务列表
     */
    private val adapter: MainTodoAdapter by lazy {
        MainTodoAdapter()
    }

    /**
     * 目标列表
     */
    private val objAdapter: WbObjListAdapter by lazy {
        WbObjListAdapter()
    }

    /**
     * 预警提醒列表
     */
    private val remindAdapter: WarningRemindAdapter by lazy {
        WarningRemindAdapter()
    }

    /**
     * 修改名称弹窗
     */
    val dialog: ModifyProcessNameDialog by lazy {
        ModifyProcessNameDialog.newInstance()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_workbench_item, this)
        initView()
    }


    /**
     * Resets paging to page 1 and binds the adapter for the tab type: a null or empty type means
     * reminders, "3" means objectives, and any other value means tasks; then it loads the first
     * page.
     */
    fun setInfo(activity: FragmentActivity, workbenchTabsModel: WorkbenchTabsModel) {
        benchModel = null
        benchModel = workbenchTabsModel
        pageNum = 1
        this.activity = activity
        findViewById<TextView>(R.id.view_name)?.text = workbenchTabsModel.name

        if (workbenchTabsModel.type.isNullOrEmpty()) {

            findViewById<NestedRecycleview>(R.id.rv_create_list)?.adapter = remindAdapter
            loadRemindData()
        } else if (workbenchTabsModel.type == "3") {
            findViewById<NestedRecycleview>(R.id.rv_create_list)?.adapter = objAdapter
            loadObjData()
        } else {
            findViewById<NestedRecycleview>(R.id.rv_create_list)?.adapter = adapter
            loadTaskData()
        }


    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_create)?.setOnClickListener {
            // Expanding re-checks the more button, because loaders only show it while the list is
            // visible.
            if (findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility == View.GONE) {
                findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility = View.VISIBLE
                val shownSize = if (benchModel?.type == "3") {
                    objList.size
                } else if (benchModel != null && benchModel?.type.isNullOrEmpty()) {
                    warningList.size
                } else {
                    taskList.size
                }
                // A full page means more rows may exist. With pageNum 2 and 20 items the button
                // shows; with 17 items it stays hidden.
                if (shownSize == pageNum * 10) {
                    findViewById<TextView>(R.id.tv_create_more)?.visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_create_more)?.visibility = View.GONE
                }
                findViewById<ImageView>(R.id.iv_create)
                    ?.setImageResource(R.drawable.close)
            } else {
                findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_create_more)?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_create)
                    ?.setImageResource(R.drawable.open)
            }
        }

        findViewById<TextView>(R.id.tv_create_more)?.setOnClickListener {
            // The next page is appended rather than replacing the list, because loaders clear
            // their list only when pageNum is 1.
            pageNum++
            if (benchModel?.type == "3") {
                loadObjData()
            } else if (benchModel != null && benchModel?.type.isNullOrEmpty()) {
                loadRemindData()
            } else {
                loadTaskData()
            }
        }



        // When the task list has no items, the adapter shows the data_null_layout_okr layout.
        adapter.setEmptyView(R.layout.data_null_layout_okr)
        adapter.isUseEmpty = true
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (view.id == R.id.main_working_item_checkbox_img) {

                // The dialog takes an index counted from 0, so the stored status is shifted down
                // by one; a null status passes -1. For example, status 3 opens the dialog at index
                // 2.
                modifyTaskStatusDialog =
                    ModifyTaskStatusDialog.newInstance(taskList[position].status?.minus(1) ?: -1, taskList[position].businessType ?: 0)
                // The chosen index is shifted back up, written into the row and redrawn before the
                // server call, so the new status shows at once; updateTaskStatus reloads the list
                // if the server rejects it.
                modifyTaskStatusDialog.callback = {
                    taskList[position].status = it + 1
                    baseAdapter.notifyItemChanged(position)
                    updateTaskStatus(taskList[position].id!!, it + 1)
                }
                modifyTaskStatusDialog.show(activity?.supportFragmentManager!!)

            } else {
                // Rows with an empty parent task title go through startDetails; all other rows go
                // through startChildDetails.
                if (TextUtils.isEmpty(taskList[position].fatherTaskTitle)) {
                    startDetails(taskList[position].id)
                } else {
                    startChildDetails(taskList[position].id)
                }


            }

        }

        // Opens the objective's details with its id and the id of the user in charge.
        objAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, OKRDetailsActivity::class.java)
            intent.putExtra("targetId", objList[position].id)
            intent.putExtra("chargeUserId", objList[position].chargeUserId)
            context.startActivity(intent)
        }

        remindAdapter.setOnItemChildClickListener { _, view, position ->


            if (position >= warningList.size) {
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.tv_operation -> {
                    val model = warningList[position]
                    // remindType 1 takes precedence: such a reminder opens WbGotoRemindActivity
                    // with the whole model as JSON, even when dispose is 3.
                    if (model.remindType == 1 || model.dispose == 3) {
                        if (model.remindType == 1) {
                            val intent = Intent(context, WbGotoRemindActivity::class.java)
                            intent.putExtra("warningRemind", Gson().toJson(model))
                            context.startActivity(intent)
                        } else {
                            // Other reminders with dispose 3 are ignored on the server by their
                            // riskWarningIndex; when that index is null, nothing happens.
                            if (model.riskWarningIndex != null) {
                                ignoreRemind(model.riskWarningIndex!!.toInt())
                            }
                        }


                    } else {
                        // All remaining reminders are sent with their id and dispose value as
                        // strings. The host then jumps to the OKR list for the reminder's cycle
                        // without waiting for the response.
                        dealRemind(
                            DealRemind(
                                model.riskWarningRemindId.toString(),
                                model.dispose.toString()
                            )
                        )

                        (activity as MainActivity).gotoOkrList(model.cycleId, model.cycleInfoId)

                    }

                }
            }
        }
    }


    /**
     * 处理风险
     */
    private fun dealRemind(model: DealRemind) {
        // The request runs on the IO dispatcher. A successful response reloads reminders from the
        // first page.
        CoroutineScope(Dispatchers.IO).launch {
            // loadRemindData starts its own coroutine and switches to the main thread for UI work,
            // so it can be called from this IO coroutine. A failed response leaves the list
            // unchanged and shows no message.
            val upLoadWarning = httpManager.service.dealRemind(model)
            if (upLoadWarning.isSuccess) {
                pageNum = 1
                loadRemindData()
            }
        }
    }

    /**
     * 忽略处理
     */
    private fun ignoreRemind(index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val ignoreRemind = httpManager.service.ignoreRemind(RemindIgnoreModel(index))
            // The result is checked on the main thread. A failed ignore shows nothing; a
            // successful one rebuilds the list from page 1 using the server's data.
            withContext(Dispatchers.Main) {
                if (ignoreRemind.isSuccess) {
                    pageNum = 1
                    loadRemindData()
                }
            }
        }
    }

    /**
     * 预警提醒
     */
    private fun loadRemindData() {
        CoroutineScope(Dispatchers.IO).launch {
            // Page number and page size are sent as strings; the size of 10 here matches the
            // pageNum * 10 checks below.
            val resp = httpManager.service.getWarningList(pageNum.toString(), "10")
            withContext(Dispatchers.Main) {
                if (resp.isSuccess) {
                    // A successful response without data leaves the list, the total and the more
                    // button unchanged.
                    val data = resp.data ?: return@withContext
                    if (pageNum == 1) {
                        warningList.clear()
                    }
                    data.rows?.let { warningList.addAll(it) }
                    remindAdapter.setList(warningList)

                    // Shows the server's total count, not the number of rows loaded so far.
                    findViewById<TextView>(R.id.tv_total_num)?.text = "(${data.total})"

                    // The more button shows only after a full page while the list is expanded; in
                    // a collapsed list it stays hidden until the toggle checks again.
                    if (warningList.size == pageNum * 10 && findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.GONE
                    }
                } else {
                    ToastUtils.showToastShort(
                        context,
                        resp.message ?: "获取工作台预警出错"
                    )
                }
            }
        }

    }

    /**
     * 目标数据
     */
    private fun loadObjData() {

        // The filter type comes from the tab name, and the first of the three substrings found
        // wins. A name containing both the first and second substrings gives 2; a name containing
        // none of them gives 1.
        val type: Int = if (benchModel?.name?.contains("部门") == true) {
            2
        } else if (benchModel?.name?.contains("关注") == true) {
            3
        } else if (benchModel?.name?.contains("对齐") == true) {
            4
        } else {
            1
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Also sends the id from MyApplication's two and the current user's id, each converted
            // to a string.
            val resp = httpManager.service.getWorkbenchObj(pageNum.toString(), "10", MyApplication.getInstance().two?.id.toString(), type, MyApplication.getInstance().getUserPojo().userInfo?.id.toString())
            withContext(Dispatchers.Main) {
                if (resp.isSuccess) {
                    // Paging works as in loadRemindData: clear on page 1, append rows, show the
                    // total, then decide the more button.
                    val data = resp.data ?: return@withContext
                    if (pageNum == 1) {
                        objList.clear()
                    }
                    data.rows?.let { objList.addAll(it) }
                    objAdapter.setList(objList)

                    findViewById<TextView>(R.id.tv_total_num)?.text = "(${data.total})"

                    if (objList.size == pageNum * 10 && findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.GONE
                    }
                } else {
                    ToastUtils.showToastShort(
                        context,
                        resp.message ?: "获取工作台目标出错"
                    )
                }
            }
        }

    }

    /**
     * Loads a page of tasks for the tab's ccuId, passing null for the first two query arguments,
     * and updates the list the same way as the other loaders.
     */
    private fun loadTaskData() {
        CoroutineScope(Dispatchers.IO).launch {
            val resp = httpManager.service.getWorkbenchTask(
                null, null,
                pageNum.toString(),
                "10",
                benchModel?.ccuId
            )
            withContext(Dispatchers.Main) {
                if (resp.isSuccess) {
                    val data = resp.data ?: return@withContext
                    if (pageNum == 1) {
                        taskList.clear()
                    }
                    data.rows?.let { taskList.addAll(it) }
                    adapter.setList(taskList)

                    findViewById<TextView>(R.id.tv_total_num)?.text = "(${data.total})"

                    if (taskList.size == pageNum * 10 && findViewById<NestedRecycleview>(R.id.rv_create_list)?.visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_create_more)?.visibility = View.GONE
                    }
                } else {
                    ToastUtils.showToastShort(
                        context,
                        resp.message ?: "获取工作台任务出错"
                    )
                }
            }
        }

    }


    /**
     * The caller has already shown the new status. A failed response reloads tasks from the first page.
     */
    private fun updateTaskStatus(taskId: String, status: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val resp = httpManager.service.updateTaskStatus(taskId, UpdateTaskStatus(status))
            // Only a failure triggers a reload from page 1, which replaces the locally changed
            // status with the one the server holds.
            if (!resp.isSuccess) {
                withContext(Dispatchers.Main) {
                    pageNum = 1
                    loadTaskData()
                }
            }
        }

    }


    /**
     * 跳转到父任务详情
     */
    private fun startDetails(taskID: String?) {
        // Opens the task details screen with the id under the "TaskId" key.
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }

    /**
     * 跳转到子任务详情
     */
    private fun startChildDetails(taskID: String?) {

        // Builds the same intent as startDetails, so parent and child tasks open the same screen
        // with the same extra.
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }
}
