/*
 * Shows one workflow as a header plus a paged, refreshable list of its tasks, loaded from the
 * server through httpManager. setInfo stores the host activity, project id, workflow model and
 * task filter, then loads the first page. Refresh and load-more change pageNum before loadData
 * replaces or extends taskList. Row taps either open the task's detail screen or a status dialog,
 * where status 3 first goes through an approval check. Each request runs in a coroutine on
 * Dispatchers.IO and touches views only on Dispatchers.Main, and setInfo must run before any
 * dialog opens because the dialogs use activity!!.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewProcessTaskBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.RequestProjectTaskModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateProcessNameModel
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyProcessNameDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProcessTaskView : ConstraintLayout {
    private val binding: ViewProcessTaskBinding
    var processListModel: ProcessListModel? = null
    var activity: FragmentActivity? = null
    /**
     * Page number, starting at 1; refresh resets it, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private var pageNum = 1
    /**
     * Every row loaded so far across pages; adapter positions index this list directly.
     */
    private val taskList: MutableList<TaskInfoModel> = mutableListOf()
    /**
     * Task filter used until setInfo supplies the caller's one.
     */
    private var selectModel = RequestProjectTaskModel("6", "1,2,3", null)
    lateinit var modifyTaskStatusDialog: ModifyTaskStatusDialog
    private lateinit var editDialog: EditDescriptionDialog
    var projectId = ""
    /**
     * Receives the workflow's orderNum as an Int (0 when the model or orderNum is null), plus
     * either a menu choice other than 1 or 66 after a refresh broadcast.
     */
    var callback: ((Int, Int) -> Unit)? = null
    val adapter: MainTodoAdapter by lazy { MainTodoAdapter() }
    /**
     * Built once on first use and reused for every menu tap.
     */
    val dialog: ModifyProcessNameDialog by lazy {
        ModifyProcessNameDialog.newInstance()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = ViewProcessTaskBinding.inflate(inflater, this, true)
        initView()

        // Assigning this shared callback replaces any earlier one, so only the most recently built
        // view hears the broadcast; types other than REFRESH_PROCESS_TASK and the second argument
        // are ignored.
        MyHandlerRefreshData.callback = { type, `object` ->
            if (type != null) {
                if (type == UtileUseKt.REFRESH_PROCESS_TASK) {
                    callback?.invoke(processListModel?.orderNum?.toInt() ?: 0 ,66)
                }
            }
        }
    }

    /**
     * Resetting pageNum to 1 makes loadData clear the list instead of appending.
     */
    fun setInfo(activity :FragmentActivity , projectId : String ,model: ProcessListModel, requestKrTaskModel: RequestProjectTaskModel) {
         this.selectModel = requestKrTaskModel
         this.processListModel = model
         this.projectId = projectId
         this.pageNum = 1
         this.activity = activity
        binding.tvProcessName.text = model.name
        loadData()
    }

    private fun initView() {

        binding.ivMenu.setOnClickListener {
            // Choice 1 opens a name editor prefilled with the current name; any other choice goes
            // to callback together with the orderNum.
            dialog.callback = { it ->
                if (it == 1) {
                    editDialog = EditDescriptionDialog.newInstance("修改工作流名称" , processListModel?.name?:"",20)
                    editDialog.callback = {
                        if (it.isNotEmpty()) {
                            binding.tvProcessName.text = it
                            updateProcessName(processListModel?.id?:"" , it)
                        }
                    }
                    // Throws if setInfo has not yet supplied the activity.
                    editDialog.show(activity!!.supportFragmentManager)
                } else {
                    callback?.invoke(processListModel?.orderNum?.toInt() ?: 0 , it)
                }
                dialog.dismiss()
            }
            dialog.show(activity!!.supportFragmentManager)
        }

        binding.rvTaskList.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_okr)
        adapter.isUseEmpty = true
        // 子条目中的控件的点击事件
        adapter.setOnItemChildClickListener { _,view,position ->
            when(view.id) {
                R.id.main_working_item_checkbox_img -> {
                    // A row with submitterType 1 is awaiting approval, and its status may not be
                    // changed.
                    if (taskList[position ].submitterType == 1){
                        Toast.makeText(context, "审批中状态不允许编辑和删除任务", Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    // A null status is passed as -1 and a null businessType as 0.
                    modifyTaskStatusDialog = ModifyTaskStatusDialog.newInstance(taskList[position].status ?: -1 , taskList[position].businessType?:0)
                    modifyTaskStatusDialog.callback = {
                        if (it == 3){
                            getApprovalInfo(projectId, taskList[position].id!!, 1 ,  it , position)
                        }else{
                            updateTaskStatus(taskList[position].id!!, it , position)
                        }
                    }
                    modifyTaskStatusDialog.show(activity!!.supportFragmentManager)
                }
                else -> {
                    // A row without a parent task title opens the task detail screen, otherwise
                    // the child task screen.
                    if (TextUtils.isEmpty(taskList[position].fatherTaskTitle)) {
                        startDetails(taskList[position].id)
                    } else {
                        startChildDetails(taskList[position].id)
                    }
                }
            }
        }
        binding.ptvSmartLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        binding.ptvSmartLayout.setOnLoadMoreListener {
            pageNum++
            loadData()
        }
    }




    private fun loadData() {
        // The request runs on IO; list and views are updated on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // The page size is 20 rows.
            val pojo = httpManager.service.getProcessTaskList(selectModel  , projectId , processListModel?.id , pageNum.toString() , "20")
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess){
                    pojo.data?.let { data ->
                        if (pageNum == 1){
                            taskList.clear()
                            binding.ptvSmartLayout.finishRefresh()
                        }else{
                            binding.ptvSmartLayout.finishLoadMore()
                        }
                        data.rows?.let { taskList.addAll(it) }
                        // The adapter gets the same list instance every time.
                        adapter.setList(taskList)
                        binding.tvTaskNum.text = data.total.toString()
                        //判断是否可以加载更多（根据条数）
                        if (taskList.size == data.total) {
                            binding.ptvSmartLayout.setEnableLoadMore(false)
                        } else {
                            binding.ptvSmartLayout.setEnableLoadMore(true)
                        }
                    }
                }else{
                    if (pageNum == 1) {
                        binding.ptvSmartLayout.finishRefresh()
                    } else {
                        // The failed page is not counted, so the next load-more requests it again.
                        pageNum--
                        binding.ptvSmartLayout.finishLoadMore()
                    }
                    // The server message is shown, or a fixed text when it is null.
                    ToastUtils.showToastShort(context ,pojo.message?:"获取工作流任务出错")
                }
            }
        }
    }

    internal fun updateTaskStatus(taskId: String, status: Int , posi : Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val pojo = httpManager.service.updateTaskStatus(taskId,
                UpdateTaskStatus((status))
            )
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess){
                    // The local row is changed only after the server accepts, then just that row
                    // is redrawn.
                    taskList[posi].status = status
                    adapter.notifyItemChanged(posi)
                }
            }
        }
    }

    fun getApprovalInfo(businessId: String?, businessExtId: String?, action : Int , status: Int , posi: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val pojo = httpManager.service.getApprovalInfo("3" , businessId, businessExtId)
            if (pojo.isSuccess){
                pojo.data?.let {
                    // Approval is needed only when onOff is 0 and approvalOperate contains "1";
                    // e.g. onOff 0 with "1,2" opens the dialog, while a null onOff updates
                    // directly.
                    if (it.onOff != null && it.onOff == 0 && it.approvalOperate?.contains("1") == true) {
                        //需要提交审批
                        val dialog = MeetingSkipOverDialog.newInstance(
                            "需要提交审批",
                            "完成任务需要提交审批，审批通过后将自动生效\n审批人：${it.appointUserName ?:""}", false
                        )
                        // On confirm, the submission carries the project id, the task id and a
                        // JSON body {"id": taskId, "status": 3}.
                        dialog.sureCallback = {
                            val model = SubmitTaskApproveModel()
                            model.businessId = projectId
                            model.businessExtId = businessExtId
                            val gson = Gson()
                            model.businessData =
                                gson.toJson(mapOf("id" to businessExtId, "status" to 3))
                            model.businessActionType = 1
                            model.submitterType = 1
                            commitApproveInfo(model ,status ,posi )
                        }
                        // This coroutine runs on IO, so the dialog is shown after switching to
                        // Main.
                        withContext(Dispatchers.Main) {
                            dialog.show(activity!!.supportFragmentManager)
                        }
                    } else {
                        // updateTaskStatus launches its own coroutine, so calling it from IO is
                        // fine; a null task id is sent as "".
                        updateTaskStatus(businessExtId?:"", status ,posi)
                    }
                }
            }
        }
    }

    /**
     * Sends the approval request and, on success, marks the row as awaiting approval.
     */
    fun commitApproveInfo(model: SubmitTaskApproveModel ,status: Int ,posi : Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val pojo = httpManager.service.commitTaskApproveInfo(model)
            withContext(Dispatchers.Main) {
                if (pojo.isSuccess){
                    // Once the approval request is accepted the row is marked as awaiting
                    // approval; its status changes only when the approval passes.
                    taskList[posi].submitterType = 1
                    adapter.notifyItemChanged(posi)
                }
            }
        }
    }


    /**
     * 修改工作流名称
     */
    internal fun updateProcessName(processId: String , processName: String) {
        // Renames the workflow on the server; the label was already changed by the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val pojo = httpManager.service.updateProcessName(processId, UpdateProcessNameModel(processName))
            withContext(Dispatchers.Main) {
                if (!pojo.isSuccess){
                    // The new name was shown before the request was sent. On failure the label
                    // goes back to the model's name, which only a success updates.
                    binding.tvProcessName.text = processListModel?.name
                }else{
                    // Stores the new name in the model, so a later edit starts from it.
                    processListModel?.name = processName
                    ToastUtils.showToastShort(context ,"修改成功")
                }
            }
        }
    }



    private fun startDetails(taskID: String?) {
        // The detail screen gets the task id under the extra key "TaskId".
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }

    private fun startChildDetails(taskID: String?) {
        // The child task screen gets the id under the same "TaskId" key.
        val intent = Intent(context, ActivityChildTaskDetails::class.java)
        intent.putExtra("TaskId", taskID)
        context.startActivity(intent)
    }

}
