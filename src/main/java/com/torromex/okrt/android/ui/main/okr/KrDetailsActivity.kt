/*
 * Shows one key result of an objective, picked by index from a TargetPojo passed as JSON in the
 * launching intent. The screen shows either a numeric progress bar or a done/undone marker, a
 * paged list of the key result's tasks and its progress history. OkrVm loads details and history
 * and handles title edits, deletion, progress updates and replies. TaskVM loads task pages and
 * status changes. Observers registered in initObserve write each result into the local lists and
 * rebind the views. Both lists share one RecyclerView, and the two tab labels swap which adapter
 * is attached. Changes set resultCode to -1, which finish hands to setResult so the caller can
 * react.
 */
package com.torromex.okrt.android.ui.main.okr

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityKrDetailsBinding
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.pojo.QuantificationData
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.KrSettleDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.dialog.UpdateKrProcessDialog
import com.torromex.okrt.android.ui.main.okr.adapter.OKRProgressKPAdapter
import com.torromex.okrt.android.ui.main.okr.body.SendHisMsgPojo
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class KrDetailsActivity : BaseActivity() {
    /**
     * Stays 0 until something changes. Adding a task, changing a task status or updating progress
     * sets it to -1, the value of RESULT_OK, which finish reports back.
     */
    var resultCode = 0
    /**
     * Parsed from the "data" extra in onCreate and replaced by every detailsPojo emission. The key
     * result on screen is keyresultsList[position].
     */
    lateinit var pojo: TargetPojo
    /**
     * Zero-based index of the shown key result in pojo.keyresultsList. Titles show it one-based,
     * so index 0 is labelled "KR1".
     */
    var position = 0
    private val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    private val taskVM: TaskVM by lazy {
        ViewModelProvider(this).get(TaskVM::class.java)
    }
    /**
     * Adapter for the progress history tab, fed from hisprogressList.
     */
    private val okrItemAdapter: OKRProgressKPAdapter by lazy {
        OKRProgressKPAdapter()
    }
    /**
     * Assigned only when the update-progress button is tapped.
     */
    private lateinit var krProcessDialog: UpdateKrProcessDialog

    private val taskAdapter: MainTodoAdapter by lazy {
        MainTodoAdapter(0)
    }
    private lateinit var binding: ActivityKrDetailsBinding
    /**
     * Backing list handed to okrItemAdapter. It is cleared and refilled in place on each history
     * emission, so the adapter and the reply popup index into the same instance.
     */
    var hisprogressList: MutableList<HisProgressPojo> = mutableListOf()
    /**
     * Task rows gathered across pages. It is cleared only when page 1 arrives, so later pages
     * append.
     */
    var list: MutableList<TaskInfoModel> = mutableListOf()
    /**
     * Index of the history row last tapped, or -1 when none. The reply callback does nothing while
     * it is negative.
     */
    private var onClickPosition = -1
    /**
     * One-based page number sent with each task request. Load-more raises it, and adding a task
     * resets it to 1.
     */
    var pageNum = 1
    var isModify = false
    /**
     * Read from the intent. Without it, tapping a task's checkbox opens no status dialog.
     */
    var canModify = false
    var targetId = ""
    var krId = ""
    /**
     * Replaced with a new dialog on every checkbox tap.
     */
    private lateinit var dialog: ModifyTaskStatusDialog
    var sharerEnable = false
    /**
     * Taken from the application's user, falling back to OkrCommonSp. Its id forms part of the key
     * used for the satisfaction cache.
     */
    var userInfo: UserInfo? = null
    /**
     * The binding is inflated before initClick because the listeners attach to its views. pojo and
     * position are read before initData and before krId is derived. The observers are registered
     * before the task list and history requests start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityKrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        targetId = intent.getStringExtra("targetId").toString()
        canModify = intent.getBooleanExtra("canModify", false)
        sharerEnable = intent.getBooleanExtra("sharerEnable", false)

        val data = intent.getStringExtra("data")
        pojo = Gson().fromJson(data, TargetPojo::class.java)
        position = intent.getIntExtra("position", 0)
        initClick()

        onClickPosition = -1
        krId = pojo.keyresultsList?.get(position)?.id.toString()
        // Shows intelligent progress only when automationState is exactly 1. initData runs right
        // after and overrides this with its own rule.
        binding.clIntelligentProgress.show(pojo.keyresultsList?.get(position)?.automationState == 1)
        initData()
        initObserve()
        // The tasks tab is the one selected at start, so its empty layout is set here.
        taskAdapter.setEmptyView(R.layout.data_null_layout_kr_task)
        userInfo = MyApplication.getInstance().userPojo?.userInfo ?: OkrCommonSp.commonSp
            .userPojo?.userInfo
        getTaskList()
        okrVm.getHisProgress(targetId, krId)


    }

    /**
     * Rebinds the header, the progress area and the task tab label from keyresultsList[position].
     * It runs once at start and again on each detailsPojo emission. The local pojo shadows the
     * field.
     */
    private fun initData() {
        binding.tvTitle.setText("KR" + (position + 1) + "详情")
        val pojo = pojo.keyresultsList?.get(position)
        binding.tvKrTitle.setText(AtTextTransUtils.matcher("KR" + (position + 1) + ":" + pojo?.title))
        binding.tvKrWeight.setText("${pojo?.weight.toString()}%")
        binding.tvTaskInfo.setText("KR任务(${pojo?.taskCount})")
        // Visible when automationState is null or anything other than 0. Because this runs after
        // the check in onCreate, this result is the one left on screen.
        binding.clIntelligentProgress.show(pojo?.automationState == null || pojo.automationState != 0)//关闭智能进度时不可使用智能进度
        // Type 0 is a numeric range. Any other type, including a missing key result, shows the
        // done/undone track instead.
        if (pojo?.quantificationType == 0) {
            binding.groupProgress.visible()
            binding.clDoneStatus.gone()
            // Percent of the range covered. For start 10, end 50 and actual 30 it gives
            // (30-10)*100/(50-10) = 50.
            binding.pvProgress.percent = ((pojo.quantificationActualValue!! - pojo.quantificationStart!!) * 100 / (pojo.quantificationEnd!! - pojo.quantificationStart!!)).toFloat()
            binding.tvStartValue.setText(pojo.quantificationStart.toString() + pojo.quantificationUnit)
            binding.tvEndValue.setText(pojo.quantificationEnd.toString() + pojo.quantificationUnit)
            binding.tvCurrentValue.setText(pojo.quantificationActualValue.toString() + pojo.quantificationUnit)
        } else {
            binding.clDoneStatus.visible()
            binding.groupProgress.gone()
            // Status 0 draws the line and end point light, leaves the end point without the done
            // icon and highlights the undone label. Any other status uses the strong colour, the
            // done icon and a highlighted done label.
            binding.viewLine.setBackgroundColor(if (pojo?.quantificationStatus == 0) ContextCompat.getColor(this, R.color.color_cce4ff) else ContextCompat.getColor(this, R.color.color_0077ff))
            binding.ifvEndPoint.setBackgroundColor(if (pojo?.quantificationStatus == 0) ContextCompat.getColor(this, R.color.color_cce4ff) else ContextCompat.getColor(this, R.color.color_0077ff))
            if (pojo?.quantificationStatus == 0) {
                binding.ifvEndPoint.setImageResource(R.color.color_cce4ff)
            } else {
                binding.ifvEndPoint.setImageResource(R.drawable.icon_done_0077ff)
            }
            binding.tvDone.setTextColor(if (pojo?.quantificationStatus == 0) ContextCompat.getColor(this, R.color.color_99c9ff) else ContextCompat.getColor(this, R.color.color_0077ff))
            binding.tvUnDone.setTextColor(if (pojo?.quantificationStatus == 0) ContextCompat.getColor(this, R.color.color_0077ff) else ContextCompat.getColor(this, R.color.color_99c9ff))
        }

        // Resets the view to the tasks tab whenever the header is rebound.
        binding.tvTaskInfo.setSelected(true)
        binding.rvDataList.adapter = taskAdapter
    }

    private fun initClick() {
        // The back button leaves with whatever resultCode has collected so far.
        binding.black.setOnClickListener {
            setResult(resultCode)
            finish()
        }
        // Switching tabs reattaches the task adapter and reloads it from the cached list without a
        // new request.
        binding.tvTaskInfo.setOnClickListener {
            binding.tvTaskInfo.setSelected(true)
            binding.tvProgressInfo.setSelected(false)
            binding.rvDataList.adapter = taskAdapter
            taskAdapter.setList(list)
            taskAdapter.setEmptyView(R.layout.data_null_layout_kr_task)
        }
        // Shows the cached history list. It is refreshed only by hisProgressList emissions.
        binding.tvProgressInfo.setOnClickListener {
            binding.tvProgressInfo.setSelected(true)
            binding.tvTaskInfo.setSelected(false)
            binding.rvDataList.adapter = okrItemAdapter
            okrItemAdapter.setList(hisprogressList)
            okrItemAdapter.setEmptyView(R.layout.data_null_layout_kr_his)
        }
        // Advances the page before requesting. The ranloTaskList observer then appends the rows
        // because pageNum is above 1.
        binding.ktlaSrlcontrol.setOnLoadMoreListener {
            pageNum++
            getTaskList()
        }
        // Passes the whole objective as JSON plus this index, so the next screen can find the same
        // key result.
        binding.clIntelligentProgress.setOnClickListener {
            var intent = Intent(this, OkrIntelligentProgressActivity::class.java)
            intent.putExtra("label", 0)
            intent.putExtra("okrData", Gson().toJson(pojo))
            intent.putExtra("position", position)
            startActivity(intent)
        }
        // In the settle menu, choice 0 edits the title and any other choice deletes the key
        // result.
        binding.tvKrSettle.setOnClickListener {
            val dialog = KrSettleDialog.newInstance()
            dialog.callback = { i ->
                if (i == 0) {
                    var instance = AddModifyKrTitleDialog.getInstance(
                        pojo.keyresultsList!![position],
                        pojo.cycleId
                    )
                    // Sends the translated title for this key result's id, then asks for the
                    // objective's details again.
                    instance.callback = { creatKrPojo, _ ->
                        val updateKrTitle = AtUserTranslateUtils.updateKrTitle(creatKrPojo)
                        okrVm.updateKrTitle(pojo.keyresultsList!![position].id, updateKrTitle)
                        okrVm.getObjDetails(targetId)
                    }
                    // Reloads details after a cancel only when the dialog reports true.
                    instance.cancelCallback = {
                        if (it) {
                            okrVm.getObjDetails(targetId)
                        }
                    }
                    instance.show(supportFragmentManager)
                } else {//删除KR
                    // Deletion is refused when this is the objective's only key result. On success
                    // the deleteKRSucc observer closes the screen.
                    if (pojo.keyresultsList!!.size > 1) {
                        val dialog =
                            MeetingSkipOverDialog.newInstance("确认删除KR?", "")
                        dialog.sureCallback = {
                            okrVm.deleteKr(krId)
                        }
                        dialog.show(supportFragmentManager)
                    } else {
                        showToast("至少保留一个关键结果不被删除")
                    }
                }
            }

            dialog.show(supportFragmentManager)
        }
        // After a task is created, the list reloads from page 1 and the caller is told something
        // changed.
        binding.tvAddTask.setOnClickListener {
            val instance =
                CreateQuicklyTaskDialog.getInstance(2, pojo.keyresultsList!![position], null);
            instance.callback = {
                pageNum = 1
                getTaskList()
                resultCode = -1
            }
            instance.show(supportFragmentManager)
        }
        binding.tvUpdateProgress.setOnClickListener {
            krProcessDialog = UpdateKrProcessDialog.getInstance(pojo.keyresultsList[position])
            // Builds the request from the edited key result plus the dialog's text field. The
            // local copy is replaced before the server answers. On success the updateSucc observer
            // reloads the details and history.
            krProcessDialog.callback = { creatKrPojo, editText: EditText ->
                var quantificationData = QuantificationData(
                    creatKrPojo.id,
                    creatKrPojo.quantificationActualValue,
                    creatKrPojo.quantificationEnd,
                    creatKrPojo.quantificationStart,
                    creatKrPojo.quantificationStatus,
                    creatKrPojo.quantificationType,
                    creatKrPojo.quantificationUnit,
                    editText.text.toString()
                )
                pojo.keyresultsList?.set(position, creatKrPojo)
                okrVm.updateKrProgress(quantificationData)
                resultCode = -1
                isModify = true
                MaiDianUtil.sendTrackData(35, "")

            }
            krProcessDialog.show(supportFragmentManager)
        }
        // Here position is the tapped row in list, shadowing the key result index field.
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.main_working_item_checkbox_img) {
                if (canModify) {
                    dialog = ModifyTaskStatusDialog.newInstance(
                        list[position].status ?: -1,
                        list[position].businessType ?: 0
                    )
                    // The row index travels with the request, so the updateStatus observer can
                    // patch just that row.
                    dialog.callback = {
                        taskVM.updateTaskStatus(list[position].id!!, it, position)
                    }
                    dialog.show(supportFragmentManager)
                }

            } else {
                // Rows with a fatherTaskTitle open the child task screen. All other rows open the
                // normal task details.
                if (TextUtils.isEmpty(list[position].fatherTaskTitle)) {
                    startDetails(list[position].id)
                } else {
                    startChildDetails(list[position].id)
                }
            }
        }
        // Remembers which history entry was tapped so the reply can be tied to it.
        okrItemAdapter.setOnItemClickListener { adapter, view, position ->
            onClickPosition = position
            initPopup()
        }
    }

    /**
     * The reply is sent against the tapped history entry's id and carries that entry's keyId.
     * Empty text is ignored.
     */
    private fun initPopup() {
        val dialog = EditDescriptionDialog.newInstance("回复", "", 500)
        dialog.setCallback {
            if (onClickPosition < 0) {
                return@setCallback
            }
            if (TextUtils.isEmpty(it)) {
                return@setCallback
            }
            val pojo = SendHisMsgPojo()
            pojo.comment = it
            pojo.keyId = hisprogressList[onClickPosition].keyId
            okrVm.sendProgressReply(hisprogressList[onClickPosition].id, pojo)
        }
        dialog.show(supportFragmentManager)
    }

    private fun initObserve() {
        okrVm.detailsPojo.observe(this, Observer {
            pojo = it
            initData()
        })
        // After a progress update succeeds, this reloads the key result, refreshes the history and
        // may offer the satisfaction survey.
        okrVm.updateSucc.observe(this, Observer {
            okrVm.getObjDetailsByKrId(krId)
            okrVm.getHisProgress(targetId, krId)
            showStaisfaction()
        })
        // A successful deletion closes the screen with -1, so the caller reloads.
        okrVm.deleteKRSucc.observe(this, Observer {
            resultCode = -1
            setResult(resultCode)
            finish()
        })
        // Refills the shared list in place and puts the new count in the tab label.
        okrVm.hisProgressList.observe(this, Observer {
            hisprogressList.clear()
            hisprogressList.addAll(it)
            binding.tvProgressInfo.setText("进度历史(${hisprogressList.size})")
            okrItemAdapter.setList(hisprogressList)
        })
        // Shows any state message from OkrVm as a toast.
        okrVm.state.observe(this, Observer {
            showToast(it.message)
        })
        // After a reply is posted, the history is fetched again so the reply shows up.
        okrVm.commentSucc.observe(this, Observer {
            showToast("发布成功")
            okrVm.getHisProgress(targetId, krId)
        })

        // Updates only the changed row instead of reloading the page.
        taskVM.updateStatus.observe(this, Observer {
            list[it.position].status = it.status
            taskAdapter.notifyItemChanged(it.position)
            resultCode = -1
        })
        // Page 1 replaces the list and ends a refresh. Later pages append and end a load-more. The
        // tab label uses the server's total, not the loaded count.
        taskVM.ranloTaskList.observe(this, Observer {
            if (pageNum == 1) {
                list.clear()
                binding.ktlaSrlcontrol.finishRefresh()
            } else
                binding.ktlaSrlcontrol.finishLoadMore()
            binding.tvTaskInfo.setText("KR任务(${it.total})")
            if (it.rows != null)
                list.addAll(it.rows!!)
            taskAdapter.setList(list)
            // Auto-load-more stays on only while every page came back full. On page 2, 35 rows is
            // below 40 and turns it off, while 40 rows leaves it on. This relies on the page size
            // of 20 used in getTaskList.
            if (list.size < pageNum * 20) {
                binding.ktlaSrlcontrol.setEnableAutoLoadMore(false)
            } else {
                binding.ktlaSrlcontrol.setEnableAutoLoadMore(true)
            }
        })
    }

    /**
     * Requests page pageNum, 20 rows per page, of the tasks for this objective and key result.
     */
    fun getTaskList() {
        taskVM.getKrTaskList(
            targetId,
            pojo.keyresultsList!![position].id,
            "6",
            null,
            pageNum.toString(),
            20.toString()
        )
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

    //调查问卷
    private fun showStaisfaction() {
        // Reads a cached JSON list stored under a key that includes the user id. An empty or
        // missing value skips the survey.
        val spHandle = SPHandle.newInstance(this)
        var stringValue = spHandle.getString("satisfactionModel&${userInfo?.id}")
        var satisfactionModelList: List<SatisfactionDicModel> = mutableListOf()
        if (stringValue != null && !TextUtils.isEmpty(stringValue)) {
            try {
                satisfactionModelList =
                    Gson().fromJson<List<SatisfactionDicModel>>(stringValue)
                if (satisfactionModelList.isNotEmpty()) {
                    // Takes the first entry with satisfactionType 1 whose satisfactionStatus is
                    // not 1. When there is none, the method returns without showing a dialog.
                    val satisfactionModel =
                        satisfactionModelList.filter { model -> model.satisfactionType == 1 && model.satisfactionStatus != 1 }.getOrNull(0)
                                ?: return
                    var dialog = CustomSatisfactionDialog.newInstance(1)
                    dialog.show(supportFragmentManager)
                }
            } catch (e: Exception) {
                // A parse failure is logged and no survey is shown.
                OkrLogger.e(e.message)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(resultCode)
        finish()
    }

    /**
     * Sets resultCode right before finishing, so the caller gets it whichever path closes the
     * screen.
     */
    override fun finish() {
        setResult(resultCode)
        super.finish()
    }
}
