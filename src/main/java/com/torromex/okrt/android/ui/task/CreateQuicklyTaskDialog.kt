/*
 * Builds a bottom-sheet dialog that creates a task, either from a short quick form that needs only
 * a title or from a full form with owner, collaborators, dates, reminder, repeat rule, priority,
 * labels, description and custom fields. onCreate reads the launch mode and any key result or
 * project from the arguments. onViewCreated wires the adapters, click handlers and observers, and
 * onResume picks which form is on screen. Picker dialogs hand their results back through callbacks
 * that write into this class's fields, and commitTask or the quick create button turns those
 * fields into an AddTaskRequestModel sent through TaskVM. TaskVM LiveData then returns field
 * definitions, processes, uploaded files, preview links and the create result, which triggers
 * broadcasts, the caller's callback and dismissal.
 */
package com.torromex.okrt.android.ui.task

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddCollaboratorDtoModel
import com.torromex.okrt.android.pojo.AddTaskRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CreateTaskData
import com.torromex.okrt.android.pojo.CreateTaskResult
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldValueListModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.adapter.LabelAdapter
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.EditNumberDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.ModifyRelatedProcessDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.ui.dialog.RelatedKrDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFileListDialog
import com.torromex.okrt.android.ui.dialog.TaskTypeDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

/**
 * Holds all form state as mutable fields shared between the click handlers, the picker callbacks,
 * the observers and commitTask, so each picker only has to update a field for the next submit to
 * pick it up.
 */
class CreateQuicklyTaskDialog : OkrBaseDialog() {

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so every use goes through safe
     * calls and does nothing once the view is gone.
     */
    private var binding: DialogCreateQuicklyTaskBinding? = null
    /**
     * Filled only in onCreate for viewType 2, and read by setTopTitle for the KR title text.
     */
    var keyResults: KeyresultsPojo? = null
    /**
     * Filled only in onCreate for viewType 3, and used for the project name shown when setTopTitle
     * runs with modify false.
     */
    var projectResult: OverviewModel? = null
    var objId: String? = null                       //     目标Id
    /**
     * A non-empty value makes setTopTitle choose the KR layout, makes commitTask send businessType
     * 3 with smallCycleId as the cycle, and sends the OKR refresh broadcast after creation.
     */
    var relatedKrID: String? = null                 //     所属关键结果Id
    /**
     * Only takes effect when relatedKrID is empty, because the KR checks in setTopTitle and
     * commitTask come first.
     */
    var projectId: String? = null                   //     所属项目Id
    /**
     * Set to the first entry whenever a process list arrives, and cleared when a KR is picked.
     */
    var processId: String? = null                   //     所属流程Id
    /**
     * Receives the new task id as a string; with a null id the template yields the text "null".
     */
    var callback: ((String) -> Unit)? = null
    /**
     * Text from the HTML description editor, shared by the clItem row and the "note" base field,
     * and sent as the request's information.
     */
    var information: String? = null
    /**
     * Set by both relation pickers as "${log?.cycleId}", so a null cycle id becomes the text
     * "null"; commitTask sends it as cycleId only for KR tasks.
     */
    var smallCycleId: String = ""
    /**
     * Public by default; the public-status dialog uses index 0 for open, and commitTask sends
     * isShare 0 when open and 1 otherwise.
     */
    var isOpen = true
    /**
     * Remembered when an attachment is tapped so the previewUrl observer knows which attachment
     * the returned link belongs to.
     */
    private var selectedAnnex: AnnexInfoModel? = null
    /**
     * Picked time values, converted with DateTimeUtils.conversion2Min only at submit; null sends
     * no date, and null or 0 both fail a required date check.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    /**
     * Reminder kind from TaskRemindDialog; showRemindType also uses it as the index into
     * R.array.task_remind.
     */
    var remindType: Int = 0
    /**
     * Passed to TaskRepeatDialog so the repeat picker opens on the current choice.
     */
    var cycleType = 0
    /**
     * Chosen priority entry; initView preselects the first dictionary entry when the priority
     * field is required, and commitTask sends its id.
     */
    var levelPriority: PriorityDictionaryListModel? = null
    /**
     * Reminder id from TaskRemindDialog, sent as remindDateId by both the quick and the full
     * create paths.
     */
    var remindId: String = ""
    /**
     * Owner id; defaults to the signed-in user in setDefaultPrincipal, and an empty string means
     * no owner, which fails a required "executor" check.
     */
    var originatorId: String = ""
    /**
     * Repeat id passed back to TaskRepeatDialog and sent as cycleDateId.
     */
    var cycleId: String = ""
    /**
     * Filled in onViewCreated from the reminder interval arrays; showRemindType indexes these with
     * the picker's values reduced by one.
     */
    val listData: MutableList<String> = mutableListOf()
    val unitData: MutableList<String> = mutableListOf()
    /**
     * Launch mode from the arguments; the quick form shows only for 0, the show-all button
     * switches it to 1, and onResume lays out the form from it.
     */
    var viewType: Int = 0
    private lateinit var editDescriptionDialog: EditDescriptionDialog
    private lateinit var taskTypeDialog: TaskTypeDialog
    private lateinit var relatedProcessDialog: ModifyRelatedProcessDialog
    /**
     * Index in fieldList of the file field whose picker was opened; the annexInfo observer appends
     * the uploaded files to this entry.
     */
    var fieldPosition: Int = -1
    /**
     * Process cache for the process picker; names are built in this order, so a picked index maps
     * back to the same entry.
     */
    val processList = mutableListOf<ProcessListModel>()
    /**
     * Rebuilt in initView from the dictionary's base fields and shared with fieldAdapter; handlers
     * change entries in place and then call setList to redraw.
     */
    var fieldList = mutableListOf<FieldDictionaryListModel>()
    /**
     * Collaborator ids; its list text, such as "[a, b]" for ids a and b, is handed to
     * ContactDialog as the current selection.
     */
    var chargeUserId: MutableList<String> = arrayListOf()
    /**
     * Sent as taskCollaboratorDtoList and checked when the "involves" field is required.
     */
    var collaboratorList: MutableList<AddCollaboratorDtoModel> = arrayListOf()
    /**
     * Chosen labels, replaced as a whole by the label pickers and sent as labelList.
     */
    var labelList: MutableList<LabelListModel> = arrayListOf()
    /**
     * Only read by setTopTitle when it is called with modify true.
     */
    var mProjectModel: ProjectModel? = null

