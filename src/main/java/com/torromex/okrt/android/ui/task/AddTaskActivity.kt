/*
 * Lets the user compose a task and submit it through TaskVM as unrelated, linked to a KR, or
 * linked to a project. onCreate reads an optional KR or project sent as JSON extras, and
 * setTopTitle asks the view model for the field dictionary that fits the chosen type. The
 * taskFieldDictionary observer then rebuilds fieldList, which TaskFieldAdapter renders. Dialogs
 * opened from onClick and from the adapter's click listener write the user's picks into the
 * activity's properties and into fieldList. commitTask checks required fields before it builds an
 * AddTaskRequestModel; on success the activity broadcasts refresh actions, sets RESULT_OK and
 * finishes, and on failure it re-enables the done button and shows a toast.
 */
package com.torromex.okrt.android.ui.task

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.AddCollaboratorDtoModel
import com.torromex.okrt.android.pojo.AddTaskRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CreateTaskData
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldValueListModel
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.ModifyRelatedProcessDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskTypeDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * The activity is its own View.OnClickListener, so initClick registers this one instance on every
 * fixed control and onClick dispatches on the view id.
 */
class AddTaskActivity : BaseActivity(), View.OnClickListener {

    /**
     * Shared by the start-date and end-date pickers. Each click replaces it with a new instance
     * whose callback checks the picked value against the other bound.
     */
    private lateinit var dialog: CustomCalendar
    private lateinit var taskTypeDialog: TaskTypeDialog
    private lateinit var relatedProcessDialog: ModifyRelatedProcessDialog
    private lateinit var editDescriptionDialog: EditDescriptionDialog
    /**
     * Renders fieldList. Every edit path calls setList(fieldList) again instead of notifying
     * single rows, so the whole list is rebound after each change.
     */
    val fieldAdapter: TaskFieldAdapter by lazy { TaskFieldAdapter() }
    /**
     * Created once and kept. Its callback is reassigned each time initRelatedDialog opens it, so
     * the callback always sees the current state.
     */
    private val related2KrDialog: Related2KrDialog by lazy { Related2KrDialog() }

    // 任务类型：0-无关联, 1-关联KR, 2-关联项目
    var type = 0
    /**
     * Set from the project extra or from a dialog pick. Switching to a KR or to an unrelated task
     * writes an empty string rather than null, and commitTask sends the value unchanged.
     */
    var projectId: String? = null
    var projectResult: OverviewModel? = null
    var relatedKrID: String? = null
    /**
     * Defaults to the first entry that processModelList delivers. It changes when the user picks a
     * name in ModifyRelatedProcessDialog.
     */
    var processId: String? = null
    /**
     * Holds the current project's processes. A picked name is matched against this list to find
     * its id, so if two processes share a name, the last match wins.
     */
    private val processList = mutableListOf<ProcessListModel>()

    /**
     * Objective id of the linked KR. It is sent as objId, and it is cleared to an empty string
     * whenever a project or an unrelated task is chosen.
     */
    var objId: String? = null
    /**
     * Id of the responsible person. setDefaultPrincipal starts it as the logged-in user for KR and
     * unrelated tasks, and it becomes empty when the contact picker returns no one. commitTask
     * then rejects the task if the executor field is required.
     */
    var originatorId = ""
    /**
     * Description text from EditHtmlBoxDialog. It is also copied into the note field's
     * contentValue so the adapter can display it.
     */
    var information: String? = null
    /**
     * Values returned by CustomCalendar, where null means unset. Both are passed through
     * DateTimeUtils.conversion2Min only when the request is built.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    /**
     * Repeat setting returned by TaskRepeatActivity under request code 6. showCycleType maps
     * values 1 to 6 onto the task_repeat array and 7 onto a custom label, and cycleId is sent as
     * cycleDateId.
     */
    var cycleType = 0
    var cycleId = ""

    /**
     * Index into the task_remind string array, returned by TaskRemindActivity under request code
     * 7. remindId is sent as remindDateId.
     */
    var remindType = 0
    var remindId = ""

    /**
     * True means public. It is sent inverted as isShare (0 for public, 1 for private) and is also
     * copied into the tracking payload after a successful add.
     */
    var isOpen = true
    /**
     * Its toString form, such as "[a, b]", is what ContactDialog receives as the current
     * selection. showCharges rebuilds it together with collaboratorList.
     */
    var chargeUserId = mutableListOf<String>()               // 协作人Id
    var collaboratorList = mutableListOf<AddCollaboratorDtoModel>()          // 协作人
    /**
     * After a tag pick, the tag field's labelList points to this same list, so clearing and
     * refilling it updates both.
     */
    var labelList = mutableListOf<LabelListModel>()           // 标签
    /**
     * Chosen priority entry. commitTask rejects the task when the priority field is required and
     * this value or its id is null; otherwise its id is sent as priorityId.
     */
    var levelPriority: PriorityDictionaryListModel? = null      // 优先级

    /**
     * Not sent to the server. It collects the ascription that setTopTitle and initRelatedDialog
     * set, and after a successful add it also gets the public flag and the new id before
     * MaiDianUtil.sendTrackData is called with event 28.
     */
    var createTaskBean = CreateTaskData()
    /**
     * Assigned only by the taskFieldDictionary observer. commitTask checks isInitialized first, so
     * tapping done before a dictionary arrives does nothing.
     */
    lateinit var taskFieldDictionary: TaskFieldDictionary

