/*
 * Builds and submits a child task under a parent task. onCreate reads the parent task and a field
 * dictionary as JSON from the intent, and initView turns the dictionary into the fieldList shown
 * by TaskFieldAdapter. Values are gathered through dialogs opened from onClick and from the
 * adapter's click listener, and are stored either in activity fields (times, principal,
 * collaborators, labels, note) or on each FieldDictionaryListModel. commitTask checks the required
 * entries, builds an AddTaskRequestModel and hands it to TaskVM. The LiveData observers registered
 * in initObserver react to the results: a created task sends a broadcast, sets RESULT_OK and
 * finishes, and uploaded files are appended to the field recorded in fieldPosition.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAddTaskBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddCollaboratorDtoModel
import com.torromex.okrt.android.pojo.AddTaskRequestModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CreateTaskData
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.FieldValueListModel
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.pojo.PriorityDictionaryListModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFileListDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * Implements View.OnClickListener so that initClick can route every header view to the single
 * onClick dispatcher.
 */
class ActivityAddChildTaskPage : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAddTaskBinding
    /**
     * Parsed from the "fatherTitle" extra. It supplies fatherTitle, fatherTid and the businessType
     * sent by commitTask, and stays null when that extra is absent.
     */
    private var taskDetailsModel: TaskDetailsModel? = null
    /**
     * Holds the most recent start or end calendar dialog that onClick opened.
     */
    private var dialog: CustomCalendar? = null

    /**
     * Renders fieldList. Every edit changes the shared model objects and then calls
     * setList(fieldList) again, so the list on screen always shows the current state.
     */
    val fieldAdapter: TaskFieldAdapter by lazy {
        TaskFieldAdapter()
    }
    /**
     * Picked start time, or null when unset. The start-time callback accepts a new value only if
     * it is strictly earlier than endTime; commitTask treats both null and 0 as unset.
     */
    var startTime: Long? = null
    /**
     * Picked end time, or null when unset. The end-time callback accepts a value only if it is
     * strictly later than startTime.
     */
    var endTime: Long? = null
    private var editDescriptionDialog: EditDescriptionDialog? = null
    /**
     * Note text returned by EditHtmlBoxDialog. The "note" check validates it, and it is sent as
     * the request's information.
     */
    var information: String? = null
    /**
     * Selected priority. initView presets it to the first dictionary entry when the priority field
     * has required equal to 0, and the priority dialog overwrites it.
     */
    var levelPriority: PriorityDictionaryListModel? = null

    /**
     * Reminder id and type from TaskRemindDialog. remindType is used as an index into
     * R.array.task_remind.
     */
    var remindId: String = ""
    var remindType = 0
    /**
     * Repeat id and type from TaskRepeatDialog. commitTask sends cycleId as cycleDateId, and
     * showCycleType renders cycleType.
     */
    var cycleId: String = ""
    var cycleType = 0
    /**
     * Subset of the dictionary fields that is displayed and edited. Its elements are the same
     * objects as those in taskFieldDictionary.
     */
    var fieldList: MutableList<FieldDictionaryListModel> = mutableListOf()
    /**
     * Id of the chosen principal. An empty string means nobody is chosen, and the "executor" check
     * rejects that case.
     */
    var originatorId = ""
    /**
     * Kept parallel to collaboratorList, one id per collaborator; showCharges rebuilds both
     * together.
     */
    var chargeUserId = mutableListOf<String>()
    var collaboratorList = mutableListOf<AddCollaboratorDtoModel>()
    var labelList = mutableListOf<LabelListModel>()
    var taskFieldDictionary: TaskFieldDictionary? = null
    /**
     * Tracking payload. The addTaskResult observer fills it and passes it to
     * MaiDianUtil.sendTrackData.
     */
    var createTaskBean = CreateTaskData()
    /**
     * Index into fieldList of the file field waiting for an upload. It stays -1 until a file field
     * is tapped, and the annexInfo observer indexes with it.
     */
    var fieldPosition = -1
    var fatherTid = ""
    /**
     * Attachment last tapped for preview. The previewUrl observer writes the returned URL into it.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    var fatherTitle = ""


    /**
     * Scoped to this activity through ViewModelProvider, so the observers and the calls made in
     * commitTask and onActivityResult share one instance.
     */
    private val taskVM: TaskVM by lazy {
        ViewModelProvider(this)[TaskVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityAddTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            // The string template turns a missing extra into the text "null". The block below
            // replaces the value whenever the "fatherTitle" extra is present.
            fatherTid = "${intent.getStringExtra("fatherTid")}"
            // The "fatherTitle" extra is parsed as TaskDetailsModel JSON, not used as plain text.
            val child = intent.getStringExtra("fatherTitle")
            if (child != null) {
                taskDetailsModel = Gson().fromJson(child)
                // toString on a null title gives "null", and the id falls back to "" when it is
                // null.
                fatherTitle = taskDetailsModel?.title.toString()
                fatherTid = taskDetailsModel?.id ?: ""
            }

            // initView runs only when the dictionary extra is present. Without it, fieldList stays
            // empty and setTopTitle takes its else branch because boundType is null.
            val taskFieldData = intent.getStringExtra("taskFieldDictionary")
            if (taskFieldData != null) {
                taskFieldDictionary = Gson().fromJson(taskFieldData)
                initView()
            }
        }
        // Shows the parent label as a fixed prefix followed by fatherTitle.
        binding.tvParent.visibility=View.VISIBLE
        binding.tvParent.text="父任务："+fatherTitle
        // Hides the sections this child-task screen does not use.
        binding.llPrivateInfo.visibility = View.GONE
        binding.llProcessInfo.visibility = View.GONE
        binding.llProcessInfo.visibility = View.GONE
        binding.line4.visibility = View.GONE
        binding.line3.visibility = View.GONE
        binding.line2.visibility = View.GONE
        // Must run after the intent has been read, because it branches on taskFieldDictionary.
        setTopTitle()
        binding.rvDefineFields.adapter = fieldAdapter
        initClick()
        // Observers are registered last, after binding exists, because every callback writes to
        // binding views.
        initObserver()
    }

    /**
     * Picks the header icon and the tracking ascription from the dictionary's boundType. The OKR
     * branch and the default branch also preset the current user as principal; the project branch
     * leaves the principal empty, so it has to be picked by hand when the executor field is
     * required.
     */
    private fun setTopTitle() {
        when (taskFieldDictionary?.fileCategories?.boundType) {
            "OKR" -> {
                binding.ifvTaskType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_kr_task
                    )
                )
                createTaskBean.ascription = "okr"
                setDefaultPrincipal()
            }

            "project" -> {
                binding.ifvTaskType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_project_task
                    )
                )
                createTaskBean.ascription = "project"
            }

            else -> {
                binding.ifvTaskType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_task
                    )
                )
                createTaskBean.ascription = "temp"
                setDefaultPrincipal()
            }
        }

    }

    /**
     * Makes the logged-in user the principal: their id goes into originatorId, and their name and
     * round avatar are shown. If the application has no user info, nothing changes and
     * originatorId stays "".
     */
    private fun setDefaultPrincipal() {
        MyApplication.getInstance()?.userPojo?.userInfo?.let {
            originatorId = it.id ?: ""
            binding.ataPrincipalName.text = it.name
            binding.ataPrincipalHeadImg.visibility = View.VISIBLE
            // CircleCrop renders the avatar round, and default_head is shown while it loads.
            Glide.with(this).load(it.avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(binding.ataPrincipalHeadImg)
        }
    }


    private fun initObserver() {
        // Acts only while an attachment is selected. The URL is copied onto that attachment and
        // the whole model is passed to WebActivity as JSON.
        taskVM.previewUrl.observe(this) {
            if (selectedAnnex != null) {
                val intent = Intent(this, WebActivity::class.java)
                selectedAnnex?.previewUrl = it
                intent.putExtra("model", Gson().toJson(selectedAnnex))
                startActivity(intent)
            }
        }

        // A created task completes the tracking bean with the new id (or "" when it is null),
        // sends the event, then broadcasts the "home_working" action, returns RESULT_OK and closes
        // the screen.
        taskVM.addTaskResult.observe(this) {
            createTaskBean.is_public = true
            createTaskBean.task_id = it.id ?: ""
            createTaskBean.is_child = 1
            MaiDianUtil.sendTrackData(28, createTaskBean)
            // The submit button is re-enabled here; commitTask disabled it.
            binding.done.isEnabled = true
            val updateIntent = Intent().apply {
                action = "home_working"
            }
            sendBroadcast(updateIntent)
            setResult(RESULT_OK)
            finish()
        }
        // Uploaded attachments are appended, not substituted, to the field at fieldPosition. This
        // depends on a file-field tap having set fieldPosition before the picker started.
        taskVM.annexInfo.observe(this) {
            fieldList[fieldPosition].fileList.addAll(it)
            fieldAdapter.setList(fieldList)
        }
        // A true update flag closes the screen the same way as a created task does; false is
        // ignored.
        taskVM.updateSucc.observe(this) {
            if (it) {
                binding.done.isEnabled = true
                val updateIntent = Intent().apply {
                    action = "home_working"
                }
                sendBroadcast(updateIntent)
                setResult(RESULT_OK)
                finish()
            }
        }

        taskVM.state.observe(this) { apiState ->
            binding.done.isEnabled = true
            ApiState.handleDefaultState(this, apiState)
        }
    }

    /**
     * Clears any values left on the dictionary objects, then fills fieldList and applies the
     * default priority and choice selections.
     */
    private fun initView() {
        // The fieldList entries are these same objects, so clearing them here is what leaves the
        // new form empty.
        taskFieldDictionary?.fieldDictionaryList?.forEach {
            it.choiceList.clear()
            it.contentValue = null
            it.priorityModel = null
            it.fileList.clear()
            it.labelList.clear()
        }

        fieldList.clear()
        taskFieldDictionary?.fieldDictionaryList?.let { fields ->
            fieldList.addAll(fields.filter { it.base != 0 && it.fieldType != "workingHours" })
        }
        fieldAdapter.setList(fieldList)
        val hasPriority = fieldList.find { it.fieldType == "priority" }
        // The preset uses getOrNull(0), so an empty priority list leaves levelPriority null and
        // the "priority" check in commitTask then blocks submission.
        if (hasPriority != null && hasPriority.required == 0) {
            levelPriority = taskFieldDictionary?.priorityDictionaryList?.getOrNull(0)
            hasPriority.priorityModel = levelPriority
        }
        // Choice fields with required equal to 0 start with their first option selected.
        // return@forEach skips a field that has no options, and every other field has its
        // selection cleared.
        fieldList.forEach { model ->
            if (model.required == 0 && (model.fieldAttribute == "singleChoice" || model.fieldAttribute == "multipleChoice")) {
                model.choiceList.clear()
                val defaultInfo = model.fieldsCustomfieldsChoices?.getOrNull(0) ?: return@forEach
                model.choiceList.add(defaultInfo)
            } else {
                model.choiceList.clear()
            }
        }
        fieldAdapter.setList(fieldList)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the contact picker in mode 1 with the current principal. An empty result
            // clears the principal; otherwise the list is handed to showPrincipal as JSON.
            R.id.ll_ata_principal_name -> {
                ContactDialog.getInstance(1, originatorId).apply {
                    callback = { list ->
                        if (list.isEmpty()) {
                            showPrincipal(null)
                        } else {
                            showPrincipal(Gson().toJson(list))
                        }
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.ll_ata_collaborator_num -> {
                // chargeUserId.toString() passes Kotlin's list form, for example "[a, b]". The
                // picked members replace the collaborator lists through showCharges.
                ContactDialog.getInstance(2, chargeUserId.toString()).apply {
                    callback = { list ->
                        showCharges(Gson().toJson(list))
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.ata_start_time -> {
                dialog = CustomCalendar.newInstance(true, startTime, endTime).apply {
                    // A cleared date resets the label and startTime. A value is accepted when
                    // there is no end time yet, or when endTime is not 0 and the value is strictly
                    // below it. For example, with endTime 1000 a pick of 1000 only shows a toast;
                    // with endTime 0 every pick is rejected.
                    callback = {
                        if (it == null) {
                            binding.ataStartTime.text = this@ActivityAddChildTaskPage.resources.getString(R.string.start_time)
                            this@ActivityAddChildTaskPage.startTime = null
                        } else {
                            when {
                                this@ActivityAddChildTaskPage.endTime == null -> {
                                    binding.ataStartTime.text = DateTimeUtils.getDateShow(it)
                                    this@ActivityAddChildTaskPage.startTime = it
                                }

                                this@ActivityAddChildTaskPage.endTime != 0L && it < this@ActivityAddChildTaskPage.endTime!! -> {
                                    binding.ataStartTime.text = DateTimeUtils.getDateShow(it)
                                    this@ActivityAddChildTaskPage.startTime = it
                                }

                                else -> {
                                    showToast("开始时间不能大于结束时间")
                                }
                            }
                        }
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.ata_end_time -> {
                dialog = CustomCalendar.newInstance(false, startTime, endTime).apply {
                    // A cleared date resets the label and endTime. A value is accepted when there
                    // is no start time, or when it is strictly greater than startTime; otherwise a
                    // toast is shown and endTime keeps its old value.
                    callback = {
                        if (it == null) {
                            binding.ataEndTime.text = this@ActivityAddChildTaskPage.resources.getString(R.string.end_time)
                            this@ActivityAddChildTaskPage.endTime = null
                        } else {
                            when {
                                this@ActivityAddChildTaskPage.startTime == null -> {
                                    this@ActivityAddChildTaskPage.endTime = it
                                    binding.ataEndTime.text = DateTimeUtils.getDateShow(it)
                                }

                                this@ActivityAddChildTaskPage.startTime!! < it -> {
                                    this@ActivityAddChildTaskPage.endTime = it
                                    binding.ataEndTime.text = DateTimeUtils.getDateShow(it)
                                }

                                else -> {
                                    showToast("结束时间不能小于开始时间")
                                }
                            }
                        }
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.ll_remind_info -> {
                TaskRemindDialog.getInstance(remindId, remindType, null, null, 0, 0, 0).apply {
                    // The returned type becomes an index into the task_remind string array for the
                    // label, and the other three values are ignored.
                    callback = { id, type, _, _, _ ->
                        this@ActivityAddChildTaskPage.remindId = id
                        this@ActivityAddChildTaskPage.remindType = type
                        binding.ataRemindType.text =
                            this@ActivityAddChildTaskPage.resources.getStringArray(R.array.task_remind)[this@ActivityAddChildTaskPage.remindType]
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.ll_repeat -> {
                TaskRepeatDialog.getInstance("", cycleId, cycleType, null).apply {
                    // A null id is stored as the text "null", and a null type falls back to 1
                    // before showCycleType renders it.
                    callback = { id, type, _ ->
                        this@ActivityAddChildTaskPage.cycleId = id.toString()
                        this@ActivityAddChildTaskPage.cycleType = type ?: 1
                        showCycleType(this@ActivityAddChildTaskPage.cycleType)
                    }
                    show(supportFragmentManager)
                }
            }

            R.id.show_more -> {
                // Shows the extra section and hides the button that revealed it.
                binding.llShowMore.visibility = View.VISIBLE
                binding.showMore.visibility = View.GONE
            }

            R.id.back -> {
                finish()
            }

            R.id.done -> {
                commitTask()
            }
        }
    }

    /**
     * Validates in two passes and returns at the first missing value after a toast. Only when both
     * pass does it disable the button, build the request and call TaskVM.addTask.
     */
    private fun commitTask() {
        // First pass: every dictionary field whose required is 0 and whose attribute is not
        // "customField", checked by fieldType against the activity's own state. This includes
        // fields that initView left off the form.
        taskFieldDictionary?.fieldDictionaryList?.let { definedList ->
            definedList.filter { it.required == 0 && (it.fieldAttribute != "customField") }
                .forEach {
                    when (it.fieldType) {
                        "startDate" -> {
                            // A time of 0 counts as unset, the same as null.
                            if (startTime == null || startTime == 0L) {
                                showToast("请选择任务开始时间")
                                return
                            }
                        }
                        "endDate" -> {
                            if (endTime == null || endTime == 0L) {
                                showToast("请选择任务结束时间")
                                return
                            }
                        }
                        "priority" -> {
                            if (levelPriority?.id == null) {
                                showToast("请选择任务优先级")
                                return
                            }
                        }
                        "tag" -> {
                            if (labelList.size == 0) {
                                showToast("请选择任务标签")
                                return
                            }
                        }
                        "note" -> {
                            if (TextUtils.isEmpty(information)) {
                                showToast("请填写任务描述")
                                return
                            }
                        }
                        "title" -> {
                            // The title is checked after trimming, so input made only of
                            // whitespace is rejected.
                            if (binding.ataTaskTitle.text.toString().trim().isEmpty()) {
                                showToast("请填写任务标题")
                                return
                            }
                        }
                        "involves" -> {
                            if (collaboratorList.size == 0) {
                                showToast("请选择任务协作人")
                                return
                            }
                        }
                        "executor" -> {
                            if (originatorId.isEmpty()) {
                                showToast("请选择任务负责人")
                                return
                            }
                        }
                    }
                }
        }

        // Second pass over the displayed fields whose required is 0, checked by fieldAttribute.
        // Fields with a null attribute are skipped, and the else branch covers text, number and
        // date fields through contentValue.
        fieldList.filter { it.required == 0 && it.fieldAttribute != null }
            .forEach { model ->
                when (model.fieldAttribute) {
                    "singleChoice", "multipleChoice" -> {
                        if (model.choiceList.size == 0) {
                            showToast("请选择${model.name}")
                            return
                        }
                    }

                    "file" -> {
                        if (model.fileList.size == 0) {
                            showToast("请选择${model.name}")
                            return
                        }
                    }

                    else -> {
                        if (TextUtils.isEmpty(model.contentValue)) {
                            showToast("请选择${model.name}")
                            return
                        }
                    }
                }
            }
        // Blocks a second submit. The addTask observers re-enable the button, and so does the
        // state observer, which sees every API state.
        binding.done.isEnabled = false
        val addTaskRequestModel =
            AddTaskRequestModel().apply {
                // businessType is null when no parent model arrived with the intent.
                businessType = taskDetailsModel?.businessType
                fieldCategoriesId = taskFieldDictionary?.fileCategories?.id
                // This cycleId comes from the application instance, not from the activity field of
                // the same name; the repeat choice goes into cycleDateId below.
                cycleId = MyApplication.getInstance().two?.id
                fatherTid = this@ActivityAddChildTaskPage.fatherTid
                title = binding.ataTaskTitle.text.toString().trim()
                originatorId = this@ActivityAddChildTaskPage.originatorId
                taskCollaboratorDtoList = collaboratorList
                // Times are converted by DateTimeUtils.conversion2Min, and unset times are sent as
                // null.
                startDate = startTime?.let { DateTimeUtils.conversion2Min(it) }
                endDate = endTime?.let { DateTimeUtils.conversion2Min(it) }
                // Sharing and status are always sent as the fixed values 0 and 1.
                isShare = 0
                status = 1
                information = this@ActivityAddChildTaskPage.information
                cycleDateId = this@ActivityAddChildTaskPage.cycleId
                remindDateId = this@ActivityAddChildTaskPage.remindId
                priorityId = levelPriority?.id
                labelList = this@ActivityAddChildTaskPage.labelList
            }

        val taskFieldValue = mutableListOf<FieldValueListModel>()
        // One value per displayed field that has an attribute. A single choice sends its first
        // choice's value, a multiple choice joins all values with commas (choices "a" and "b" give
        // "a,b"), a file field sends its attachment list as JSON, and anything else sends
        // contentValue.
        fieldList.filter { it.fieldAttribute != null }.forEach {
            val value =
                FieldValueListModel().apply {
                    fieldId = it.id
                    fieldAttribute = it.fieldAttribute
                    this.value = when (it.fieldAttribute) {
                        "singleChoice" -> it.choiceList.firstOrNull()?.value
                        "multipleChoice" -> {
                            // No choices gives null, so the field is then left out by the null
                            // check below.
                            if (it.choiceList.size == 0) {
                                null
                            } else {
                                it.choiceList.joinToString(",") { item ->
                                    item.value!!
                                }
                            }
                        }

                        "file" -> Gson().toJson(it.fileList)
                        else -> {
                            it.contentValue
                        }
                    }
                }
            // Only non-null values are sent. A file field is always included, because Gson turns
            // an empty list into "[]".
            if (value.value != null) {
                taskFieldValue.add(value)
            }
        }
        addTaskRequestModel.fieldValueList = taskFieldValue
        taskVM.addTask(addTaskRequestModel)
    }

    private fun initClick() {
        binding.llAtaPrincipalName.setOnClickListener(this)
        binding.llAtaCollaboratorNum.setOnClickListener(this)
        binding.ataStartTime.setOnClickListener(this)
        binding.ataEndTime.setOnClickListener(this)
        binding.llRemindInfo.setOnClickListener(this)
        binding.llRepeat.setOnClickListener(this)
        binding.showMore.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.done.setOnClickListener(this)
        // position indexes fieldList; childPosition indexes the clicked attachment inside that
        // field's fileList.
        fieldAdapter.setOnViewClickListener(object : TaskFieldAdapter.OnViewClickListener {
            override fun onViewClick(position: Int, childPosition: Int, view: View) {
                when (view.id) {
                    R.id.annex_pic, R.id.annex_name -> {
                        // Preview always opens the field's first attachment, whatever
                        // childPosition says.
                        selectedAnnex = fieldList[position].fileList[0]
                        go2Preview(selectedAnnex)
                    }

                    R.id.delete_file -> {
                        // Removes the attachment at childPosition and redraws the list.
                        fieldList[position].fileList.removeAt(childPosition)
                        fieldAdapter.setList(fieldList)
                    }

                    R.id.show_more_file -> {
                        val dialog =
                            TaskFileListDialog.newInstance(fieldList[position].fileList).apply {
                                callBack = {
                                    fieldList[position].fileList.clear()
                                    fieldList[position].fileList.addAll(it)
                                    fieldAdapter.setList(fieldList)
                                }
                            }
                        dialog.show(supportFragmentManager)
                    }

                    else -> {
                        // Dispatches on fieldAttribute first, and each handled attribute returns.
                        // Only fields with a null attribute reach the fieldType dispatch below.
                        when (fieldList[position].fieldAttribute) {
                            "file" -> {
                                // The position is stored before the picker starts, so the upload
                                // result from the annexInfo observer lands on this field.
                                fieldPosition = position
                                cameraPermission()
                                return
                            }

                            "singleChoice" -> {
                                // Passes all options and the current selection as JSON. The final
                                // false asks for a single choice; the multipleChoice branch passes
                                // true.
                                val json =
                                    Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceData = Gson().toJson(fieldList[position].choiceList)
                                TaskFieldChoiceDialog.newInstance(json, choiceData ?: "", false)
                                    .apply {
                                        callback = {
                                            fieldList[position].choiceList = it.toMutableList()
                                            fieldAdapter.setList(fieldList)
                                        }
                                        show(supportFragmentManager)
                                    }
                                return
                            }

                            "multipleChoice" -> {
                                val json =
                                    Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceData = Gson().toJson(fieldList[position].choiceList)
                                TaskFieldChoiceDialog.newInstance(json, choiceData ?: "", true)
                                    .apply {
                                        callback = {
                                            fieldList[position].choiceList = it.toMutableList()
                                            fieldAdapter.setList(fieldList)
                                        }
                                        show(supportFragmentManager)
                                    }
                                return
                            }

                            "date" -> {
                                // Opens the calendar with no bounds, so any date is accepted for a
                                // custom date field.
                                CustomCalendar.newInstance(true, null, null).apply {
                                    callback = {
                                        // A cleared date resets contentValue to null. Otherwise
                                        // the picked time is stored as formatted by conversion2Min.
                                        fieldList[position].contentValue =
                                            it?.let { it1 -> DateTimeUtils.conversion2Min(it1) }
                                        fieldAdapter.setList(fieldList)
                                    }
                                    show(supportFragmentManager)
                                }
                                return
                            }

                            "number" -> {
                                // Edits the number as text, passing the field name, the current
                                // value and 20; the generic text branch below passes 150 instead.
                                editDescriptionDialog =
                                    EditDescriptionDialog.newInstance(
                                        fieldList[position].name ?: "",
                                        fieldList[position].contentValue ?: "", 20
                                    ).apply {
                                        setCallback {
                                            fieldList[position].contentValue = it
                                            fieldAdapter.setList(fieldList)
                                        }
                                        show(supportFragmentManager)
                                    }
                                return
                            }

                            // fields without an attribute are handled by their type below
                            null -> Unit

                            else -> {
                                editDescriptionDialog = EditDescriptionDialog.newInstance(
                                    fieldList[position].name ?: "",
                                    fieldList[position].contentValue ?: "", 150
                                ).apply {
                                    setCallback {
                                        fieldList[position].contentValue = it
                                        fieldAdapter.setList(fieldList)
                                    }
                                    show(supportFragmentManager)
                                }
                                return
                            }
                        }

                        // Built-in fields that have no attribute. Here the chosen value is also
                        // kept in activity state, which is what commitTask validates and sends.
                        when (fieldList[position].fieldType) {
                            "priority" -> {
                                // Menu labels come from each priority's value and colors from
                                // Color.parseColor of its colour. The index returned by the
                                // callback selects the same dictionary entry for the field and for
                                // levelPriority.
                                CustomMutiMenusDialog.newInstance(
                                    taskFieldDictionary?.priorityDictionaryList?.map {
                                        it.value!!
                                    }?.toTypedArray()!!, -1, null,
                                    taskFieldDictionary?.priorityDictionaryList?.map {
                                        Color.parseColor(
                                            it.colour!!
                                        )
                                    }
                                ).apply {
                                    callback = {
                                        fieldList[position].priorityModel =
                                            taskFieldDictionary?.priorityDictionaryList?.get(it)
                                        levelPriority = fieldList[position].priorityModel
                                        fieldAdapter.setList(fieldList)
                                    }
                                    show(supportFragmentManager)
                                }
                            }

                            "tag" -> {
                                // The chosen labels replace labelList, which commitTask sends; the
                                // adapter is only refreshed.
                                LabelChoiceDialog.newInstance(
                                    taskFieldDictionary?.labelDictionaryList.orEmpty(), labelList
                                ).apply {
                                    callback = {
                                        labelList = it.toMutableList()
                                        fieldAdapter.setList(fieldList)
                                    }
                                    show(supportFragmentManager)
                                }
                            }

                            "note" -> {
                                // The note is stored both in information, for the request, and on
                                // the field, for display.
                                EditHtmlBoxDialog.newInstance("描述", information ?: "", true)
                                    .apply {
                                        callback = {
                                            information = it
                                            fieldList[position].contentValue = it
                                            fieldAdapter.setList(fieldList)
                                        }
                                        show(supportFragmentManager)
                                    }
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * After storage permission is granted, starts FilePicker for up to 9 files of the listed
     * types. Its result comes back to onActivityResult under request code 34.
     */
    fun cameraPermission() {
        PermissionUtils().requestStoragePermission(this) {
            FilePicker.from(this).chooseForMimeType().setMaxCount(9)
                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                .requestCode(34).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the title field focus every time the screen resumes.
        binding.ataTaskTitle.requestFocus()
    }

    /**
     * A null argument changes nothing. Otherwise the EmployeeItem JSON rebuilds both collaborator
     * lists and the avatar row, and the prompt text is shown only when the list is empty.
     */
    private fun showCharges(memInfo: String?) {
        if (memInfo != null) {
            chargeUserId.clear()
            collaboratorList.clear()
            val list: List<EmployeeItem> = Gson().fromJson(memInfo)
            binding.ivCollaboratorHeads.initDatas(list.map { it.avatar.toString() }
                .toMutableList())
            val size = list.size
            for (i in 0 until size) {
                chargeUserId.add(list[i].id)
                collaboratorList.add(AddCollaboratorDtoModel().apply {
                    userId = list[i].id
                    name = list[i].name
                })
            }
            binding.tvCollaborator.text =
                if (chargeUserId.isNotEmpty()) "" else resources.getString(R.string.add_please)
        }
    }

    /**
     * null clears the principal and restores the prompt hint. Otherwise only the first employee in
     * the list becomes the principal.
     */
    private fun showPrincipal(memInfo: String?) {
        if (memInfo == null) {
            binding.ataPrincipalHeadImg.visibility = View.GONE
            binding.ataPrincipalName.text = null
            binding.ataPrincipalName.hint = resources.getString(R.string.add_please)
            originatorId = ""
        } else {
            val list: List<EmployeeItem> = Gson().fromJson(memInfo)
            binding.ataPrincipalHeadImg.load(list[0].avatar)
            binding.ataPrincipalHeadImg.visibility = View.VISIBLE
            binding.ataPrincipalName.text = list[0].name
            binding.ataPrincipalName.hint = ""
            originatorId = list[0].id
        }
    }

    /**
     * Files picked under request code 34 are passed to TaskVM.uploadFile. The uploaded attachments
     * arrive later through the annexInfo observer; a cancelled pick or missing data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 34) {
            data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                ?.let {
                    taskVM.uploadFile(it)
                }
        }
    }

    /**
     * Values 1 to 6 index task_repeat at cycleType - 1 (3 gives index 2), 7 shows the
     * custom-repeat text, and any other value shows the unset text.
     */
    private fun showCycleType(cycleType: Int) {
        when (cycleType) {
            in 1..6 -> {
                binding.ataRepeatType.text =
                    resources.getStringArray(R.array.task_repeat)[cycleType - 1]
            }

            7 -> binding.ataRepeatType.text = getString(R.string.define_repeat)
            else -> binding.ataRepeatType.text = getString(R.string.unsettle)
        }
    }

    /**
     * Does nothing for null. Images open PreviewPictureActivity. Listed document types with a
     * download URL ask TaskVM for a preview URL, which the previewUrl observer then opens in
     * WebActivity. Any other type opens PreviewUnsupportedActivity.
     */
    private fun go2Preview(annexInfo: AnnexInfoModel?) {
        annexInfo?.let {
            when (annexInfo.mimeType) {
                "jpg", "png", "jpeg" -> {
                    val intent = Intent(this, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(annexInfo))
                    startActivity(intent)
                }

                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    annexInfo.downloadUrl?.let {
                        taskVM.getPreviewFile(it)
                    }
                }

                else -> {
                    val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(annexInfo))
                    startActivity(intent)
                }
            }
        }

    }

}