    /**
     * Tracking payload; setTopTitle and the relation picker set its ascription, and the
     * addTaskResult observer fills the rest before sending it with MaiDianUtil.sendTrackData.
     */
    var createTaskBean = CreateTaskData()

    /**
     * Inflates the binding without attaching it; the base dialog adds the returned root.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogCreateQuicklyTaskBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Created on first use, so onViewCreated and the observers share one adapter instance each.
     */
    val fieldAdapter by lazy { TaskFieldAdapter() }
    val labelAdapter by lazy { LabelAdapter() }
    /**
     * Latest non-null field dictionary from TaskVM; supplies the category id, priorities, labels
     * and the base field list.
     */
    var taskFieldDictionary: TaskFieldDictionary? = null

    /**
     * Sets the header and layout for the current mode before the handlers and observers are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopTitle(false)
        // Custom fields go to rvDefineFields, while rvFields shows the chosen label chips in
        // wrapping rows.
        binding?.rvDefineFields?.adapter = fieldAdapter
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.alignItems = AlignItems.BASELINE
        binding?.rvFields?.layoutManager = layoutManager
        binding?.rvFields?.adapter = labelAdapter
        // Loaded here because resources need an attached context.
        listData.addAll(resources.getStringArray(R.array.remind_interval).toMutableList())
        unitData.addAll(resources.getStringArray(R.array.remind_interval_unit).toMutableList())
        initClick()
        initObserver()
        // With neither a KR nor a project, the task uses field model 2.
        if (relatedKrID.isNullOrEmpty() && projectId.isNullOrEmpty()) taskVM.getTaskFieldModel(2)
    }

    /**
     * Runs before onViewCreated, so the ids it sets are in place when setTopTitle chooses the
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            viewType = getInt(VIEW_TYPE)
            // viewType 2 links the task to the passed key result and clears any project link;
            // missing data leaves every link null.
            if (viewType == 2) {
                val serializable = getSerializable(KEY_RESULT)
                if (serializable != null) {
                    // The key result supplies both the objective id and the KR id.
                    keyResults = serializable as KeyresultsPojo?
                    objId = keyResults?.objId
                    relatedKrID = keyResults?.id
                    projectId = null
                    projectResult = null
                }
            } else if (viewType == 3) {
                val serializable = getSerializable(PROJECT_TASK)
                if (serializable != null) {
                    projectResult = serializable as OverviewModel?
                    projectId = projectResult?.id
                    // An empty string is sent when the project has no id.
                    taskVM.getProcessList(projectResult?.id ?: "")
                    taskVM.getProjectTaskField(projectResult?.id ?: "")
                    objId = null
                    relatedKrID = null
                }
            } else {
                // Any other viewType starts with no objective, KR or project link.
                objId = null
                relatedKrID = null
                projectId = null
                projectResult = null
            }
        }
    }

    /**
     * Wires the quick form and the full form; several rows in both forms open the same picker so
     * either layout can edit the same state.
     */
    private fun initClick() {
        binding?.apply {
            // The content row is disabled and hidden for every mode.
            tvContent.isEnabled = false
            this.tvContent.gone()
            tvStartTime.setOnClickListener {
                // The first argument tells the calendar whether it edits the start or the end, and
                // both current times are passed in.
                val calendarDialog = CustomCalendar.newInstance(true, startTime, endTime)
                calendarDialog.callback = StartTimePickedHandler(this, this@CreateQuicklyTaskDialog)
                calendarDialog.show(parentFragmentManager)
            }
            tvEndTime.setOnClickListener {
                val calendarDialog = CustomCalendar.newInstance(false, startTime, endTime)
                calendarDialog.callback = EndTimePickedHandler(this, this@CreateQuicklyTaskDialog)
                calendarDialog.show(parentFragmentManager)
            }
            // Both the temp-section row and the bell icon open the reminder picker.
            llTempRemindWay.setOnClickListener {
                showSelectColl()
            }
            tvAddRemind.setOnClickListener {
                showSelectColl()
            }
            // Copies each change of the quick title into the full-form title, so switching forms
            // keeps the text and commitTask, which reads only ataTaskTitle, sees it.
            etTaskTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    //同步标题到完整界面
                    ataTaskTitle.setText(s?.toString())
                }
            })
            // Quick create checks only that the trimmed title is non-empty; the title itself is
            // sent as typed.
            ivCreate.setOnClickListener {   //快捷创建
                if (TextUtils.isEmpty(etTaskTitle.text.toString().trim())) {
                    toast("请填写任务标题")
                } else {
                    // Blocks repeated taps while the request runs; the state observer enables the
                    // button again on error, and success dismisses the dialog.
                    ivCreate.isEnabled = false
                    val addTaskRequestModel = AddTaskRequestModel()
                    // The quick request always uses businessType 1, the first priority entry and
                    // the current reminder id, and carries no collaborators, labels or custom
                    // field values.
                    addTaskRequestModel.fieldCategoriesId = taskFieldDictionary?.fileCategories?.id
                    addTaskRequestModel.title = etTaskTitle.text.toString()
                    addTaskRequestModel.originatorId = userInfo?.id
                    addTaskRequestModel.businessType = 1
                    addTaskRequestModel.startDate = startTime?.let { DateTimeUtils.conversion2Min(it) }
                    addTaskRequestModel.endDate = endTime?.let { DateTimeUtils.conversion2Min(it) }
                    // Cycle id comes from the application instance; when none is stored, no cycle
                    // id is sent.
                    addTaskRequestModel.cycleId = MyApplication.getInstance().two?.id
                    addTaskRequestModel.priorityId = taskFieldDictionary?.priorityDictionaryList?.getOrNull(0)?.id
                    addTaskRequestModel.remindDateId = remindId
                    taskVM.addTask(addTaskRequestModel)
                }
            }
            // Switches to the full form in place; setting viewType to 1 makes onResume show the
            // same full layout with the temp section.
            ivShowAll.setOnClickListener {   //显示完整界面
                viewType = 1
                etTaskTitle.clearFocus()
                clQuickly.gone()
                clAll.visible()
                llTemp.visible()
                llAll.gone()
                // Hides the keyboard that was open for the quick title.
                val imm = etTaskTitle.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etTaskTitle.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            //负责人
            llTempPrincipal.setOnClickListener {
                // Mode 1 picks the owner, with the current owner id preselected.
                val instance = ContactDialog.getInstance(1, this@CreateQuicklyTaskDialog.originatorId)
                instance.callback = PrincipalEmployeesCallback(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            llAtaPrincipalName.setOnClickListener {
                val instance = ContactDialog.getInstance(1, this@CreateQuicklyTaskDialog.originatorId)
                instance.callback = PrincipalEmployeesCallback(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            llTempCollaboratorNum.setOnClickListener {
                // Mode 2 picks collaborators, with the current ids passed as the list's text.
                val instance = ContactDialog.getInstance(2, "${this@CreateQuicklyTaskDialog.chargeUserId}")
                instance.callback = ShowChargesHandler(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            llAtaCollaboratorNum.setOnClickListener {
                val instance = ContactDialog.getInstance(2, "${this@CreateQuicklyTaskDialog.chargeUserId}")
                instance.callback = ShowChargesHandler(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            //任务时间
            ataStartTime.setOnClickListener {
                // Same calendar as the quick form, but with handlers bound to the full form's
                // views.
                val calendarDialog = CustomCalendar.newInstance(true, startTime, endTime)
                calendarDialog.callback = AtaStartTimePickedHandler(this@CreateQuicklyTaskDialog, this)
                calendarDialog.show(parentFragmentManager)
            }
            ataEndTime.setOnClickListener {
                val calendarDialog = CustomCalendar.newInstance(false, startTime, endTime)
                calendarDialog.callback = AtaEndTimePickedHandler(this@CreateQuicklyTaskDialog, this)
                calendarDialog.show(parentFragmentManager)
            }
            //所属信息
            llRelatedInfo.setOnClickListener {
                initRelatedDialog()
            }
            //流程信息
            llProcessInfo.setOnClickListener {
                // Null process names become empty strings so positions still line up with
                // processList.
                val processNames = arrayListOf<String>()
                processList.forEach {
                    processNames.add(it.name ?: "")
                }
                // The current process name preselects its position, and -1 means no entry matches.
                relatedProcessDialog = ModifyRelatedProcessDialog.newInstance(
                    processNames.indexOf(ataProcessName.text),
                    processNames
                )
                relatedProcessDialog.callback = ProcessNameSelectedHandler(this@CreateQuicklyTaskDialog, this)
                relatedProcessDialog.show(parentFragmentManager)
            }
            //提醒方式
            llRemindInfo.setOnClickListener { showSelectColl() }
            //重复方式
            llTempRepeatWay.setOnClickListener {
                // Opens the repeat picker on the current repeat id and type.
                val instance = TaskRepeatDialog.getInstance("", cycleId, cycleType, null)
                instance.callback = CycleSelectedHandler(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            llRepeat.setOnClickListener {
                val instance = TaskRepeatDialog.getInstance("", cycleId, cycleType, null)
                instance.callback = CycleSelectedHandler(this@CreateQuicklyTaskDialog)
                instance.show(parentFragmentManager)
            }
            llPrivateInfo.setOnClickListener {
                // Maps isOpen to picker index 0 for open and 1 for private, and maps the reply
                // back the same way.
                val instance = ModifyPublicStatusDialog.newInstance(if (isOpen) 0 else 1)
                instance.callback = {
                    isOpen = it == 0
                }
                instance.show(parentFragmentManager)
            }
            tvTitle.setOnClickListener {
                // Passes the current KR and project ids, empty when unset, so the type picker can
                // show the current relation.
                taskTypeDialog = TaskTypeDialog.getInstance(this@CreateQuicklyTaskDialog.relatedKrID.orEmpty(), projectId.orEmpty())
                taskTypeDialog.callback = ProjectOrKeyResultSelectedHandler(this@CreateQuicklyTaskDialog)
                taskTypeDialog.show(parentFragmentManager)
            }
            llTempPriority.setOnClickListener {
                //优先级
                val companion = CustomMutiMenusDialog
                // Does nothing until the field dictionary with priorities has arrived.
                if (taskFieldDictionary?.priorityDictionaryList == null) return@setOnClickListener
                // Lists each priority's value with its colour parsed by Color.parseColor, in
                // dictionary order.
                val dialog = companion.newInstance(
                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!,
                    -1,
                    null,
                    taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor(it.colour!!) }
                )
                // The picked index maps back to the same dictionary entry; an index outside the
                // list gives null.
                dialog.callback = { index ->
                    levelPriority = taskFieldDictionary?.priorityDictionaryList?.getOrNull(index)
                }
                dialog.show(parentFragmentManager)
            }
            llTempLabel.setOnClickListener {
                //标签
                val dialog = LabelChoiceDialog.newInstance(taskFieldDictionary?.labelDictionaryList.orEmpty(), labelList)
                dialog.callback = {
                    labelList = it.toMutableList()
                    labelAdapter.setList(labelList)
                }
                dialog.show(parentFragmentManager)
            }
            caCancel.setOnClickListener { this@CreateQuicklyTaskDialog.dismiss() }//取消按钮
            // The full form's submit runs the validation and request in commitTask.
            done.setOnClickListener { commitTask() }
            clItem.setOnClickListener {
                //描述
                val dialog = EditHtmlBoxDialog.newInstance("描述", information ?: "", true)
                dialog.callback = {
                    information = it
                }
                dialog.show(parentFragmentManager)
            }
        }

        // Handles taps inside custom and base field rows: first by the tapped view's id for
        // attachments, then by fieldAttribute for custom fields or fieldType for base fields.
        fieldAdapter.setOnViewClickListener(object : TaskFieldAdapter.OnViewClickListener {
            override fun onViewClick(position: Int, childPosition: Int, view: View) {
                when (view.id) {
                    // Attachment name and image both open the preview for that file.
                    R.id.annex_name, R.id.annex_pic -> {    //点击附件名称
                        // Previews the tapped file of the field.
                        // selectedAnnex is kept for the previewUrl observer.
                        selectedAnnex = fieldList[position].fileList[childPosition]
                        go2Preview(selectedAnnex)
                    }
                    R.id.delete_file -> {   //点击删除文件
                        // Removes the file from the field's own list and redraws.
                        fieldList[position].fileList.removeAt(childPosition)
                        fieldAdapter.setList(fieldList)
                    }
                    R.id.show_more_file -> {    //点击查看更多文件
                        // The file-list dialog returns the whole remaining list, which replaces
                        // the field's files.
                        val dialog = TaskFileListDialog.newInstance(fieldList[position].fileList)
                        dialog.callBack = { files ->
                            fieldList[position].fileList.clear()
                            fieldList[position].fileList.addAll(files)
                            fieldAdapter.setList(fieldList)
                        }
                        dialog.show(parentFragmentManager)
                    }
                    else -> {
                        // Entries with a fieldAttribute are custom fields; entries without one are
                        // matched by fieldType.
                        if (fieldList[position].fieldAttribute != null) {
                            when (fieldList[position].fieldAttribute) {
                                "singleChoice" -> {
                                    // Both the available choices and the current selection go to
                                    // the choice dialog as JSON; the last argument is false for
                                    // single choice and true for multiple.
                                    val choiceDto = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                    val choice = Gson().toJson(fieldList[position].choiceList)
                                    val dialog = TaskFieldChoiceDialog.newInstance(choiceDto, choice ?: "", false)
                                    dialog.callback = { choices ->
                                        fieldList[position].choiceList.clear()
                                        fieldList[position].choiceList.addAll(choices)
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                                "multipleChoice" -> {
                                    val choiceDto = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                    val choice = Gson().toJson(fieldList[position].choiceList)
                                    val dialog = TaskFieldChoiceDialog.newInstance(choiceDto, choice ?: "", true)
                                    dialog.callback = { choices ->
                                        fieldList[position].choiceList.clear()
                                        fieldList[position].choiceList.addAll(choices)
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                                "date" -> {
                                    // Date fields open the calendar with no start or end bounds,
                                    // and the callback is told which row to update.
                                    val calendarDialog = CustomCalendar.newInstance(true, null, null)
                                    calendarDialog.callback = DateSelectedCallback(this@CreateQuicklyTaskDialog, position)
                                    calendarDialog.show(parentFragmentManager)
                                }
                                "number" -> {
                                    // Opens the number editor on the current value, which is
                                    // stored back into contentValue.
                                    val dialog = EditNumberDialog.newInstance(fieldList[position].contentValue ?: "")
                                    dialog.callback = {
                                        fieldList[position].contentValue = it
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                                "file" -> {
                                    // Remembers the row before asking for storage access, because
                                    // the upload result comes back later through the annexInfo
                                    // observer.
                                    fieldPosition = position
                                    cameraPermission()
                                }
                                else -> {
                                    // Any other custom attribute opens a text editor seeded with
                                    // the field's name and current value.
                                    editDescriptionDialog =
                                        EditDescriptionDialog.newInstance(fieldList[position].name
                                                ?: "", fieldList[position].contentValue ?: "", 150)
                                    editDescriptionDialog.setCallback {
                                        fieldList[position].contentValue = it
                                        fieldAdapter.setList(fieldList)
                                    }
                                    editDescriptionDialog.show(parentFragmentManager)
                                }
                            }
                        } else {
                            // Base field types other than the three listed here do nothing on tap.
                            when (fieldList[position].fieldType) {
                                "priority" -> {
                                    val dialog = CustomMutiMenusDialog.newInstance(
                                        taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!,
                                        -1,
                                        null,
                                        taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor(it.colour!!) }
                                    )
                                    // Besides updating levelPriority, stores the entry on the row
                                    // so the adapter can show it.
                                    dialog.callback = { index ->
                                        levelPriority = taskFieldDictionary?.priorityDictionaryList?.getOrNull(index)
                                        fieldList[position].priorityModel = levelPriority
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                                "tag" -> {
                                    val dialog = LabelChoiceDialog.newInstance(
                                        taskFieldDictionary?.labelDictionaryList.orEmpty(),
                                        labelList
                                    )
                                    // Replaces labelList, then redraws the field rows.
                                    dialog.callback = { labels ->
                                        labelList = labels.toMutableList()
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                                "note" -> {
                                    // Edits the same information text as the clItem row, then
                                    // redraws the field rows.
                                    val dialog = EditHtmlBoxDialog.newInstance("描述",
                                            information ?: "", true)
                                    dialog.callback = {
                                        information = it
                                        fieldAdapter.setList(fieldList)
                                    }
                                    dialog.show(parentFragmentManager)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Chooses the relation picker from the current state: with a project set, the project picker;
     * otherwise the KR picker.
     */
    private fun initRelatedDialog() {
        if (!projectId.isNullOrEmpty()) {
            // related2KrDialog is one reused instance, so its callback is replaced on every open.
            related2KrDialog.callback = { log, project, index ->
                if (index != null && index >= 0) {
                    smallCycleId = "${log?.cycleId}"
                    project?.let { entity ->
                        binding?.ataRelatedTitle?.text = "项目: ${entity.name}"
                        binding?.llProcessInfo?.visible()
                        // Reloads processes for the new project; the processModelList observer
                        // then preselects its first process and overwrites processId.
                        taskVM.getProcessList(entity.id ?: "")
                        projectId = entity.id ?: ""
                        // Clears the KR and objective so commitTask sends businessType 2 for the
                        // chosen project.
                        relatedKrID = ""
                        objId = ""
                        createTaskBean.ascription = "project"
                    }
                }
            }
            related2KrDialog.setSelectedProjectId(projectId.toString())
            related2KrDialog.show(parentFragmentManager)

        } else {
            // A new KR picker is built on each open, preselected with the current KR id or
            // nothing.
            val relatedKrDialog = RelatedKrDialog.newInstance()
            relatedKrDialog.setSelectedKrId(relatedKrID ?: "")
            relatedKrDialog.callback = { log, index ->
                if (index >= 0) {
                    smallCycleId = "${log?.cycleId}"
                    log?.keyresultsList?.let { list ->
                        list[index]?.let { keyResult ->
                            binding?.ataRelatedTitle?.text =
                                "KR: ${AtTextTransUtils.matcher(keyResult.title ?: "")}"
                            binding?.llProcessInfo?.gone()
                            // toString turns a null id into the text "null".
                            relatedKrID = keyResult.id.toString()
                            objId = keyResult.objId ?: ""
                            // Clears the project and process so the task is sent as a KR task.
                            projectId = ""
                            processId = ""
                            createTaskBean.ascription = "okr"
                        }
                    }
                }
            }
            relatedKrDialog.show(parentFragmentManager)
        }
    }

    /**
     * Checks the KR first, then the project, then neither, so a KR link takes precedence; each
     * branch sets the header, visible rows and ascription, and requests the matching field
     * definitions.
     */
    fun setTopTitle(modify: Boolean) {
        binding?.apply {
            when {
                !relatedKrID.isNullOrEmpty() -> {
                    // KR tasks use field model 1, project tasks load their project fields, and
                    // others use model 2.
                    taskVM.getTaskFieldModel(1)
                    tvTitle.text = "KR任务"
                    llRelatedInfo.visible()
                    line2.visible()
                    line3.gone()
                    llProcessInfo.gone()
                    createTaskBean.ascription = "okr"
                    // The current user becomes the owner by default for KR tasks and unlinked
                    // tasks, but not for project tasks.
                    setDefaultPrincipal()
                    // With no key result, the template text contains "null".
                    ataRelatedTitle.text = "KR:${AtTextTransUtils.matcher("${keyResults?.title}")}"
                    llAll.visible()
                    llTemp.gone()
                }
                !projectId.isNullOrEmpty() -> {
                    tvTitle.text = "项目任务"
                    llRelatedInfo.visible()
                    llProcessInfo.visible()
                    line2.visible()
                    line3.visible()
                    createTaskBean.ascription = "project"
                    projectId?.let {
                        taskVM.getProjectTaskField(it)
                    }
                    // modify selects mProjectModel's name over projectResult's; this dialog calls
                    // it only with false.
                    ataRelatedTitle.text =
                        if (modify) "项目:${mProjectModel?.name}"
                        else "项目:${projectResult?.name}"
                    llAll.visible()
                    llTemp.gone()
                }
                else -> {
                    taskVM.getTaskFieldModel(2)
                    llRelatedInfo.gone()
                    llProcessInfo.gone()
                    line3.gone()
                    line2.gone()
                    tvTitle.text = "待办"
                    createTaskBean.ascription = "temp"
                    setDefaultPrincipal()
                    llTemp.visible()
                    llAll.gone()
                }
            }
        }
    }

    /**
     * Fills only the full form's owner row; when there is no user info nothing changes.
     */
    private fun setDefaultPrincipal() {
        MyApplication.getInstance()?.userPojo?.userInfo?.let { info ->
            binding?.apply {
                originatorId = info.id ?: ""    //设置任务负责人id
                ataPrincipalName.text = info.name
                ataPrincipalHeadImg.visible()
                ataPrincipalHeadImg.load(info.avatar)
                ataPrincipalName.hint = ""
            }
        }
    }

    /**
     * 创建任务提交
     * */
    private fun commitTask() {
        // Runs in order: title, required base fields, required custom fields, then builds and
        // sends the request.
        if ("${binding?.ataTaskTitle?.text?.toString()}".trim().isEmpty()) {
            toast("请填写任务标题")
            return
        } else {
            // A base field is mandatory here when its required value is 0 and it is not a custom
            // field; each fieldType is checked against this dialog's state.
            taskFieldDictionary?.fieldDictionaryList?.filter { it.required != null && it.required == 0 && it.fieldAttribute != "customField" }
                ?.forEach {
                    // The return inside this inline forEach leaves commitTask itself, so the first
                    // failed check shows its message and nothing is sent.
                    when (it.fieldType) {
                        "subordinate" -> {
                            // Checks the shown relation text rather than the stored ids.
                            if ("${binding?.ataRelatedTitle?.text?.toString()}".trim().isEmpty()) {
                                toast("请选择任务所属")
                                return
                            }
                        }
                        "priority" -> {
                            if (levelPriority?.id == null) {
                                toast("请选择任务优先级")
                                return
                            }
                        }
                        "executor" -> {
                            if (originatorId.isNullOrEmpty()) {
                                toast("请选择任务负责人")
                                return
                            }
                        }
                        "involves" -> {
                            if (collaboratorList.size == 0) {
                                toast("请选择任务协作人")
                                return
                            }
                        }
                        "startDate" -> {
                            // A start time of 0 counts the same as none.
                            if (startTime == null || startTime == 0L) {
                                toast("请选择任务开始时间")
                                return
                            }
                        }
                        "endDate" -> {
                            if (endTime == null || endTime == 0L) {
                                toast("请选择任务结束时间")
                                return
                            }
                        }
                        "tag" -> {
                            if (labelList.size == 0) {
                                toast("请选择任务标签")
                                return
                            }
                        }
                        "note" -> {
                            if (TextUtils.isEmpty(information)) {
                                toast("请填写任务描述")
                                return
                            }
                        }
                    }
                }
            //校验自定义字段
            fieldList.filter { it.required != null && it.required == 0 && it.fieldAttribute != null }.forEach {
                when (it.fieldAttribute) {
                    "singleChoice", "multipleChoice" -> {
                        if (it.choiceList.size == 0) {
                            toast("请选择${it.name}")
                            return
                        }
                    }
                    "file" -> {
                        if (it.fileList.size == 0) {
                            toast("请选择${it.name}")
                            return
                        }
                    }
                    else -> {
                        // Text, number and date values are all held in contentValue, so an empty
                        // one fails.
                        if (TextUtils.isEmpty(it.contentValue)) {
                            toast("请选择${it.name}")
                            return
                        }
                    }
                }
            }
            // Re-enabled in the addTaskResult observer, or in the state observer when the request fails.
            binding?.done?.isEnabled = false //提交按钮不可用
            // KR tasks send 3, project tasks 2 and all others 1; when both ids are set, 3 wins.
            val businessType: Int = if (!relatedKrID.isNullOrEmpty()) {
                3
            } else {
                if (!projectId.isNullOrEmpty()) {
                    2
                } else {
                    1
                }
            }
            val fieldCategoriesId = taskFieldDictionary?.fileCategories?.id
            val addTaskRequestModel = AddTaskRequestModel()
            addTaskRequestModel.businessType = businessType//创建所属类型
            addTaskRequestModel.fieldCategoriesId = fieldCategoriesId//自定义字段分类ID
            addTaskRequestModel.objId = objId//     目标Id(可选)
            addTaskRequestModel.keyId = relatedKrID//     所属关键结果Id(可选)
            // KR tasks use the cycle id taken from the KR picker. All other tasks use the
            // application-wide cycle id; with none stored, no cycle id is sent.
            addTaskRequestModel.cycleId = if (relatedKrID.isNullOrEmpty()) {//     本期Id
                MyApplication.getInstance().two?.id
            } else {
                smallCycleId
            }
            addTaskRequestModel.projectId = projectId//     所属项目Id(选填)
            addTaskRequestModel.processId = processId//     所属流程Id(选填)
            addTaskRequestModel.title = "${binding?.ataTaskTitle?.text?.toString()}".trim()//     标题
            addTaskRequestModel.originatorId = originatorId//     发起人Id
            addTaskRequestModel.taskCollaboratorDtoList = collaboratorList
            // A null time sends a null date; otherwise the value goes through conversion2Min.
            if (startTime != null) {
                addTaskRequestModel.startDate = startTime?.let { DateTimeUtils.conversion2Min(it) }//     开始时间
            } else {
                addTaskRequestModel.startDate = null
            }
            if (endTime != null) {
                addTaskRequestModel.endDate = endTime?.let { DateTimeUtils.conversion2Min(it) }//     结束时间
            } else {
                addTaskRequestModel.endDate = null
            }
            addTaskRequestModel.isShare = if (isOpen) 0 else 1//     是否公开 0是 1否
            // Status is always sent as 1.
            addTaskRequestModel.status = 1
            addTaskRequestModel.information = information//     描述
            addTaskRequestModel.cycleDateId = cycleId//     周期Id
            addTaskRequestModel.remindDateId = remindId    //提醒时间id
            addTaskRequestModel.priorityId = levelPriority?.id//     优先级id
            addTaskRequestModel.labelList = labelList//     标签列表(选填)
            // Collects one value per custom field: single choice sends the first chosen value,
            // multiple choice joins values with commas, so choices A and B give "A,B", and files
            // go as a JSON array.
            val list = arrayListOf<FieldValueListModel>()
            fieldList.filter { it.fieldAttribute != null }.forEach {
                val fieldValueListModel = FieldValueListModel()
                fieldValueListModel.fieldId = it.id//     字段ID
                fieldValueListModel.fieldAttribute = it.fieldAttribute//     字段属性
                fieldValueListModel.value = when (it.fieldAttribute) {//     值
                    "singleChoice" -> {
                        val choice = it.choiceList.map { data -> data.value }
                        choice.getOrNull(0)
                    }
                    "multipleChoice" -> {
                        if (it.choiceList.size == 0) null else {
                            val multipleChoice = it.choiceList.map { data -> data.value!! }
                            multipleChoice.joinToString(",")
                        }
                    }
                    "file" -> {
                        Gson().toJson(it.fileList)
                    }
                    else -> {
                        it.contentValue
                    }
                }
                // Only null values are skipped, so an empty single or multiple choice is left out,
                // while a file field with no files still sends "[]".
                if (fieldValueListModel.value != null) {
                    list.add(fieldValueListModel)
                }
            }
            addTaskRequestModel.fieldValueList = list//     创建任务时字段值列表(选填)
            taskVM.addTask(addTaskRequestModel)
        }
    }

    /**
     * Registers every TaskVM observer; all but the state observer are bound to the dialog's own
     * lifecycle.
     */
    private fun initObserver() {
        taskVM.previewUrl.observe(this) {
            // Opens the web preview only for an attachment picked in go2Preview, after storing the
            // returned link on it.
            if (selectedAnnex != null) {
                val intent = Intent(requireContext(), WebActivity::class.java)
                selectedAnnex?.previewUrl = it
                intent.putExtra("model", Gson().toJson(selectedAnnex))
                startActivity(intent)
            }
        }
        //创建任务成功(即时传值)
        taskVM.addTaskResult.observe(this) { taskRes: CreateTaskResult ->
            createTaskBean.is_public = isOpen
            createTaskBean.task_id = taskRes.id ?: ""
            createTaskBean.is_child = 0
            MaiDianUtil.sendTrackData(28, createTaskBean)
            binding?.done?.isEnabled = true
            requireContext().sendBroadcast(Intent().apply {
                action = "home_working"
            })
            if (!relatedKrID.isNullOrEmpty()) {
                this.sendOkrRefresh()    //    刷新目标
            }
            callback?.invoke("${taskRes.id}")
            dismiss()
        }

        viewLifecycleOwner.let {
            // Bound to the view lifecycle, so it stops when the view is destroyed.
            taskVM.state.observe(it) { state ->
                // A failed request gives both create buttons back, so the task can be sent again.
                if (state == ApiState.State.ERROR || state == ApiState.State.TOKEN_ERROR) {
                    binding?.done?.isEnabled = true
                    binding?.ivCreate?.isEnabled = true
                }
                // Default handling for each state runs after the buttons are restored.
                ApiState.handleDefaultState(requireContext(), state)
            }
        }
        taskVM.annexInfo.observe(this) {
            // Uploaded files join the file field chosen in the tap handler, which relies on
            // fieldPosition still pointing at that row.
            fieldList[fieldPosition].fileList.addAll(it)
            fieldAdapter.setList(fieldList)
        }
        taskVM.processModelList.observe(this) {
            // Preselects the first process, if there is one.
            binding?.ataProcessName?.text = it.firstOrNull()?.name
            processId = it.firstOrNull()?.id
            // Replaces the cached list so picker positions match the new processes.
            processList.clear()
            processList.addAll(it)
        }
        taskVM.taskFieldDictionary.observe(this) {
            // A null dictionary keeps the previous one, but initView still rebuilds the rows from
            // it.
            if (it != null) {
                taskFieldDictionary = it
            }
            initView()
        }
    }

    /**
     * Rebuilds the field rows from the dictionary's entries whose base is not 0, and resets their
     * choices and the default priority.
     */
    private fun initView() {
        fieldList.clear()
        taskFieldDictionary?.fieldDictionaryList?.filter { it.base != 0 }?.let { this.fieldList.addAll(it) }
        // When the priority field is required, the first priority is preselected and attached to
        // that row.
        if (fieldList.firstOrNull { it.fieldType == "priority" }?.required != null && fieldList.firstOrNull { it.fieldType == "priority" }?.required == 0) {
            levelPriority = taskFieldDictionary?.priorityDictionaryList?.getOrNull(0)
            fieldList.firstOrNull { it.fieldType == "priority" }?.priorityModel = levelPriority
        }
        fieldList.forEach {
            // Required choice fields start with their first option chosen: choices X and Y give a
            // selection of just X; optional fields start empty.
            if (it.required != null && it.required == 0 && (it.fieldAttribute == "singleChoice" || it.fieldAttribute == "multipleChoice")) {
                it.choiceList.clear()
                // With no options defined, the list stays cleared and the loop moves to the next
                // field.
                val choice = it.fieldsCustomfieldsChoices?.getOrNull(0) ?: return@forEach
                it.choiceList.add(choice)
            } else {
                it.choiceList.clear()
            }
        }
        fieldAdapter.setList(fieldList)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectColl() {
        val instance = TaskRemindDialog.getInstance(remindId, remindType, null, null, 0, 0, 0)
        // For example, values 3 and 1 become indexes 2 and 0 into listData and unitData.
        instance.callback = { remindId1, i, _, et, cb ->
            remindId = remindId1
            remindType = i
            showRemindType(remindType, et?.minus(1), cb?.minus(1))
        }
        instance.show(parentFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun showRemindType(int: Int, second: Int?, three: Int?) {
        // -1 leaves the icon and labels unchanged.
        if (int == -1) return
        binding?.apply {
            if (int == 0) {
                // Type 0 gets the light bell icon; every other type gets the orange one.
                tvAddRemind.setImageResource(R.drawable.remind_icon_light)
            } else {
                tvAddRemind.setImageResource(R.drawable.remind_icon_orange)
            }
            when (int) {
                // Types 2, 3, 5 and 6 add an interval and unit after the label, unless either
                // index is -1, which comes from a picker value of 0.
                2, 3, 5, 6 -> {
                    if (second == -1 || three == -1) {
                        ataRemindType.text = resources.getStringArray(R.array.task_remind)[int]
                        tdaTempRemindWay.text = resources.getStringArray(R.array.task_remind)[int]
                    } else {
                        // For example, type 2 with indexes 1 and 0 shows the type label, a colon,
                        // listData[1] and unitData[0].
                        ataRemindType.text = "${resources.getStringArray(R.array.task_remind)[int]}: ${listData[second!!]}${unitData[three!!]}"
                        tdaTempRemindWay.text =
                            "${resources.getStringArray(R.array.task_remind)[int]}: ${listData[second]}${unitData[three]}"
                    }
                }
                else -> {
                    ataRemindType.text = resources.getStringArray(R.array.task_remind)[int]
                    tdaTempRemindWay.text = resources.getStringArray(R.array.task_remind)[int]
                }
            }
        }
    }

    /**
     * Asks for storage access, then opens the file picker for up to nine files of the listed types
     * under request code 34.
     */
    fun cameraPermission() {
        PermissionUtils().requestStoragePermission(this) {
            // 存储权限已授予，选择文件上传
            FilePicker
                .from(this)
                .chooseForMimeType()
                .setMaxCount(9)
                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                .requestCode(34)
                .start()
        }
    }

    /**
     * Only a successful result for request code 34 is used; its files are uploaded, and the
     * annexInfo observer adds them to the current file field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The files picked under request code 34 are uploaded as they come back from the picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")?.let { files ->
                taskVM.uploadFile(files)
            }
        }
    }

    /**
     * Parses the contact picker's JSON into employees and rebuilds the collaborator ids, request
     * entries and avatar rows on both forms; null input changes nothing.
     */
    fun showCharges(memInfo: String?) {
        memInfo?.let {
            chargeUserId.clear()
            collaboratorList.clear()
            val gson = Gson()
            val resultArray: List<EmployeeItem> = gson.fromJson(it)
            binding?.apply {
                ivCollaboratorHeads.initDatas(mutableListOf<String>().apply {
                    resultArray.forEach {
                        // A null avatar becomes the text "null" in the list.
                        add("${it.avatar}")
                    }
                })
                ivTempCollaboratorHeads.initDatas(mutableListOf<String>().apply {
                    resultArray.forEach {
                        add("${it.avatar}")
                    }
                })
                for (i in resultArray.indices) {
                    chargeUserId.add(resultArray[i].id)
                    val dto = AddCollaboratorDtoModel()
                    dto.userId = resultArray[i].id
                    dto.name = resultArray[i].name
                    collaboratorList.add(dto)
                }
                // Both forms show the add hint text when nobody is chosen and clear it otherwise.
                tvCollaborator.text = if (collaboratorList.isEmpty()) resources.getString(R.string.add_please) else ""
                tvTempCollaborator.text = if (collaboratorList.isEmpty()) resources.getString(R.string.add_please) else ""
            }
        }
    }

    /**
     * Makes the first employee in the JSON the owner on both forms; null input clears the owner
     * and shows the add hint.
     */
    fun showPrincipal(memInfo: String?) {
        binding ?: return
        if (memInfo != null) {
            val gson = Gson()
            val resultArray: List<EmployeeItem> = gson.fromJson(memInfo)
            binding?.ataPrincipalHeadImg?.load(resultArray[0].avatar)
            binding?.tdaTempPrincipalHeadImg?.load(resultArray[0].avatar)
            binding?.ataPrincipalHeadImg?.visible()
            binding?.tdaTempPrincipalHeadImg?.visible()
            binding?.ataPrincipalName?.text = resultArray[0].name
            binding?.tdaTempPrincipalName?.text = resultArray[0].name
            binding?.tdaTempPrincipalName?.hint = ""
            originatorId = resultArray[0].id
        } else {
            binding?.ataPrincipalHeadImg?.gone()
            binding?.tdaTempPrincipalHeadImg?.gone()
            binding?.ataPrincipalName?.text = null
            binding?.tdaTempPrincipalName?.text = null
            binding?.tdaTempPrincipalName?.hint = resources.getString(R.string.add_please)
            originatorId = ""
        }
    }

    /**
     * Shows the repeat type on both forms: 7 shows the custom text, 1 to 6 index
     * R.array.task_repeat at type minus one, so 3 reads index 2, and anything else shows the unset
     * text.
     */
    fun showCycleType(type: Int) {
        binding ?: return
        when (type) {
            7 -> {
                binding?.ataRepeatType?.text = getString(R.string.define_repeat)
                binding?.tdaTempRepeatWay?.text = getString(R.string.define_repeat)
            }
            in 1..6 -> {
                binding?.ataRepeatType?.text = resources.getStringArray(R.array.task_repeat)[type - 1]
                binding?.tdaTempRepeatWay?.text = resources.getStringArray(R.array.task_repeat)[type - 1]
            }
            else -> {
                binding?.ataRepeatType?.text = getString(R.string.unsettle)
                binding?.tdaTempRepeatWay?.text = getString(R.string.unsettle)
            }
        }
    }

    /**
     * 跳转预览
     */
    private fun go2Preview(annexInfoModel: AnnexInfoModel?) {
        annexInfoModel?.let {
            when (it.mimeType) {
                "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt" -> {  //根据类型预览技术处理,完毕后将预览地址返回
                    // A missing download link ends the preview without a request; the link that
                    // comes back reaches the previewUrl observer.
                    taskVM.getPreviewFile(it.downloadUrl ?: return)
                }
                "jpg", "jpeg", "png" -> {
                    val intent = Intent(requireContext(), PreviewPictureActivity::class.java)
                    // The attachment is passed to the viewer as JSON under "model".
                    intent.putExtra("model", Gson().toJson(it))
                    requireContext().startActivity(intent)
                }
                else -> {
                    val intent = Intent(requireContext(), PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    /**
     * kr下发广播通知刷新
     */
    private fun sendOkrRefresh() {
        requireContext().sendBroadcast(Intent().apply {
            action = "home_okr"
        })
    }

    /**
     * Puts the dialog at the bottom and raises the keyboard, then lays out the form from viewType.
     */
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        showInputMethod()
        binding ?: return
        // viewType 0 shows the quick form focused on its title; any other value shows the full
        // form.
        if (viewType == 0) {
            binding?.clQuickly?.visible()
            binding?.clAll?.gone()
            binding?.etTaskTitle?.requestFocus()
        } else {
            binding?.apply {
                clQuickly.gone()
                clAll.visible()
                // llTemp and llAll get opposite flags: for viewType 3, llAll shows and llTemp does
                // not.
                llTemp.show(viewType == 1)
                llAll.show(viewType != 1)
                ataTaskTitle.requestFocus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so later callbacks find null and skip their view updates.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    /**
     * Makes the base dialog use the bottom-sheet presentation.
     */
    override fun useBottomSheet(): Boolean {
        return true
    }

    /**
     * Argument keys shared by getInstance and onCreate.
     */
    companion object {
        const val VIEW_TYPE = "VIEW_TYPE"
        const val KEY_RESULT = "KEY_RESULT"
        const val PROJECT_TASK = "PROJECT_TASK"

        /**
         * @param viewType   0:快捷添加任务 1:弹出完整创建任务弹窗 2:kr底下创建任务 3:PROJECT底下创建任务
         * */
        fun getInstance(
            viewType: Int,
            keyResults: KeyresultsPojo?,
            projectModel: OverviewModel?
        ): CreateQuicklyTaskDialog {
            // Stores only the key result for viewType 2 and only the project for viewType 3; other
            // modes carry just the view type.
            val createQuicklyTaskDialog = CreateQuicklyTaskDialog()
            val bundle = Bundle()
            bundle.putInt(VIEW_TYPE, viewType)
            if (viewType == 2) bundle.putSerializable(KEY_RESULT, keyResults)
            if (viewType == 3) bundle.putSerializable(PROJECT_TASK, projectModel)
            createQuicklyTaskDialog.arguments = bundle
            return createQuicklyTaskDialog
        }
    }

    /**
     * Scoped to this dialog and created on first use, which for viewType 3 is already in onCreate.
     */
    val taskVM: TaskVM by lazy { ViewModelProvider(this)[TaskVM::class.java] }

    /**
     * One project picker is created lazily and reused for every open of the relation row.
     */
    private val related2KrDialog by lazy { Related2KrDialog() }

    /**
     * 用户信息
     * */
    val userInfo: UserInfo? by lazy { MyApplication.getInstance()?.userPojo?.userInfo }
}