    private val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }



    /**
     * Order matters. The intent extras set type and the link ids before setTopTitle reads type,
     * and the adapter is attached before initObserver can deliver data that calls setList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        setContentView(R.layout.activity_add_task)

        // If both extras are present, the project block runs second and wins: type becomes 2 and
        // the related title shows the project. objId and relatedKrID still keep the KR values.
        intent?.let {
            it.getStringExtra("keyResult")?.let { krStr ->
                val model = Gson().fromJson(krStr, KeyresultsPojo::class.java)
                objId = model.objId
                relatedKrID = model.id
                // AtTextTransUtils.matcher is applied to the KR title before the "KR:" prefix is
                // added, the same way every KR title is shown in this activity.
                findViewById<TextView>(R.id.ata_related_title)?.text = "KR:" + AtTextTransUtils.matcher(model.title)
                type = 1
            }
            it.getStringExtra("projectResult")?.let { projectStr ->
                projectResult = Gson().fromJson<OverviewModel>(projectStr)
                projectId = projectResult?.id
                findViewById<TextView>(R.id.ata_related_title)?.text = "项目:${projectResult?.name}"
                // Requests the project's processes and its field layout. The results arrive
                // through the processModelList and taskFieldDictionary observers that initObserver
                // registers further down in onCreate.
                taskVM.getProcessList(projectResult?.id ?: "")
                taskVM.getProjectTaskField(projectResult?.id ?: "")
                type = 2
            }
        }
        // Puts the selector drawable on the right side of the task-type label, which opens
        // TaskTypeDialog when tapped.
        findViewById<TextView>(R.id.tv_task_type).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_task_type_selector),
            null
        )
        // Chooses the header and, for types 0 and 1, requests the field model. The dictionary that
        // comes back is what builds the custom field list.
        setTopTitle(type)
        findViewById<NestedRecycleview>(R.id.rv_define_fields)?.adapter = fieldAdapter
        initClick()
        initObserver()
    }

    /**
     * Sets up the screen for type 1 (KR), type 2 (project) or any other value (unrelated): header
     * text, visibility of the related and process rows, the icon and createTaskBean.ascription.
     * Types 1 and 0 request the field model by that number and reset the principal to the current
     * user. Type 2 requests the project's own fields only when projectId is non-null.
     */
    private fun setTopTitle(type: Int) {
        when (type) {
            1 -> {
                taskVM.getTaskFieldModel(1)
                findViewById<TextView>(R.id.tv_task_type).setText("KR任务")
                findViewById<LinearLayout>(R.id.ll_related_info).visibility = View.VISIBLE
                // A KR task has no process, so the process row is hidden; the related row stays
                // visible to show the linked KR.
                findViewById<LinearLayout>(R.id.ll_process_info)?.visibility = View.GONE
                findViewById<ImageFilterView>(R.id.ifv_task_type).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_kr_task
                    )
                )
                createTaskBean.ascription = "okr"
                setDefaultPrincipal()
            }
            2 -> {
                findViewById<TextView>(R.id.tv_task_type).setText("项目任务")
                findViewById<LinearLayout>(R.id.ll_related_info)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_process_info)?.visibility = View.VISIBLE
                findViewById<ImageFilterView>(R.id.ifv_task_type).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_project_task)
                )
                createTaskBean.ascription = "project"
                projectId?.let {
                    taskVM.getProjectTaskField(it)
                }
            }
            else -> {
                taskVM.getTaskFieldModel(0)
                // An unrelated task hides both the related row and the process row, so the
                // subordinate check in commitTask sees whatever text the related title last held.
                findViewById<LinearLayout>(R.id.ll_related_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_process_info)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_task_type).setText("临时任务")
                findViewById<ImageFilterView>(R.id.ifv_task_type).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_task)
                )
                createTaskBean.ascription = "temp"
                setDefaultPrincipal()
            }
        }
    }

    /**
     * Shows the logged-in user as principal and stores their id. If no user info is available, the
     * previous principal is left as it was.
     */
    private fun setDefaultPrincipal() {
        MyApplication.getInstance()?.userPojo?.userInfo?.let {
            originatorId = it.id ?: ""
            findViewById<TextView>(R.id.ata_principal_name)?.text = it.name
            findViewById<ImageFilterView>(R.id.ata_principal_headImg)?.visibility = View.VISIBLE
            findViewById<ImageFilterView>(R.id.ata_principal_headImg).load(it.avatar)
        }
    }

    private fun initObserver() {
        // Opens the web preview only for the annex that go2Preview remembered. The returned URL is
        // stored on that model before the model is serialized into the intent.
        taskVM.previewUrl.observe(this) {
            if (selectedAnnex != null) {
                val intent = Intent(this, WebActivity::class.java)
                selectedAnnex?.previewUrl = it
                intent.putExtra("model", Gson().toJson(selectedAnnex))
                startActivity(intent)
            }
        }
        // Runs after a successful add. It completes the tracking payload with the new task id and
        // is_child 0, sends the event, broadcasts home_working, and broadcasts home_okr only when
        // a KR is linked. It then returns RESULT_OK and closes.
        taskVM.addTaskResult.observe(this, {
            createTaskBean.is_public = isOpen
            createTaskBean.task_id = it?.id ?: ""
            createTaskBean.is_child = 0
            MaiDianUtil.sendTrackData(28, createTaskBean)
            // commitTask disabled the done button to block double submission, and each result
            // observer enables it again.
            findViewById<TextView>(R.id.done).isEnabled = true
            val intent = Intent()
            intent.action = "home_working"
            sendBroadcast(intent)
            // After a switch to a project or an unrelated task, relatedKrID is an empty string
            // rather than null, so this check needs the isNotEmpty test to skip the OKR refresh.
            if (relatedKrID != null && relatedKrID!!.isNotEmpty()) {
                sendOkrRefresh()
            }
            setResult(RESULT_OK)
            finish()
        })
        // Upload results go into the field that started the pick, which the adapter's file case
        // recorded as fieldPosition. The returned list replaces any file that field held before.
        taskVM.annexInfo.observe(this, {
            fieldList[fieldPosition].fileList?.clear()
            fieldList[fieldPosition].fileList?.addAll(it)
            fieldAdapter.setList(fieldList)
        })
        // Does the same refresh, result and finish steps as addTaskResult, but without tracking,
        // and only when the emitted value is true.
        taskVM.updateSucc.observe(this, {
            if (it) {
                findViewById<TextView>(R.id.done).isEnabled = true
                val intent = Intent()
                intent.action = "home_working"
                sendBroadcast(intent)
                if (relatedKrID != null && relatedKrID!!.isNotEmpty()) {
                    sendOkrRefresh()
                }
                setResult(RESULT_OK)
                finish()
            }
        })

        // The first process becomes the default selection; an empty list leaves none selected.
        taskVM.processModelList.observe(this, {
            findViewById<TextView>(R.id.ata_process_name)?.text = it.firstOrNull()?.name
            processId = it.firstOrNull()?.id
            processList.clear()
            processList.addAll(it)
        })
        // Any request error ends up here. The done button is enabled again so the user can retry,
        // and the toast uses the error message or a generic fallback.
        taskVM.state.observe(this, {
            findViewById<TextView>(R.id.done).isEnabled = true
            showToast(it.message ?: "请求出错")
        })
        // A null emission keeps any earlier dictionary. Because the view is rebuilt whenever a
        // dictionary has ever been set, a null that arrives after a good value redraws from the
        // old one.
        taskVM.taskFieldDictionary.observe(this, {
            it?.let {
                taskFieldDictionary = it
            }
            // 整理数据
            if (::taskFieldDictionary.isInitialized) {
                initView()
            }
        })
    }

    /**
     * Rebuilds fieldList from the dictionary, drops entries whose base is 0, pre-fills defaults
     * for required fields and pushes the list to the adapter. Choices the user made in the old
     * fieldList are lost. Activity-level values such as labelList, information, levelPriority and
     * the dates are kept.
     */
    private fun initView() {
        fieldList.clear()
        taskFieldDictionary.fieldDictionaryList?.let { list ->
            fieldList.addAll(list.filter { it.base != 0 })
        }
        // A required value of 0 marks a field as mandatory. For example, with priorities [high,
        // low] and a mandatory priority field, high becomes levelPriority and is attached to the
        // field for display. An optional priority field leaves levelPriority as it was.
        fieldList.firstOrNull { it.fieldType == "priority" }?.let {
            // 如果优先级为必填 则设置默认优先级
            if (it.required == 0) {
                levelPriority = taskFieldDictionary.priorityDictionaryList?.getOrNull(0)
                fieldList.firstOrNull { it.fieldType == "priority" }?.priorityModel = levelPriority
            }
        }
        // Mandatory single-choice and multiple-choice fields start with their first option
        // selected, and every other field starts with no choice. For example, a mandatory
        // singleChoice with options A and B starts as [A], an optional one starts empty, and a
        // mandatory one with no options also starts empty.
        fieldList.forEach {
            if (it.required == 0 && (it.fieldAttribute == "singleChoice" || it.fieldAttribute == "multipleChoice")) {
                // 是单选或者多选
                it.choiceList.clear()
                val choice = it.fieldsCustomfieldsChoices?.getOrNull(0)
                if (choice != null) {
                    it.choiceList.add(choice)
                }
            } else {
                it.choiceList.clear()
            }
        }
        fieldAdapter.setList(fieldList)
    }

    /**
     * Tells other screens that listen for home_okr to reload OKR data; it is sent only when the
     * new task is linked to a KR.
     */
    private fun sendOkrRefresh() {
        val intent = Intent()
        intent.action = "home_okr"
        sendBroadcast(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // ContactDialog opens in mode 1 with the current principal id. An empty result clears
            // the principal. Otherwise the list is passed on as JSON, and showPrincipal uses only
            // its first entry.
            R.id.ll_ata_principal_name -> {
                // 选择负责人
                val dialog = ContactDialog.getInstance(1, originatorId)
                dialog.callback = { employeeItems ->
                    if (employeeItems.isEmpty()) {
                        showPrincipal(null)
                    } else {
                        showPrincipal(Gson().toJson(employeeItems))
                    }
                }
                dialog.show(supportFragmentManager)
            }
            // Mode 2 picks collaborators. The dialog's result always reaches showCharges as
            // non-null JSON, so an empty pick clears the collaborators through the empty-list
            // branch.
            R.id.ll_ata_collaborator_num -> {
                // 选择协作人
                val dialog = ContactDialog.getInstance(2, chargeUserId.toString())
                dialog.callback = {
                    showCharges(Gson().toJson(it))
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ata_start_time -> {
                // true marks this as the start picker, and both current bounds are passed so the
                // calendar can show them. The callback receives null when the user clears the
                // date.
                dialog = CustomCalendar.newInstance(true, startTime, endTime)
                dialog.callback = {
                    if (it == null) {
                        // 清空
                        findViewById<TextView>(R.id.ata_start_time).text = resources.getString(R.string.start_time)
                        startTime = null
                    } else {
                        // A start is accepted when there is no end, or when the end is non-zero
                        // and the start is strictly earlier. For example, with an end of 1000, a
                        // pick of 999 is kept and a pick of 1000 only shows the toast, so
                        // startTime stays unchanged.
                        if (endTime == null) {
                            findViewById<TextView>(R.id.ata_start_time).text = DateTimeUtils.getDateShow(it)
                            startTime = it
                        } else {
                            if (endTime!! != 0L && it < endTime!!) {
                                findViewById<TextView>(R.id.ata_start_time).text = DateTimeUtils.getDateShow(it)
                                startTime = it
                            } else {
                                showToast("开始时间不能大于结束时间")
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ata_end_time -> {
                dialog = CustomCalendar.newInstance(false, startTime, endTime)
                dialog.callback = {
                    if (it == null) {
                        // 清空
                        findViewById<TextView>(R.id.ata_end_time).text = resources.getString(R.string.end_time)
                        endTime = null
                    } else {
                        // An end is accepted when there is no start or when it is strictly later.
                        // For example, with a start of 500, a pick of 500 is rejected and a pick
                        // of 501 is stored and shown.
                        if (startTime == null) {
                            endTime = it
                            findViewById<TextView>(R.id.ata_end_time).text = DateTimeUtils.getDateShow(it)

                        } else {
                            if (startTime!! < it) {
                                endTime = it
                                findViewById<TextView>(R.id.ata_end_time).text = DateTimeUtils.getDateShow(it)
                            } else {
                                showToast("结束时间不能小于开始时间")
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager)
            }
            // The index of the name currently shown is passed as the preselection; it is -1 when
            // that name is not in the list, for example before any process has loaded.
            R.id.ll_process_info -> {
                val processNames = ArrayList<String>()
                processList.forEach {
                    processNames.add(it.name ?: "")
                }
                val processName = findViewById<TextView>(R.id.ata_process_name)
                val index = processNames.indexOf(processName?.text)
                relatedProcessDialog = ModifyRelatedProcessDialog.newInstance(index,processNames)
                // The dialog returns a name, not an id, so the id is found by comparing names with
                // processList. A name with no match updates the label but leaves processId
                // unchanged.
                relatedProcessDialog.callback = {
                    processList.forEach { processModel ->
                        if (processModel.name == it) {
                            processId = processModel.id ?: ""
                        }
                    }
                    findViewById<TextView>(R.id.ata_process_name)?.text = it
                }
                relatedProcessDialog.show(supportFragmentManager)
            }
            R.id.ll_repeat -> {
                // The current repeat settings are sent so TaskRepeatActivity can start from them.
                // Its answer comes back in onActivityResult under request code 6.
                val intent = Intent(this, TaskRepeatActivity::class.java)
                intent.putExtra("cycleId", cycleId)
                intent.putExtra("cycleType", cycleType)
                startActivityForResult(intent, 6)
                UtileUse.dialogAnima(this, 0)
            }
            R.id.ll_private_info -> {
                // The dialog uses 0 for public and 1 for private, and its callback maps the answer
                // back onto isOpen and the label.
                val dialog = ModifyPublicStatusDialog.newInstance( if (isOpen) 0 else 1)
                dialog.callback = {
                    if (it == 0) {
                        isOpen = true
                        findViewById<TextView>(R.id.ata_private_name).text = "公开"
                    } else {
                        isOpen = false
                        findViewById<TextView>(R.id.ata_private_name).text = "隐私"
                    }
                }
                dialog.show(supportFragmentManager)
            }
            R.id.ll_remind_info -> {
                // The current reminder settings are sent so TaskRemindActivity can start from
                // them. Its answer comes back under request code 7.
                val intent = Intent(this, TaskRemindActivity::class.java)
                intent.putExtra("remindId", remindId)
                intent.putExtra("remindType", remindType)
                startActivityForResult(intent, 7)
                UtileUse.dialogAnima(this, 0)
            }
            R.id.tv_task_type -> {
                // The current KR and project ids, or empty strings, are passed so the dialog can
                // mark what is already linked.
                taskTypeDialog = TaskTypeDialog.getInstance(
                    relatedKrID.orEmpty(),
                    projectId.orEmpty()
                )
                // Exactly one branch runs. A KR pick clears the project and the process and
                // switches to type 1; a project pick clears the KR and loads that project's fields
                // and processes; no pick resets to an unrelated task. position indexes the chosen
                // objective's keyresultsList, and an out-of-range position changes nothing.
                taskTypeDialog.callback = { selectedObjModel, selectedProjectModel, position ->
                    if (selectedObjModel != null) {
                        selectedObjModel.keyresultsList?.getOrNull(position)?.let { selectedKr ->
                            relatedKrID = "${selectedKr.id}"
                            objId = selectedKr.objId ?: ""
                            projectId = ""
                            processId = ""

                            taskVM.getTaskFieldModel(1)
                            setTopTitle(1)
                            findViewById<TextView>(R.id.ata_related_title)?.text = "KR:" + AtTextTransUtils.matcher("${selectedKr.title}")
                        }
                    } else if (selectedProjectModel != null) {
                        // processId is not cleared here. When the new project's processes arrive,
                        // the processModelList observer replaces it with the first one.
                        projectId = selectedProjectModel.id ?: ""
                        relatedKrID = ""
                        objId = ""
                        selectedProjectModel.id?.let {
                            taskVM.getProjectTaskField(it)
                            taskVM.getProcessList(it)
                        }
                        setTopTitle(2)
                        findViewById<TextView>(R.id.ata_related_title)?.text = "项目:${selectedProjectModel.name}"
                    } else {
                        //缺省
                        projectId = ""
                        processId = ""
                        relatedKrID = ""
                        objId = ""
                        taskVM.getTaskFieldModel(0)
                        setTopTitle(0)
                    }
                }
                taskTypeDialog.show(supportFragmentManager)
            }
            R.id.ll_related_info -> {
                initRelatedDialog()
            }
            R.id.back -> {
                finish()
            }
            R.id.done -> {
                commitTask()
            }
            R.id.show_more -> {
                findViewById<LinearLayout>(R.id.ll_show_more).visibility = View.VISIBLE
                findViewById<TextView>(R.id.show_more).visibility = View.GONE
            }
        }
    }

    /**
     * Changes the KR or project link without changing the header or reloading the field
     * dictionary; for a project, only the process list is reloaded. A null or negative position
     * ignores the pick. If both models are returned, the project block runs second and wins.
     */
    private fun initRelatedDialog() {
        related2KrDialog.callback = { selectedObjModel, selectedProjectModel, position ->
            if (position != null && position >= 0) {
                selectedObjModel?.keyresultsList?.get(position)?.let {
                    findViewById<TextView>(R.id.ata_related_title)?.text = "KR: " + AtTextTransUtils.matcher(it.title ?: "")
                    findViewById<LinearLayout>(R.id.ll_process_info)?.visibility = View.GONE
                    relatedKrID = it.id.toString()
                    objId = it.objId ?: ""
                    projectId = ""
                    processId = ""
                    createTaskBean.ascription = "okr"
                }
                selectedProjectModel?.let {
                    findViewById<TextView>(R.id.ata_related_title)?.text = "项目: ${it.name}"
                    findViewById<LinearLayout>(R.id.ll_process_info)?.visibility = View.VISIBLE
                    taskVM.getProcessList(it.id ?: "")
                    projectId = it.id ?: ""
                    relatedKrID = ""
                    objId = ""
                    createTaskBean.ascription = "project"
                }
            }
        }
        // When the activity was opened with a project extra, that project is preselected even if
        // the user later picked a different link. Otherwise the current KR id is passed, or an
        // empty string.
        if (!TextUtils.isEmpty(projectResult?.id)) {
            related2KrDialog.setSelectedProjectId(projectResult?.id ?: "")
        } else {
            related2KrDialog.setSelectedKrId(relatedKrID ?: "", null, null, null)
        }
        related2KrDialog.show(supportFragmentManager)
    }

    /**
     * Validates the form in two passes and stops at the first missing value with a toast. If every
     * check passes, it disables done, builds the request from the activity's state and fieldList,
     * and sends it through taskVM.addTask.
     */
    private fun commitTask() {
        if (!::taskFieldDictionary.isInitialized) {
            return
        }
        // 所有必填项检测
        taskFieldDictionary.fieldDictionaryList?.filter { it.required == 0 && it.fieldAttribute != "customField" }?.forEach {
            when (it.fieldType) {
                "title" -> {
                    if (findViewById<EditText>(R.id.ata_task_title).text.toString().trim().isEmpty()) {
                        showToast("请填写任务标题")
                        return
                    }
                }
                "note" -> {
                    if (TextUtils.isEmpty(information)) {
                        showToast("请填写任务描述")
                        return
                    }
                }
                "tag" -> {
                    if (labelList.size == 0) {
                        showToast("请选择任务标签")
                        return
                    }
                }
                "priority" -> {
                    if (levelPriority?.id == null) {
                        showToast("请选择任务优先级")
                        return
                    }
                }
                "endDate" -> {
                    if (endTime == null || endTime == 0L) {
                        showToast("请选择任务结束时间")
                        return
                    }
                }
                "subordinate" -> {
                    // 如果任务类型是关联okr或者项目 则考虑是否选择了关联
                    if (findViewById<TextView>(R.id.ata_related_title).text.toString().trim().isEmpty()) {
                        showToast("请选择任务所属")
                        return
                    }
                }
                "startDate" -> {
                    if (startTime == null || startTime == 0L) {
                        showToast("请选择任务开始时间")
                        return
                    }
                }
                "executor" -> {
                    if (originatorId.isEmpty()) {
                        showToast("请选择任务负责人")
                        return
                    }
                }
                "involves" -> {
                    if (collaboratorList.size == 0) {
                        showToast("请选择任务协作人")
                        return
                    }
                }
            }
        }
        // The second pass reads fieldList, which already excludes base 0 entries. Entries with a
        // null fieldAttribute are skipped here. Choice fields need at least one choice, file
        // fields need a file, and any other attribute needs non-empty contentValue.
        fieldList.filter { it.required == 0 && it.fieldAttribute != null }.forEach {
            when (it.fieldAttribute) {
                "multipleChoice", "singleChoice" -> {
                    if (it.choiceList.size == 0) {
                        showToast("请选择${it.name}")
                        return
                    }
                }
                "file" -> {
                    // A null fileList passes this check, because null is not equal to 0.
                    if (it.fileList?.size == 0) {
                        showToast("请选择${it.name}")
                        return
                    }
                }
                else -> {
                    if (TextUtils.isEmpty(it.contentValue)) {
                        showToast("请选择${it.name}")
                        return
                    }
                }
            }
        }

        // Stops a second tap from sending a duplicate request. The addTaskResult, updateSucc and
        // state observers each enable it again.
        findViewById<TextView>(R.id.done).isEnabled = false
        // 创建addtask模型的逻辑
        val model = AddTaskRequestModel()
        // Sends the dictionary's fileCategories id as the field category; it is null when the
        // dictionary has none.
        model.fieldCategoriesId = taskFieldDictionary.fileCategories?.id
        model.objId = objId
        model.keyId = relatedKrID
        // If `two` or its id is null, no cycle id is sent.
        model.cycleId = MyApplication.getInstance().two?.id?.toString()
        model.projectId = projectId
        model.processId = processId
        model.title = findViewById<EditText>(R.id.ata_task_title).text.toString().trim()
        model.originatorId = originatorId
        model.taskCollaboratorDtoList = collaboratorList
        // Each bound is converted only when it is set. An unset bound is sent as an explicit null.
        startTime?.let { model.startDate = DateTimeUtils.conversion2Min(it) } ?: run { model.startDate = null }
        endTime?.let { model.endDate = DateTimeUtils.conversion2Min(it) } ?: run { model.endDate = null }
        // Inverts the UI flag: public (true) becomes 0 and private becomes 1.
        model.isShare = if (isOpen) 0 else 1
        model.status = 1

        model.information = information
        model.cycleDateId = cycleId
        model.remindDateId = remindId
        model.priorityId = levelPriority?.id
        model.labelList = labelList

        // Turns every field that has an attribute into a FieldValueListModel and drops those whose
        // value comes out null. singleChoice sends the first option's value. multipleChoice joins
        // the values with commas, so options B and D give "B,D". file sends only the first annex
        // as JSON. Every other attribute sends contentValue unchanged.
        model.fieldValueList = fieldList.filter { it.fieldAttribute != null }.let { uiChoiceList ->
            val list = mutableListOf<FieldValueListModel>()
            uiChoiceList.forEach { uiModel ->
                val model = FieldValueListModel()
                model.fieldId = uiModel.id
                model.fieldAttribute = uiModel.fieldAttribute
                model.value = when (uiModel.fieldAttribute) {
                    "singleChoice" -> {
                        uiModel.choiceList.map { it.value }.getOrNull(0)
                    }
                    "multipleChoice" -> {
                        if (uiModel.choiceList.size == 0) null else uiModel.choiceList.map { it.value!! }.joinToString(",")
                    }
                    "file" -> {
                        uiModel.fileList?.getOrNull(0)?.let { Gson().toJson(it) }
                    }
                    else -> uiModel.contentValue
                }
                if (model.value != null) {
                    list.add(model)
                }
            }
            list
        }
        taskVM.addTask(model)
    }

    /**
     * Connects every fixed control to onClick and sets the adapter's listener. Rows inside the
     * field list are routed by fieldAttribute, or by fieldType for built-in fields.
     */
    private fun initClick() {
        findViewById<LinearLayout>(R.id.ll_ata_principal_name)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_ata_collaborator_num)?.setOnClickListener(this)
        findViewById<TextView>(R.id.ata_start_time)?.setOnClickListener(this)
        findViewById<TextView>(R.id.ata_end_time)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_related_info)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_process_info)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_remind_info)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_repeat)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_private_info)?.setOnClickListener(this)
        findViewById<TextView>(R.id.show_more)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_task_type)?.setOnClickListener(this)

        findViewById<ImageView>(R.id.back)?.setOnClickListener(this)
        findViewById<TextView>(R.id.done)?.setOnClickListener(this)

        fieldAdapter.setOnViewClickListener(object : TaskFieldAdapter.OnViewClickListener {
            override fun onViewClick(position: Int, childPosition: Int, v: View) {
                when (v.id) {
                    // Opens the first file of the tapped field and keeps it in selectedAnnex,
                    // because the previewUrl observer needs it later.
                    R.id.annex_pic, R.id.annex_name -> {
                        // 预览文件
                        selectedAnnex = fieldList[position].fileList!![0]
                        go2Preview(selectedAnnex)
                    }
                    // Clearing the list empties the field, so the next tap on it opens the picker
                    // again.
                    R.id.delete_file -> {
                        // 删除附件
                        fieldList[position].fileList?.clear()
                        fieldAdapter.setList(fieldList)
                    }
                    else -> {
                        when (fieldList[position].fieldAttribute) {
                            "singleChoice" -> {
                                // Sends the options and the current answers to the dialog as JSON,
                                // with false for a single choice. A null result clears the
                                // selection; otherwise the returned list replaces it.
                                val choice = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val answers = Gson().toJson(fieldList[position].choiceList)
                                val dialog = TaskFieldChoiceDialog.newInstance(choice, answers ?: "", false)
                                dialog.callback = { optionStr ->
                                    if (optionStr == null) {
                                        fieldList[position].choiceList.clear()
                                    } else {
                                        fieldList[position].choiceList.clear()
                                        fieldList[position].choiceList.addAll(optionStr)
                                    }
                                    fieldAdapter.setList(fieldList)
                                }
                                dialog.show(supportFragmentManager)
                            }
                            "multipleChoice" -> {
                                val choice = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val answers = Gson().toJson(fieldList[position].choiceList)
                                // true allows several choices. The picked list
                                // replaces the whole selection.
                                val dialog = TaskFieldChoiceDialog.newInstance(choice, answers ?: "", true)
                                dialog.callback = { optionStr ->
                                    if (optionStr == null) {
                                        fieldList[position].choiceList?.clear()
                                    } else {
                                        fieldList[position].choiceList?.clear()
                                        fieldList[position].choiceList?.addAll(optionStr)
                                    }
                                    fieldAdapter.setList(fieldList)
                                }
                                dialog.show(supportFragmentManager)
                            }
                            "file" -> {
                                // Only an empty file field opens the picker. A field that already
                                // holds a file ignores the tap until the file is deleted, which
                                // matches the picker's limit of one file.
                                if (fieldList[position].fileList?.size == 0) {
                                    fieldPosition = position
                                    // 选择添加文档
                                    cameraPermission()
                                }
                            }
                            "date" -> {
                                // Opened with no bounds. The converted value is kept in
                                // contentValue, and commitTask sends that same string.
                                val dialog = CustomCalendar.newInstance(true, null, null)
                                dialog.callback = { time ->
                                    if (time == null) {
                                        // 清空
                                        fieldList[position].contentValue = null
                                    } else {
                                        fieldList[position].contentValue = DateTimeUtils.conversion2Min(time)
                                    }
                                    fieldAdapter.setList(fieldList)
                                }
                                dialog.show(supportFragmentManager)
                            }
                            "number" -> {
                                // Edits the number as text in contentValue, which commitTask sends
                                // unchanged. The third argument is 20 here and 150 for other text
                                // fields.
                                editDescriptionDialog = EditDescriptionDialog.newInstance(
                                    fieldList[position].name ?: "",
                                     fieldList[position].contentValue ?: "",
                                    20
                                )
                                editDescriptionDialog.setCallback {
                                    fieldList[position].contentValue = it
                                    fieldAdapter.setList(fieldList)
                                }
                                editDescriptionDialog.show(supportFragmentManager)
                            }
                            // Fields without an attribute are the built-in ones, handled by
                            // fieldType. Their values are kept in activity properties, such as
                            // levelPriority, labelList and information, and mirrored onto the
                            // field so the adapter can show them.
                            null -> {
                                when (fieldList[position].fieldType) {
                                    "priority" -> {
                                        // Labels and colours are both built from
                                        // priorityDictionaryList in the same order, so the index
                                        // the dialog returns selects the matching entry. That
                                        // entry becomes levelPriority and is copied onto the
                                        // priority field.
                                        val levelArray = taskFieldDictionary.priorityDictionaryList!!.map {
                                            it.value
                                        }.toTypedArray()
                                        val colorArray = taskFieldDictionary.priorityDictionaryList?.map {
                                            Color.parseColor(it.colour!!)
                                        }
                                        val dialog = CustomMutiMenusDialog.newInstance(levelArray, -1, null, colorArray)
                                        dialog.callback = {
                                            levelPriority = taskFieldDictionary.priorityDictionaryList?.get(it)
                                            fieldList.firstOrNull { it.fieldType == "priority" }?.priorityModel = levelPriority
                                            fieldAdapter.setList(fieldList)
                                        }
                                        dialog.show(supportFragmentManager)
                                    }
                                    "tag" -> {
                                        // Passes all available labels together with the current
                                        // selection. A null result empties labelList; otherwise
                                        // the result replaces its contents, and the same list
                                        // object is then set on the tag field.
                                        val dialog = LabelChoiceDialog.newInstance(
                                            taskFieldDictionary.labelDictionaryList.orEmpty(),
                                            labelList
                                        )
                                        dialog.callback = {
                                            if (it == null) {
                                                // 清空
                                                labelList.clear()
                                            } else {
                                                labelList.clear()
                                                labelList.addAll(it)

                                            }
                                            fieldList.firstOrNull { it.fieldType == "tag" }?.labelList = labelList
                                            fieldAdapter.setList(fieldList)

                                        }
                                        dialog.show(supportFragmentManager)
                                    }
                                    "note" -> {
                                        // A blank description sets the note field's contentValue
                                        // to null, so the adapter shows it as empty and the second
                                        // validation pass treats it as missing.
                                        val dialog = EditHtmlBoxDialog.newInstance("描述", information ?: "", true)
                                        dialog.callback = {
                                            information = it
                                            if (TextUtils.isEmpty(information)) {
                                                fieldList.firstOrNull { it.fieldType == "note" }?.contentValue = null
                                            } else {
                                                fieldList.firstOrNull { it.fieldType == "note" }?.contentValue = information
                                            }
                                            fieldAdapter.setList(fieldList)
                                        }
                                        dialog.show(supportFragmentManager)
                                    }
                                }
                            }
                            else -> {
                                // 其他自定义字段按文本编辑
                                editDescriptionDialog = EditDescriptionDialog.newInstance(
                                    fieldList[position].name ?: "",
                                    fieldList[position].contentValue ?: "",
                                    150
                                )
                                editDescriptionDialog.setCallback {
                                    fieldList[position].contentValue = it
                                    fieldAdapter.setList(fieldList)
                                }
                                editDescriptionDialog.show(supportFragmentManager)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Backs the adapter, and adapter positions index straight into it. initView refills it in
     * place, and each change is followed by setList.
     */
    var fieldList = mutableListOf<FieldDictionaryListModel>()
    /**
     * Stays -1 until a file field is tapped. annexInfo then writes the upload result into the
     * field at this position.
     */
    var fieldPosition = -1

    /**
     * All of these are checked together by isGranted. The request below asks for a set that
     * depends on the SDK level.
     */
    var mPermissionPlay = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )

     /**
      * When every listed permission is already held, opens the file picker for one file of the
      * listed types with request code 34. Otherwise it requests camera and storage permissions
      * suited to the running SDK and opens the same picker once they are granted. The picked file
      * comes back in onActivityResult.
      */
     fun cameraPermission() {
        //检查是否已经获取到权限
         if (XXPermissions.isGranted(this, mPermissionPlay)) {
             FilePicker.from(this).chooseForMimeType()
                 .setMaxCount(1)
                 .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                 .requestCode(34)
                 .start()
         } else {
             //如果没有获取到权限则去需要申请的权限(申请的权限和相机权限)
             val multiplePermissions = ArrayList<String>()
             multiplePermissions.add(Manifest.permission.CAMERA)
             // On Android R and later, storage access is requested as MANAGE_EXTERNAL_STORAGE; on
             // earlier versions, read and write storage are requested separately.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                 multiplePermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
             } else {
                 multiplePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                 multiplePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
             }

             //权限请求
             XXPermissions.with(this)
                 //申请多个权限
                 .permission(multiplePermissions)
                 .request(object : OnPermissionCallback {
                     // Opens the picker whether or not every permission was granted, because the
                     // all flag is not checked.
                     override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                         FilePicker.from(this@AddTaskActivity).chooseForMimeType()
                             .setMaxCount(1)
                             .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                             .requestCode(34)
                             .start()
                     }

                     // When a denial is permanent, the user is sent to the permission settings
                     // screen, since asking again would not show a prompt.
                     override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                         if (never) {
                             showToast("被永久拒绝授权，请手动授予相机和存储权限")
                             XXPermissions.startPermissionActivity(this@AddTaskActivity, permissions)
                         } else {
                             showToast("获取相机和存储权限失败")
                         }
                     }
                 })
         }
     }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, focus returns to the title field, including when the user
        // comes back from a picker activity or dialog.
        findViewById<EditText>(R.id.ata_task_title)?.requestFocus()
    }

    /**
     * The annex the user last tapped. The previewUrl observer attaches the URL to this object and
     * opens it.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    /**
     * Rebuilds the collaborator avatars, chargeUserId and collaboratorList from a JSON list of
     * EmployeeItem. For example, three people give three 28dp round avatars and a count of 3,
     * while an empty list shows the placeholder text and hides the count. A null argument only
     * resets the views.
     */
    private fun showCharges(memInfo: String?) {
        if (memInfo != null) {
            findViewById<LinearLayout>(R.id.ata_collaborator_container).removeAllViews()
            chargeUserId.clear()
            collaboratorList.clear()
            val employeeList = Gson().fromJson<List<EmployeeItem>>(memInfo)
            for (i in employeeList.indices) {
                val imageView = ImageFilterView(this)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(this, 28F), DisplayUtil.dip2px(this, 28F)
                )
                // A radius of 14dp is half the 28dp size, so each avatar is drawn as a circle.
                imageView.round = DisplayUtil.dip2px(this, 14F).toFloat()

                imageView.load(employeeList[i].avatar)
                findViewById<LinearLayout>(R.id.ata_collaborator_container).addView(imageView)
                chargeUserId.add(employeeList[i].id)
                var collaborator = AddCollaboratorDtoModel()
                collaborator.userId = employeeList[i].id
                collaborator.name = employeeList[i].name
                collaboratorList.add(collaborator)
            }
            if (employeeList.isEmpty()) {
                findViewById<TextView>(R.id.ata_collaborator_num)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_collaborator).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_collaborator).visibility = View.GONE
                findViewById<TextView>(R.id.ata_collaborator_num).text = "${employeeList.size}"
                findViewById<TextView>(R.id.ata_collaborator_num)?.visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.ata_collaborator_container).removeAllViews()
            findViewById<TextView>(R.id.tv_collaborator).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ata_collaborator_num)?.visibility = View.GONE
        }
    }

    /**
     * Uses only the first employee. The caller passes null for an empty pick, so index 0 exists
     * whenever the JSON branch runs. Null hides the avatar and clears the principal's name and id.
     */
    private fun showPrincipal(memInfo: String?) {
        if (memInfo != null) {
            val employeeList = Gson().fromJson<List<EmployeeItem>>(memInfo)
            findViewById<ImageFilterView>(R.id.ata_principal_headImg).load(employeeList[0].avatar)
            findViewById<ImageFilterView>(R.id.ata_principal_headImg)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.ata_principal_name).text = employeeList[0].name
            originatorId = employeeList[0].id
        } else {
            findViewById<ImageFilterView>(R.id.ata_principal_headImg)?.visibility = View.GONE
            findViewById<TextView>(R.id.ata_principal_name).text = null
            originatorId = ""
        }
    }

    /**
     * Ignores every result that is not RESULT_OK, so cancelling a picker leaves the current
     * settings as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                6 -> {
                    // 周期
                    cycleType = data?.getIntExtra("CycleType", 0) ?: 0
                    showCycleType(cycleType)
                    cycleId = data?.getStringExtra("CycleId") ?: ""
                }
                7 -> {
                    // 提醒
                    remindType = data?.getIntExtra("dateType", 0) ?: 0
                    // The returned dateType is used directly as an index into the task_remind
                    // array. A missing extra gives index 0.
                    findViewById<TextView>(R.id.ata_remind_type).text = resources
                        .getStringArray(R.array.task_remind)[remindType]
                    remindId = data?.getStringExtra("RemindId") ?: ""
                }
                34 -> {
                    // 获取返回的数据
                    val selectedFiles = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                    selectedFiles?.getOrNull(0)?.let {
                        // 上传文件
                        taskVM.uploadFile(mutableListOf(it))
                    }
                }
            }
        }
    }

    /**
     * Maps 7 to the custom repeat label, 1 to 6 onto task_repeat with a one-based offset (3 shows
     * entry 2), and anything else, including 0, to the unset label.
     */
    private fun showCycleType(cycleType: Int) {
        if (cycleType == 7) {
            findViewById<TextView>(R.id.ata_repeat_type).text = getString(R.string.define_repeat)
        } else if (cycleType in 1..6) {
            findViewById<TextView>(R.id.ata_repeat_type).text = resources
                .getStringArray(R.array.task_repeat)[cycleType - 1]
        } else {
            findViewById<TextView>(R.id.ata_repeat_type).text = getString(R.string.unsettle)
        }
    }

    // 预览文件
     private fun go2Preview(file: AnnexInfoModel?) {
        // Office and text types ask TaskVM for a preview URL, which the previewUrl observer
        // handles; a missing downloadUrl returns without doing anything. Image types open
        // PreviewPictureActivity, and any other mimeType opens PreviewUnsupportedActivity. Each
        // activity receives the annex as JSON.
        file?.let {
            when (it.mimeType) {
                "doc", "pdf","ppt","txt","xls" , "docx", "pptx","xlsx"-> {
                    taskVM.getPreviewFile(it.downloadUrl ?: return)
                }
                "jpg", "png", "jpeg" -> {
                    // 预览单图
                    val intent = Intent(this, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    startActivity(intent)
                }
                else -> {
                    // 不支持预览
                    val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(file))
                    startActivity(intent)
                }
            }
        }
    }

}
