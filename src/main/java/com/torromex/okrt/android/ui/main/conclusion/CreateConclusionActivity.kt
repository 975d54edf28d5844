/*
 * Lets the user create or edit a summary built from a server template, in one of two layouts: when
 * the loaded template's id is "1" a rich-text editor holds the body, otherwise a RecyclerView
 * lists typed custom fields. onCreate asks ConclusionVM for either the template alone or an
 * existing record, and the observers in initObserver fill the screen through initView once data
 * arrives. Taps in the field adapter open dialogs whose callbacks edit fieldList in place and
 * redraw that row. saveConclusion packs the title, field values, receivers and a screenshot of the
 * content into one request. A ten-second CountDownTimer reruns it with status 0 after edits, and
 * the done button validates before saving with status 1.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCreateConclusionBinding
import com.torromex.okrt.android.pojo.AddConclusionModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionFieldValueListModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.pojo.ExtendSolutionArrayModel
import com.torromex.okrt.android.pojo.ExtendValueArrayModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.ReceiverUserList
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.ConclusionFieldAdapter
import com.torromex.okrt.android.ui.adapter.HeadImageAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.AddConclusionReceiverDialog
import com.torromex.okrt.android.ui.dialog.ConclusionFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportOkrDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportProgressHisDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportProjectDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportTaskDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.SelectTextColorBgDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.okr.KrDetailsActivity
import com.torromex.okrt.android.ui.schedule.CreateScheduleActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.BitmapUtil
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.PopupWindowUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.view.SanJiaoView
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.torromex.okrt.android.view.richeditor.RichUtils
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.ess.filepicker.util.ConvertUtils
import com.google.gson.Gson

import java.util.Calendar

/**
 * Holds all editing state as activity fields. Dialog callbacks, activity results and ViewModel
 * observers reach it through the enclosing instance, so indices recorded before an asynchronous
 * call are read back when its result arrives.
 */
class CreateConclusionActivity : BaseActivity() {
    /**
     * Attachment last tapped for preview. For documents, go2Preview only requests a preview URL;
     * the previewUrl observer later writes that URL into this object and opens it, so it must
     * still point at the tapped attachment when the reply comes.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    val conclusionVM by lazy { ViewModelProvider(this).get(ConclusionVM::class.java) }
    private lateinit var binding: ActivityCreateConclusionBinding
    private lateinit var richEditor: RichEditor
    private lateinit var rv_fields: RecyclerView
    /**
     * Registered in onCreate before the activity is started; its callback adds the returned
     * schedule at the indices the add-schedule tap stored in adapterPosition, okrPosition and
     * krPosition.
     */
    private lateinit var startScheduleActivity: ActivityResultLauncher<Intent>

    /**
     * Blank or missing means a new record. After an autosave, the saveModel observer replaces it
     * with the returned record's id, so the next save sends that id instead.
     */
    var conclusionId: String? = null
    /**
     * Filled by the mouldDetailsModel observer. Handlers check isInitialized first because taps
     * can arrive before it loads, and its id picks between the rich-editor layout ("1") and the
     * field layout (anything else).
     */
    lateinit var conclusionModel: ConclusionMouldDetailsModel
    /**
     * Set only when existing record details arrive or when an autosave returns a model.
     * showEnsureDialog and initView use whether it is initialized to tell an existing record from
     * a new one.
     */
    lateinit var detailModel: ConclusionDetailsModel  //日志接口数据
    val viewFace by lazy { View.inflate(this, R.layout.item_popup_typeface, null) }
    val viewStyle by lazy { View.inflate(this, R.layout.item_popup_style, null) }
    val fieldAdapter by lazy { ConclusionFieldAdapter() }
    /**
     * Fields being edited, indexed by the adapter's topPosition. It is reassigned to
     * fieldAdapter.data in initView and again before validation, so index lookups use the list the
     * adapter displays.
     */
    var fieldList: MutableList<CustomFieldsInfoArray> = mutableListOf()
    val adapter by lazy { HeadImageAdapter() }
    /**
     * Avatar URLs shown in the receiver strip; filled only by initView, while the receiver dialog
     * passes its avatars straight to the adapter.
     */
    val userHeadList = mutableListOf<String>()
    /**
     * Receivers sent with every save; the done button refuses to save while it is empty, and the
     * receiver dialog replaces its whole content.
     */
    val userIdList = mutableListOf<ReceiverUserList>()
    /**
     * Read once when the activity is constructed; only its name is used, to build the default
     * title in field mode.
     */
    var userinfo = MyApplication.getInstance().userPojo?.userInfo

    var mouldId = ""
    /**
     * Index of the picture or file field that started the current pick. The annexInfos observer
     * appends uploaded files to this field in field mode, so it has to hold a valid index whenever
     * an upload finishes there.
     */
    var fieldPosition = -1
    /**
     * True from the timer's first tick until onFinish. Callers check it so that edits during a
     * running countdown don't restart the timer; a burst of edits is therefore saved ten seconds
     * after its first edit, not its last.
     */
    var isCountStart = false
    private var isKeyBoardShow = false

    //    内容层面的变量
    var textCol = -1
    /**
     * Last text and background colours chosen, -1 before any choice; both are handed back to
     * SelectTextColorBgDialog every time it is opened.
     */
    var textBg = -1

    //    计划进度
    var adapterPosition = -1
    /**
     * Together with adapterPosition, krPosition and deletePosi, these copy the four adapter
     * indices at the moment a schedule is added or deleted. The activity result and the deleteSucc
     * observer arrive later and read them to find the list to change, so a newer schedule tap
     * overwrites the target of any pending one.
     */
    var okrPosition = -1
    var krPosition = -1
    var deletePosi = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityCreateConclusionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // conclusionId may stay null; mouldId falls back to an empty string when the extra is
        // missing.
        conclusionId = intent.getStringExtra("conclusionId")
        mouldId = intent.getStringExtra("mouldId") ?: ""

        richEditor = findViewById(R.id.cca_webView)
        rv_fields = findViewById(R.id.rv_fields)
        // The editor background is set here, and later setEditorBackgroundColor in initClick sets
        // the editor's own colour separately.
        richEditor.background = ContextCompat.getDrawable(this, R.color.white)
        binding.ccaReceiverUsers.adapter = adapter
        // With no receivers the strip shows a single add icon instead of an empty list.
        adapter.setEmptyView(ImageView(this).apply { setImageResource(R.drawable.ic_default_add) })
        rv_fields.adapter = fieldAdapter
        startScheduleActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The returned schedule arrives as JSON in the "dateInfo" extra and is parsed with
                // Gson. When krPosition is not -1 it is appended to that key result's
                // scheduleList; otherwise it goes to the objective's list. A cancelled screen or a
                // missing Intent changes nothing.
                it?.run {
                    if (data != null && RESULT_OK == resultCode) {
                        if (krPosition != -1) {
                            fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(
                                krPosition
                            )?.scheduleList?.add(
                                Gson().fromJson(
                                    data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                        } else {
                            // The objective's schedule list is replaced with a new mutable list
                            // when it is null or empty, so the cast-and-add that follows has a
                            // list to write to.
                            if (fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.scheduleList.isNullOrEmpty()) {
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.scheduleList =
                                    mutableListOf()
                            }
                            (fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.scheduleList as MutableList<ScheduleInfoModel>?)?.add(
                                Gson().fromJson(
                                    data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                        }
                        // The adapter is notified by field index, so the whole field row redraws,
                        // including every objective and key result inside it.
                        fieldAdapter.notifyItemChanged(adapterPosition)
                    }
                }

            }

        // Observers and listeners are set up before the load starts, so the template's arrival can
        // call initView and early taps find conclusionModel still unset and return.
        initObserver()
        initClick()
        // With a blank conclusionId only the template is requested, by mouldId; otherwise the
        // existing record is requested with both ids.
        if (TextUtils.isEmpty(conclusionId)) {
            conclusionVM.getConclusionModuleDetails(conclusionId, mouldId)
        } else {
            conclusionVM.getConclusionDetails(conclusionId!!, mouldId)
        }
    }

    //弹出终止或者保存提示框
    fun showEnsureDialog() {
        // An existing record, whether loaded or already autosaved, is saved with status 0 and the
        // activity finishes without asking. A new one asks first: confirming saves and finishes,
        // cancelling finishes without saving.
        if (::detailModel.isInitialized) {
            //已经创建
            saveConclusion(0, true)
        } else {
            var meetingSkipOverDialog = MeetingSkipOverDialog.newInstance("是否保存草稿？", "")
            meetingSkipOverDialog.sureCallback = {
                saveConclusion(0, true)
            }
            meetingSkipOverDialog.cancelCallBack = { finish() }
            meetingSkipOverDialog.show(supportFragmentManager)
        }
    }
    /**
     * Called once from onCreate; wires the back and done buttons, adapter row taps, the receiver
     * picker, the editor toolbar, and the focus and keyboard listeners.
     */
    private fun initClick() {
        // Back leaves at once when there is nothing worth keeping. Otherwise it goes through
        // showEnsureDialog so content is either saved or dropped on purpose.
        binding.black.setOnClickListener {
            if (!::conclusionModel.isInitialized) {
                finish()
                return@setOnClickListener
            } else {
                if (conclusionModel.id == "1") {
                    // In rich mode a blank title finishes immediately, even when the editor holds
                    // text.
                    if (TextUtils.isEmpty(binding.etTitle.text.toString())) {
                        finish()
                    } else {
                        // Rich mode counts as having content when the HTML is non-empty and either
                        // its plain text differs from the fixed prompt string or it contains at
                        // least one image. For example, only the prompt text and no image still
                        // finishes directly.
                        if (!RichUtils.isEmpty(richEditor.html)) {
                            if (RichUtils.returnOnlyText(richEditor.html) != "在这里输入正文内容" || RichUtils.returnImageUrlsFromHtml(
                                    richEditor.html
                                ).size != 0
                            ) {
                                showEnsureDialog()
                                return@setOnClickListener
                            }
                        }
                        finish()
                    }
                } else {
                    // In field mode a blank title also finishes without asking, whatever the
                    // fields hold.
                    if (TextUtils.isEmpty(binding.tvTitle.text.toString().trim())) {
                        finish()
                        return@setOnClickListener
                    }
                    // isEmpty ends true when any field holds a choice, a file, a task, an OKR or a
                    // non-empty contentValue. The when has only an else branch, so every
                    // fieldAttribute gets the same test.
                    var isEmpty = false
                    fieldList = fieldAdapter.data
                    fieldList.forEach {
                        when (it.fieldAttribute) {

                            else -> {
                                if (it.choiceList.isNotEmpty() || it.fileList.isNotEmpty() || it.taskList.isNotEmpty() || it.okrList.isNotEmpty() || !TextUtils.isEmpty(
                                        it.contentValue
                                    )
                                ) {
                                    isEmpty = true
                                }
                            }
                        }
                    }
                    if (isEmpty) {
                        showEnsureDialog()
                    } else {
                        finish()
                    }
                }
            }
        }
        binding.done.setOnClickListener {
            // Nothing happens until the template has loaded.
            if (!::conclusionModel.isInitialized) return@setOnClickListener
            if (conclusionModel.id == "1") {
                // Rich mode checks the title, then the body content with the same rule as the back
                // button, then receivers; the first failure shows a message and nothing is saved.
                if (TextUtils.isEmpty(binding.etTitle.text.toString().trim())) {
                    showToast("请填写小结标题")
                } else {
                    if (!RichUtils.isEmpty(richEditor.html)) {
                        if (RichUtils.returnOnlyText(richEditor.html) != "在这里输入正文内容" || RichUtils.returnImageUrlsFromHtml(
                                richEditor.html
                            ).size != 0
                        ) {
                            if (userIdList.isNotEmpty()) {
                                saveConclusion(1, true)
                            } else {
                                showToastCenter("请选择接收人")
                            }
                        } else {
                            showToast("请输入小结内容")
                        }
                    } else {
                        showToast("请输入小结内容")
                    }
                }
            } else {
                if (TextUtils.isEmpty(binding.tvTitle.text.toString().trim())) {
                    showToast("请填写小结标题")
                } else {
                    // Field mode first requires that some field holds anything at all; if every
                    // field is untouched a message is shown instead of running the required-field
                    // checks.
                    var isEmpty = false
                    fieldList = fieldAdapter.data
                    fieldList.forEach {
                        when (it.fieldAttribute) {

                            else -> {
                                if (it.choiceList.isNotEmpty() || it.fileList.isNotEmpty() || it.taskList.isNotEmpty() || it.okrList.isNotEmpty() || !TextUtils.isEmpty(
                                        it.contentValue
                                    )
                                ) {
                                    isEmpty = true
                                }
                            }
                        }
                    }
                    if (!isEmpty) {
                        showToastCenter("未做任何修改")
                    } else {
                        // Required checks run in list order. A field whose required is 0 must have
                        // a non-empty list or value for its attribute. The first failing field
                        // shows its message, and return@setOnClickListener ends the whole handler,
                        // so no save happens.
                        fieldList.forEach {
                            if (it.fieldAttribute == "picture") {
                                if (it.required == 0) {
                                    if (it.fileList.isEmpty()) {
                                        showToastCenter("${it.name}是必选项")
                                        return@setOnClickListener
                                    }
                                }
                            } else if (it.fieldAttribute == "file") {
                                if (it.required == 0) {
                                    if (it.fileList.isEmpty()) {
                                        showToastCenter("${it.name}是必选项")
                                        return@setOnClickListener
                                    }
                                }
                            } else if (it.fieldAttribute == "okrt") {
                                if (it.required == 0) {
                                    if (it.okrList.isEmpty()) {
                                        showToastCenter("OKR是必选项")
                                        return@setOnClickListener
                                    }
                                }
                                Log.e("extendArray", "===${it.extendArray}")
                                val okrList = it.okrList
                                // For okrt fields, each extendArray entry with required equal to 1
                                // adds a rule: businessType 1 needs objExpend on every imported
                                // objective, and any other type needs krExpend on every key result
                                // of every objective. With two objectives holding three key
                                // results in total, all three are checked, and one empty krExpend
                                // blocks saving.
                                it.extendArray?.filter { it.required == 1 }?.forEach {
                                    if (it.businessType == 1) {
                                        okrList.forEach {
                                            if (TextUtils.isEmpty(it.objExpend)) {
                                                showToastCenter("目标工作说明是必填项")
                                                return@setOnClickListener
                                            }
                                        }
                                    } else {
                                        val krList = mutableListOf<KeyresultsPojo>()
                                        // map is used only to flatten every objective's
                                        // keyresultsList into krList; its own result is ignored.
                                        okrList.map {
                                            krList.addAll(it.keyresultsList)
                                        }
                                        krList.forEach {
                                            if (it.krExpend.isNullOrEmpty()) {
                                                showToastCenter("KR工作说明是必填项")
                                                return@setOnClickListener
                                            }
                                        }
                                    }
                                }
                            } else if (it.fieldAttribute == "task") {
                                if (it.required == 0) {
                                    if (it.taskList.isEmpty()) {
                                        showToastCenter("${it.name}是必选项")
                                        return@setOnClickListener
                                    }
                                }
                            } else if (it.fieldAttribute == "multipleChoice") {
                                if (it.required == 0) {
                                    if (it.choiceList.isEmpty()) {
                                        showToastCenter("${it.name}是必选项")
                                        return@setOnClickListener
                                    }
                                }
                            } else {
                                if (it.required == 0) {
                                    if (it.contentValue.isNullOrEmpty()) {
                                        showToastCenter(it.name + "是必选项")
                                        return@setOnClickListener
                                    }
                                }
                            }
                        }

                        // isEmpty is always true here because the false case was handled above.
                        // Receivers are the last requirement before saving with status 1 and
                        // finishing.
                        if (isEmpty) {
                            if (userIdList.isNotEmpty()) {
                                saveConclusion(1, true)
                            } else {
                                showToastCenter("请选择接收人")
                            }
                        }
                    }
                }
            }
        }
        fieldAdapter.setOnViewClickListener(object : ConclusionFieldAdapter.OnViewClickListener {
            // topPosition is the field; parentPosition is an item in that field's file, OKR or
            // task list; childPosition is a key result or an objective-level item; grandPosition
            // is an item inside a key result's lists, or -1 when the tap is above that level.
            override fun onViewClick(
                topPosition: Int,
                parentPosition: Int,
                childPosition: Int,
                grandPosition: Int,
                view: View
            ) {
            when (view.id) {
                //删除图片
                R.id.delete_pic, R.id.delete_file -> {
                    // Pictures and files share fileList, so both delete buttons remove the item at
                    // parentPosition and redraw the field.
                    fieldList[topPosition].fileList.removeAt(parentPosition)
                    fieldAdapter.notifyItemChanged(topPosition)
                }
                //查看附件图片预览
                R.id.annex_pic, R.id.annex_name -> {
                    // Kept in selectedAnnex because document previews complete later, in the
                    // previewUrl observer.
                    selectedAnnex = fieldList[topPosition].fileList[parentPosition]
                    go2Preview(selectedAnnex)
                }
                //选择OKR展示项
                R.id.wb_content, R.id.wb_obj_score, R.id.wb_progress, R.id.wb_kr_count, R.id.wb_index -> {
                    // The menu comes from a string array resource; the dialog's result replaces
                    // that objective's showArray, and the row is redrawn.
                    val menus = resources.getStringArray(R.array.conclusion_okr_menu)
                    val customMutiMenusDialog = CustomMutiMenusDialog.newInstance(menus, -1)
                    customMutiMenusDialog.callback = { value ->
                        fieldList[topPosition].okrList[parentPosition].showArray = value
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    customMutiMenusDialog.show(supportFragmentManager)
                }
                R.id.delete_project -> {
                    // grandPosition set means the project sits under a key result; otherwise
                    // childPosition indexes the objective's own project list.
                    if (grandPosition != -1) {
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].projectList.removeAt(
                            grandPosition
                        )
                    } else {
                        fieldList[topPosition].okrList.getOrNull(parentPosition)?.projectList?.removeAt(
                            childPosition
                        )
                    }
                    fieldAdapter.notifyItemChanged(topPosition)
                }
                // The dialog receives the key result itself; its result text overwrites krExpend,
                // the same field the KR explanation editor below writes.
                R.id.tv_kr_import_explain -> {
                    //导入进度改变说明
                    val explainDialog = ConclusionImportProgressHisDialog.newInstance(
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition]
                    )
                    explainDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].krExpend =
                            content?.toString()
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    explainDialog.show(supportFragmentManager)
                }
                // The objective and KR text editors below all follow one pattern: open
                // EditHtmlBoxDialog on the current value, or an empty string when missing, and
                // write the result back. saveConclusion later turns these values into
                // extendValueArray entries.
                R.id.ll_obj_explain, R.id.tv_obj_explain -> {
                    //编辑目标工作说明
                    val editExplainDialog = EditHtmlBoxDialog.newInstance(
                        "编辑目标工作说明", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.objExpend
                            ?: "", true
                    )
                    editExplainDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].objExpend = content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editExplainDialog.show(supportFragmentManager)
                }
                R.id.ll_obj_problem, R.id.tv_obj_problem -> {
                    //编辑目标工作遇到的问题
                    val editProblemDialog = EditHtmlBoxDialog.newInstance(
                        "编辑目标遇到的问题", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.objProblem
                            ?: "", true
                    )
                    editProblemDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].objProblem = content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editProblemDialog.show(supportFragmentManager)
                }
                R.id.ll_obj_plan_explain, R.id.tv_obj_plan_explain -> {
                    //编辑目标计划说明
                    val editProblemDialog = EditHtmlBoxDialog.newInstance(
                        "编辑目标计划说明", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.planContent
                            ?: "", true
                    )
                    editProblemDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].planContent = content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editProblemDialog.show(supportFragmentManager)
                }
                R.id.iv_delete_obj_plan_explain -> {
                    // Setting planContent to null drops the matching type-1 solution from the next
                    // save, since saveConclusion adds it only when non-empty.
                    fieldList[topPosition].okrList.getOrNull(parentPosition)?.planContent = null
                    fieldAdapter.notifyItemChanged(topPosition)
                }
                R.id.ll_kr_explain, R.id.tv_kr_explain -> {
                    //编辑KR工作说明
                    val editProblemDialog = EditHtmlBoxDialog.newInstance(
                        "编辑KR工作说明", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.keyresultsList?.getOrNull(
                            childPosition
                        )?.krExpend ?: "", true
                    )
                    editProblemDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].krExpend =
                            content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editProblemDialog.show(supportFragmentManager)
                }
                R.id.ll_kr_problem, R.id.tv_kr_problem -> {
                    //编辑KR遇到的问题
                    val editProblemDialog = EditHtmlBoxDialog.newInstance(
                        "编辑KR遇到的问题", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.keyresultsList?.getOrNull(
                            childPosition
                        )?.krProblem ?: "", true
                    )
                    editProblemDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].krProblem =
                            content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editProblemDialog.show(supportFragmentManager)
                }
                R.id.ll_kr_plan_explain, R.id.tv_kr_plan_explain -> {
                    //编辑KR计划说明
                    val editProblemDialog = EditHtmlBoxDialog.newInstance(
                        "编辑KR计划说明", fieldList[topPosition].okrList.getOrNull(
                            parentPosition
                        )?.keyresultsList?.getOrNull(
                            childPosition
                        )?.planContent ?: "", true
                    )
                    editProblemDialog.callback = { content ->
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].planContent =
                            content
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    editProblemDialog.show(supportFragmentManager)
                }
                R.id.iv_delete_kr_plan_explain -> {
                    // Uses getOrNull throughout, so a stale index clears nothing rather than
                    // throwing.
                    fieldList[topPosition].okrList.getOrNull(
                        parentPosition
                    )?.keyresultsList?.getOrNull(childPosition)?.planContent = null
                    fieldAdapter.notifyItemChanged(topPosition)
                }
                R.id.tv_obj_add_project, R.id.tv_kr_add_project -> {
                    //添加项目
                    val importDialog = ConclusionImportProjectDialog.newInstance()
                    importDialog.callback = { any ->
                        if (view.id == R.id.tv_kr_add_project) {
                            fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].projectList.add(
                                Gson().fromJson(
                                    Gson().toJson(any),
                                    MyProjectList::class.java
                                )
                            )
                        } else {
                            // The objective's project list is replaced with a new mutable list
                            // when null or empty, so the following add has a list to write to.
                            if (fieldList[topPosition].okrList[parentPosition].projectList.isNullOrEmpty()) {
                                fieldList[topPosition].okrList[parentPosition].projectList =
                                    mutableListOf()
                            }
                            fieldList[topPosition].okrList.getOrNull(parentPosition)?.projectList?.add(
                                Gson().fromJson(
                                    Gson().toJson(any),
                                    MyProjectList::class.java
                                )
                            )
                        }
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    importDialog.show(supportFragmentManager)
                }
                R.id.project_item -> {
                    //项目详情
                    var data: MyProjectList? = null
                    // grandPosition set selects a key-result project; otherwise childPosition
                    // selects an objective project.
                    if (grandPosition != -1) {
                        data =
                            fieldList[topPosition].okrList.getOrNull(parentPosition)?.keyresultsList?.getOrNull(
                                childPosition
                            )?.projectList?.getOrNull(grandPosition)
                    } else {
                        data = fieldList[topPosition].okrList.getOrNull(parentPosition)?.projectList?.getOrNull(childPosition)
                    }
                    // A missing project returns from onViewClick itself, so nothing opens.
                    if (data == null) return
                    Intent(this@CreateConclusionActivity, ProjectDetailActivityV2::class.java).apply {
                        putExtra("index", data!!.defaultView)
                        putExtra("projectId", data!!.id)
                        startActivity(this)
                    }
                }
                R.id.tv_obj_add_task, R.id.tv_kr_add_task -> {
                    //添加任务
                    val dialog = ConclusionImportTaskDialog.newInstance()
                    dialog.callback = { any ->
                        if (view.id == R.id.tv_kr_add_task) {
                            fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].taskList.add(
                                Gson().fromJson(
                                    Gson().toJson(any),
                                    TaskInfoModel::class.java
                                )
                            )
                        } else {
                            // A null or empty objective task list is replaced before the
                            // cast-and-add below.
                            if (fieldList[topPosition].okrList[parentPosition].taskList.isNullOrEmpty()) {
                                fieldList[topPosition].okrList[parentPosition].taskList =
                                    mutableListOf()
                            }
                            (fieldList[topPosition].okrList.getOrNull(parentPosition)?.taskList as MutableList<TaskInfoModel>?)?.add(
                                Gson().fromJson(
                                    Gson().toJson(any),
                                    TaskInfoModel::class.java
                                )
                            )
                        }
                        fieldAdapter.notifyItemChanged(topPosition)
                    }
                    dialog.show(supportFragmentManager)
                }
                R.id.conclusion_task_item -> {
                    //任务详情
                    var data: TaskInfoModel? = null
                    // Three levels: grandPosition set means a key-result task, only childPosition
                    // set means an objective task, and neither means a task in the field's own
                    // taskList indexed by parentPosition.
                    if (grandPosition != -1) {
                        data =
                            fieldList.getOrNull(topPosition)?.okrList?.getOrNull(parentPosition)?.keyresultsList?.getOrNull(
                                childPosition
                            )?.taskList?.getOrNull(grandPosition)
                    } else if (childPosition != -1) {
                        data =
                            fieldList.getOrNull(topPosition)?.okrList?.getOrNull(parentPosition)?.taskList?.getOrNull(
                                childPosition
                            )
                    } else {
                        data = fieldList.getOrNull(topPosition)?.taskList?.getOrNull(parentPosition)
                    }
                    if (data == null) return
                    startActivity(Intent().apply {
                        // A task with a fatherTaskTitle opens the child-task screen; any other
                        // opens the plain task screen. Both receive the id as "TaskId".
                        if (data?.fatherTaskTitle.isNullOrEmpty()) setClass(
                            this@CreateConclusionActivity, TaskDetailsActivity::class.java
                        ) else setClass(
                            this@CreateConclusionActivity, ActivityChildTaskDetails::class.java
                        )
                        putExtra("TaskId", data?.id)
                    })
                }
                R.id.delete_task -> {
                    // Uses the same three-level choice as the task-detail branch, so the removed
                    // item is the one that was shown.
                    if (grandPosition != -1) {
                        //计划删除子任务
                        fieldList[topPosition].okrList[parentPosition].keyresultsList[childPosition].taskList.removeAt(
                            grandPosition
                        )
                    } else if (childPosition != -1) {
                        //删除任务
                        (fieldList[topPosition].okrList.getOrNull(parentPosition)?.taskList as MutableList<TaskInfoModel>?)?.removeAt(
                            childPosition
                        )
                    } else {
                        //删除任务
                        fieldList[topPosition].taskList.removeAt(parentPosition)
                    }

                    fieldAdapter.notifyItemChanged(topPosition)
                }
                //日程
                R.id.tv_obj_add_schedule, R.id.tv_kr_add_schedule -> {
                    // The four indices are saved before launching because the result callback runs
                    // later and has no other way to know where to add the schedule.
                    adapterPosition = topPosition
                    okrPosition = parentPosition
                    krPosition = childPosition
                    deletePosi = grandPosition
                    startScheduleActivity.launch(
                        Intent(
                            this@CreateConclusionActivity, CreateScheduleActivity::class.java
                        ).apply {
                            // Passes the current time in milliseconds as the "dataInfo" extra.
                            putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        })
                }
                R.id.delete_schedule -> {
                    // Indices are stored here as well, because deleteSucc removes the item only
                    // after the server replies.
                    adapterPosition = topPosition
                    okrPosition = parentPosition
                    krPosition = childPosition
                    deletePosi = grandPosition
                    // grandPosition set selects a key-result schedule; otherwise childPosition
                    // indexes the objective's schedules, matching how deleteSucc removes it later.
                    // get() is used, so the index must exist in the list.
                    var schedule: ScheduleInfoModel? = if (grandPosition != -1) {
                        fieldList[topPosition].okrList.getOrNull(parentPosition)?.keyresultsList?.getOrNull(
                            childPosition
                        )?.scheduleList?.get(grandPosition)
                    } else {
                        fieldList[topPosition].okrList.getOrNull(parentPosition)?.scheduleList?.get(
                            childPosition
                        )
                    }

                    // isI marks a schedule whose repeatType is 0. A schedule that isn't found
                    // counts as not 0 and takes the first branch, with an empty id.
                    var isI = false
                    if (schedule != null) {
                        if (schedule.repeatType == 0) {
                            isI = true
                        }
                    }
                    // 非单次日程按结束日期删除
                    if (!isI) {
                        // The end date is converted to milliseconds and then to a day value, and
                        // sent together with the id and "3".
                        conclusionVM.deleteSchedule(
                            schedule?.id ?: "",
                            DateTimeUtils.conversion2Day(
                                DateTimeUtils.conversion2Long(
                                    schedule?.endDate
                                )
                            ),
                            "3"
                        )
                    } else {
                        conclusionVM.deleteSchedule(schedule?.id ?: "")
                    }
                }
                //日程详情
                R.id.item_conclusion_schedule -> {
                    var schedule: ScheduleInfoModel? = if (grandPosition != -1) {
                        fieldList[topPosition].okrList.getOrNull(parentPosition)?.keyresultsList?.getOrNull(
                            childPosition
                        )?.scheduleList?.get(grandPosition)
                    } else {
                        fieldList[topPosition].okrList.getOrNull(parentPosition)?.scheduleList?.get(
                            childPosition
                        )
                    }
                    // The schedule is looked up the same way as for deletion and its id is sent as
                    // text.
                    startActivity(Intent(
                        this@CreateConclusionActivity, ScheduleDetailsActivity::class.java
                    ).apply {
                        putExtra("id", schedule?.id.toString())
                    })
                }
                R.id.tv_kr_add_plan, R.id.tv_obj_add_plan -> {

                }
                //跳转OKR详情
                R.id.progress_bar, R.id.details_tv_pk1, R.id.iv_automation_progress, R.id.details_check_pk1, R.id.details_tv_pk3 -> {
                    //跳转
                    val data = fieldList[topPosition].okrList[parentPosition]
                    // Sends the objective's id, the whole objective as JSON, and childPosition as
                    // "position".
                    Intent(this@CreateConclusionActivity, KrDetailsActivity::class.java).apply {
                        putExtra("targetId", data.id)
                        putExtra("data", Gson().toJson(data))
                        putExtra("position", childPosition)
                        putExtra("sharerEnable", true)
                        startActivity(this)
                    }
                }
                else -> {
                    // Taps not matched above depend on the field's attribute; each branch edits
                    // that field only and redraws its row.
                    when (fieldList[topPosition].fieldAttribute) {
                        "picture" -> {
                            //选择图片
                            fieldPosition = topPosition
                            // fieldPosition is set before the pick so that the upload result,
                            // which arrives much later, can find this field.
                            picPermission()
                        }
                        "file" -> {
                            //选择文件
                            fieldPosition = topPosition
                            filePermission()
                        }
                        //选择okr
                        "okrt" -> {
                            //导入okr
                            val importOkrDialog = ConclusionImportOkrDialog.newInstance()
                            // Imported objectives and tasks are appended to what is already there,
                            // so importing the same item twice keeps two copies.
                            importOkrDialog.callback = { any ->
                                fieldList[topPosition].okrList.addAll(any)
                                fieldAdapter.notifyItemChanged(topPosition)
                                Log.e("okrList", "okrList=${fieldList[topPosition].okrList.size}")
                            }
                            importOkrDialog.show(supportFragmentManager)
                        }
                        //选择任务
                        "task" -> {
                            //导入任务
                            val importTaskDialog = ConclusionImportTaskDialog.newInstance()
                            importTaskDialog.callback = { any ->
                                fieldList[topPosition].taskList.addAll(any)
                                fieldAdapter.notifyItemChanged(topPosition)
                                Log.e("taskList", "taskList=${fieldList[topPosition].taskList.size}")
                            }
                            importTaskDialog.show(supportFragmentManager)
                        }
                        //选择时间
                        "date" -> {
                            var isDateTime = true
                            var calendar = CustomCalendar.newInstance(isDateTime, null, null)
                            // The calendar's result is stored as text in contentValue; a null
                            // result stores null.
                            calendar.callback = { date ->
                                fieldList[topPosition].contentValue = date?.toString()
                                fieldAdapter.notifyItemChanged(topPosition)
                            }
                            calendar.show(supportFragmentManager)
                        }
                        //多选
                        "multipleChoice" -> {
                            //多选
                            val choiceDialog = ConclusionFieldChoiceDialog.newInstance(
                                Gson().toJson(fieldList[topPosition].choicesArray),
                                Gson().toJson(fieldList[topPosition].choiceList),
                                true
                            )
                            // The dialog gets the options and the current selections as JSON; its
                            // result list replaces choiceList as a whole.
                            choiceDialog.setCallback { any ->
                                var list = any as MutableList<String>
                                fieldList[topPosition].choiceList = list as ArrayList<String>
                                fieldAdapter.notifyItemChanged(topPosition)
                            }
                            choiceDialog.show(supportFragmentManager)
                        }
                        //单选
                        "singleChoice" -> {
                            //单选
                            val choiceDialog = ConclusionFieldChoiceDialog.newInstance(
                                Gson().toJson(fieldList[topPosition].choicesArray),
                                Gson().toJson(listOf(fieldList[topPosition].contentValue)),
                                false
                            )
                            // The current single value is passed wrapped in a one-item list, and
                            // the chosen value is stored back as text in contentValue.
                            choiceDialog.setCallback { any ->
                                fieldList[topPosition].contentValue = any?.toString()
                                fieldAdapter.notifyItemChanged(topPosition)
                            }
                            choiceDialog.show(supportFragmentManager)
                        }
                        "number" -> {
                            // Uses the plain description dialog rather than the HTML editor and
                            // stores its result as text.
                            val descriptionDialog = EditDescriptionDialog.newInstance(
                                fieldList[topPosition].name, fieldList[topPosition].contentValue
                                    ?: "", 20
                            )
                            descriptionDialog.setCallback { any ->
                                fieldList[topPosition].contentValue = any?.toString()
                                fieldAdapter.notifyItemChanged(topPosition)
                            }
                            descriptionDialog.show(supportFragmentManager)
                        }
                        else -> {
                            //文本
                            val descriptionDialog = EditHtmlBoxDialog.newInstance(
                                fieldList[topPosition].name, fieldList[topPosition].contentValue
                                    ?: "", true
                            )
                            // Any other attribute is edited as HTML and stored unchanged in
                            // contentValue.
                            descriptionDialog.callback = { content ->
                                fieldList[topPosition].contentValue = content
                                fieldAdapter.notifyItemChanged(topPosition)
                            }
                            descriptionDialog.show(supportFragmentManager)
                        }
                    }
                }
            }
            }
        })
        binding.llReceiver.setOnClickListener {
            // The dialog gets the current receiver ids. Its result replaces both the id list, each
            // entry with role 1, and the avatars shown, and it starts the autosave timer unless a
            // countdown is already running.
            val addTaskReceiverDialog = AddConclusionReceiverDialog.getInstance(0, "-1", userIdList.map { it.receiverUserId }.toMutableList())
            addTaskReceiverDialog.setCallback { list ->
                userIdList.clear()
                userIdList.addAll(list.map { ReceiverUserList(it.userInfo?.id.toString(), 1) })
                adapter.setList(list.map { it.userInfo?.avatar.toString() })
                if (!isCountStart) {
                    countDownTimer.start()
                }
            }
            addTaskReceiverDialog.show(supportFragmentManager)
        }
        binding.llButtons.buttonFile.setOnClickListener {
            // Any MIME type may be chosen. The result returns to onActivityResult with code 20,
            // which uploads the single chosen URI.
            PermissionUtils().requestStoragePermission(this) {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply{
                    type = "*/*"// 设置类型，这里设置的是任意类型，任意后缀的可以这样写。
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                startActivityForResult(intent, 20)
            }
        }
        //            撤销上一步
        binding.llButtons.buttonUndo.setOnClickListener { binding.ccaWebView.undo() }
        //            重做上一步
        binding.llButtons.buttonRedo.setOnClickListener { binding.ccaWebView.redo() }
        //            显示字体
        binding.llButtons.buttonTypeface.setOnClickListener { view ->
            PopupWindowUtil.showPopupWindow(
                this, viewStyle, view, itemsOnClick
            ).also {
                // showPopup then places the popup centred above the tapped button.
                showPopup(it, view, viewStyle)
            }
        }
        //字号、颜色
        binding.llButtons.buttonColor.setOnClickListener {
            // index 0 sets the text colour and any other index the background; both values are
            // kept so the next dialog receives them.
            var dialog = SelectTextColorBgDialog.getInstance(textCol, textBg)
            dialog.callback = { index, any ->
                if (index == 0) {
                    textCol = any
                    binding.ccaWebView.setTextColor(textCol)
                } else {
                    textBg = any
                    binding.ccaWebView.setTextBackgroundColor(textBg)
                }
            }
            dialog.show(supportFragmentManager)
        }
        //            段落格式
        binding.llButtons.buttonParagraph.setOnClickListener { view ->
            PopupWindowUtil.showPopupWindow(
                this, viewFace, view, itemsOnClick
            ).also {
                showPopup(it, view, viewFace)
            }
        }
        //            插入图片
        binding.llButtons.buttonPic.setOnClickListener { picPermission() }
        //隐藏软键盘
        binding.llButtons.buttonHideSoft.setOnClickListener {
            (binding.ccaWebView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.ccaWebView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        //失去焦点监听
        richEditor.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !::conclusionModel.isInitialized) {
                // If the editor gains focus before the template has loaded, its content is cleared
                // and it gets the dark text colour.
                richEditor.html = ""
                richEditor.setTextColor(ContextCompat.getColor(this, R.color.color_1b1b4e))
            }

            // With focus and the keyboard up, the toolbar shows and the editor area shrinks to
            // 370dp; otherwise the toolbar hides and the area is 500dp. keyBoardShow applies the
            // same rule from the keyboard side, so the result doesn't depend on which event comes
            // first.
            if (hasFocus && isKeyBoardShow) {
                binding.llButtons.root.visibility = View.VISIBLE
                binding.llWeb.layoutParams =
                    (binding.llWeb.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = DeviceUtil.dp2px(this@CreateConclusionActivity, 370f)
                    }
            } else {
                binding.llButtons.root.visibility = View.GONE
                binding.llWeb.layoutParams =
                    (binding.llWeb.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = DeviceUtil.dp2px(this@CreateConclusionActivity, 500f)
                    }
            }
        }
        richEditor.setEditorBackgroundColor(ContextCompat.getColor(this, R.color.line))
        //内容变化时启动自动保存计时
        richEditor.setOnTextChangeListener {
            // The done button's visibility follows whether the new content is empty, through the
            // hide extension; any change also starts the autosave timer if it isn't already
            // running.
            binding.done.hide(TextUtils.isEmpty(it))
            if (!isCountStart) {
                countDownTimer.start()
            }
        }
        //键盘监听
        SoftKeyBoardListener.setListener(this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // The flag is set before the focus check so the focus listener sees the
                    // keyboard as shown from now on.
                    isKeyBoardShow = true
                    if (richEditor.isFocused) {
                        binding.llButtons.root.visibility = View.VISIBLE
                        binding.llWeb.layoutParams =
                            (binding.llWeb.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                this.height = DeviceUtil.dp2px(this@CreateConclusionActivity, 370f)
                            }
                    } else {
                        binding.llButtons.root.visibility = View.GONE
                        binding.llWeb.layoutParams =
                            (binding.llWeb.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                this.height = DeviceUtil.dp2px(this@CreateConclusionActivity, 500f)
                            }
                    }
                }

                override fun keyBoardHide(height: Int) {
                    // Only the toolbar is hidden; the editor area keeps its last height until the
                    // next focus change or keyboard show.
                    isKeyBoardShow = false
                    binding.llButtons.root.visibility = View.GONE
                }
            })
    }

    private val itemsOnClick = View.OnClickListener {
        // Shared by both popups. Bold, italic and underline focus the editor before applying the
        // style, while alignment and list commands don't. Every branch, unknown ids included,
        // dismisses PopupWindowUtil.popupWindow.
        when (it.id) {
            R.id.img_b -> {
                binding.ccaWebView.focusEditor()
                binding.ccaWebView.setBold()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_italic -> {
                binding.ccaWebView.focusEditor()
                binding.ccaWebView.setItalic()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_underline -> {
                binding.ccaWebView.focusEditor()
                binding.ccaWebView.setUnderline()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_left -> {
                binding.ccaWebView.setAlignLeft()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_center -> {
                binding.ccaWebView.setAlignCenter()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_right -> {
                binding.ccaWebView.setAlignRight()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_index_dot -> {
                binding.ccaWebView.setBullets()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_index_num -> {
                binding.ccaWebView.setNumbers()
                PopupWindowUtil.popupWindow.dismiss()
            }
            else -> {
                PopupWindowUtil.popupWindow.dismiss()
            }
        }
    }

    /**
     * Does nothing until the template is loaded. type becomes summarizeStatus: the done button
     * passes 1, back and autosave pass 0. finishActivity goes to the ViewModel and comes back
     * through saveModel, where it decides between staying and finishing.
     */
    private fun saveConclusion(type: Int, finishActivity: Boolean) {
        //用来记录layout数据
        if (::conclusionModel.isInitialized) {
            val model = AddConclusionModel().apply {
                (summarizeReceiverUserList as MutableList<ReceiverUserList>).addAll(userIdList)
                summarizeTemplateId = mouldId
                summarizeStatus = type
                // The current conclusionId is sent as the record id; after the first autosave it
                // holds the returned record's id.
                id = conclusionId.toString()
            }
            val bitmap: Bitmap
            if (conclusionModel.id == "1") {
                model.title = binding.etTitle.text.toString()
                // The drawing cache is built before the HTML is read, and the bitmap is taken from
                // it afterwards.
                richEditor.buildDrawingCache()
                (model.fieldValueList as MutableList<ConclusionFieldValueListModel>).add(ConclusionFieldValueListModel().apply {
                    // Rich mode sends a single field value: the metadata of the template's first
                    // custom field, with the editor's HTML as the value.
                    val fieldBean = conclusionModel.customFieldsInfoArray?.getOrNull(0)
                    fieldAttribute = fieldBean?.fieldAttribute
                    fieldId = fieldBean?.id
                    fieldName = fieldBean?.name
                    requiredAttributes = fieldBean?.required
                    fieldValue = richEditor.html
                })
                bitmap = richEditor.drawingCache
            } else {
                model.title = binding.tvTitle.text.toString()
                // The list is scrolled to its first item before its drawing cache is taken for the
                // snapshot.
                rv_fields.scrollToPosition(0)
                fieldList.forEach { array ->
                    (model.fieldValueList as MutableList<ConclusionFieldValueListModel>).add(ConclusionFieldValueListModel().apply {
                        fieldAttribute = array.fieldAttribute
                        fieldId = array.id
                        fieldName = array.name
                        requiredAttributes = array.required
                        // List-valued fields are sent as Gson JSON arrays; every other attribute
                        // sends its plain contentValue string.
                        fieldValue = when(array.fieldAttribute){
                            "picture", "file" -> Gson().toJson(array.fileList)
                            "okrt" -> Gson().toJson(array.okrList)
                            "task" -> Gson().toJson(array.taskList)
                            "multipleChoice" -> Gson().toJson(array.choiceList)
                            else -> {
                                array.contentValue
                            }
                        }
                        // For okrt fields each objective gives an entry of type 1 only when
                        // objExpend is non-empty, plus one entry of type 2 every time. For
                        // example, objExpend "a", no problem text, planContent "p" and one task
                        // give two entries: type 1 with content "a", and type 2 with null content
                        // and solutions [type 1 "p", type 2 the task JSON].
                        if(fieldAttribute == "okrt"){
                            val list = mutableListOf<ExtendValueArrayModel>()
                            array.okrList.forEach {
                                if(!it.objExpend.isNullOrEmpty()){
                                    list.add(ExtendValueArrayModel().apply {
                                        businessType = 1
                                        businessId = it.id
                                        content = it.objExpend
                                        this.type = 1
                                        id = array.id
                                        extendSolutionArray = null
                                    })
                                }
                                // The type 2 entry is added even when objProblem is null, and it
                                // carries the solutions: planContent as type 1, tasks as 2,
                                // projects as 3 and schedules as 4, each only when present.
                                list.add(ExtendValueArrayModel().apply {
                                    businessType = 1
                                    businessId = it.id
                                    content = it.objProblem
                                    this.type = 2
                                    id = array.id
                                    extendSolutionArray = mutableListOf<ExtendSolutionArrayModel>().apply {
                                        if(!it.planContent.isNullOrEmpty()){
                                            add(ExtendSolutionArrayModel().apply {
                                                businessType = 1
                                                this.type = 1
                                                solution = it.planContent
                                            })
                                        }
                                        if(!it.taskList.isNullOrEmpty()){
                                            add(ExtendSolutionArrayModel().apply {
                                                businessType = 1
                                                this.type = 2
                                                solution = Gson().toJson(it.taskList)
                                            })
                                        }
                                        if(!it.projectList.isNullOrEmpty()){
                                            add(ExtendSolutionArrayModel().apply {
                                                businessType = 1
                                                this.type = 3
                                                solution = Gson().toJson(it.projectList)
                                            })
                                        }
                                        if(!it.scheduleList.isNullOrEmpty()){
                                            add(ExtendSolutionArrayModel().apply {
                                                businessType = 1
                                                this.type = 4
                                                solution = Gson().toJson(it.scheduleList)
                                            })
                                        }
                                    }.let { if (it.size > 0) it else null }
                                })
                                // Every key result of the objective repeats the same pattern with
                                // businessType 2, using krExpend and krProblem.
                                it.keyresultsList.forEach {
                                    if(!it.krExpend.isNullOrEmpty()){
                                        list.add(ExtendValueArrayModel().apply {
                                            businessType = 2
                                            businessId = it.id
                                            content = it.krExpend
                                            this.type = 1
                                            id = array.id
                                            extendSolutionArray = null
                                        })
                                    }
                                    list.add(ExtendValueArrayModel().apply {
                                        businessType = 2
                                        businessId = it.id
                                        content = it.krProblem
                                        this.type = 2
                                        id = array.id
                                        extendSolutionArray = mutableListOf<ExtendSolutionArrayModel>().apply {
                                            if(!it.planContent.isNullOrEmpty()){
                                                add(ExtendSolutionArrayModel().apply {
                                                    businessType = 2
                                                    this.type = 1
                                                    solution = it.planContent
                                                })
                                            }
                                            if(it.taskList.isNotEmpty()){
                                                add(ExtendSolutionArrayModel().apply {
                                                    businessType = 2
                                                    this.type = 2
                                                    solution = Gson().toJson(it.taskList)
                                                })
                                            }
                                            if(it.projectList.isNotEmpty()){
                                                add(ExtendSolutionArrayModel().apply {
                                                    businessType = 2
                                                    this.type = 3
                                                    solution = Gson().toJson(it.projectList)
                                                })
                                            }
                                            if(it.scheduleList.isNotEmpty()){
                                                add(ExtendSolutionArrayModel().apply {
                                                    businessType = 2
                                                    this.type = 4
                                                    solution = Gson().toJson(it.scheduleList)
                                                })
                                            }
                                        }.let { if (it.size > 0) it else null }
                                    })
                                }
                            }
                            // Every entry in the list carries the field's id, so the server can
                            // group them by field.
                            extendValueArray = list
                        }
                    })
                }
                // Field mode snapshots the field list instead of the editor.
                rv_fields.buildDrawingCache()
                bitmap = rv_fields.drawingCache
            }
            // The snapshot is cropped, compressed and Base64-encoded, then sent with the model;
            // type and finishActivity are passed on unchanged.
            val resultBitmap = CameraUtils.compressImage(BitmapUtil.cropBitmap(bitmap))
            conclusionVM.saveConclusion(model, BitmapUtil.bitmapToBase64(resultBitmap), type, finishActivity)
        }
    }

    /**
     * Runs for 10 000 ms with a tick every 1 000 ms. onTick only raises isCountStart; onFinish
     * clears it and saves with status 0 without finishing, so editing can go on. It is started by
     * text changes, receiver changes and field uploads.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountStart = true
        }
        override fun onFinish() {
            isCountStart = false
            saveConclusion(0, false)
        }
    }

    override fun onDestroy() {
        // Cancelling first stops a pending onFinish from saving after the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun initObserver() {
        conclusionVM.state.observe(this) {
            // Every state update from the ViewModel is shown as a toast of its message.
            showToast(it.message)
        }
        conclusionVM.deleteSucc.observe(this) {
            // Removes the schedule at the indices saved by the delete tap: deletePosi set means a
            // key-result schedule at that index; otherwise the objective's schedule indexed by
            // krPosition, which held childPosition at the tap.
            if (deletePosi != -1) {
                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(
                    krPosition
                )?.scheduleList?.removeAt(deletePosi)
            } else {
                (fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.scheduleList as MutableList<ScheduleInfoModel>?)?.removeAt(
                    krPosition
                )
            }
            (fieldAdapter).notifyItemChanged(adapterPosition)
        }
        conclusionVM.mouldDetailsModel.observe(this) {
            // Every template delivery reruns initView, which rebuilds the layout from the new
            // template.
            this@CreateConclusionActivity.conclusionModel = it
            initView()
        }
        conclusionVM.conclusionDetailsModel.observe(this) {
            //更新日志（日志计划）详情接口
            this@CreateConclusionActivity.detailModel = it
        }
        conclusionVM.previewUrl.observe(this) {
            // Runs only when an attachment was tapped; the URL is written into that attachment,
            // which is sent to WebActivity as JSON.
            if (selectedAnnex != null) {
                val intent = Intent(this, WebActivity::class.java)
                selectedAnnex!!.previewUrl = it
                intent.putExtra("model", Gson().toJson(selectedAnnex))
                startActivity(intent)
            }
        }
        conclusionVM.annexInfos.observe(this) {
            // In field mode uploads are appended to the field at fieldPosition and the autosave
            // timer starts; in rich mode they are inserted into the editor instead.
            if (conclusionModel.id != "1") {
                fieldList[fieldPosition].fileList.addAll(it)
                fieldAdapter.notifyItemChanged(fieldPosition)
                if (!isCountStart) {
                    countDownTimer.start()
                }
            } else {
                it.forEach {
                    // previewUrl is preferred over downloadUrl. Files whose fileCategory contains
                    // "image" become inline images and all others become links, both labelled with
                    // the name and a readable size, with 0 used when fileSize is null.
                    if (it.previewUrl != null) {
                        if (it.fileCategory?.contains("image") == true) {
                            richEditor.insertImage(
                                it.previewUrl,
                                "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0)}"
                            )
                        } else {
                            richEditor.insertLink(
                                it.previewUrl,
                                "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0)}"
                            )
                        }
                    } else {
                        if (it.fileCategory?.contains("image") == true) {
                            richEditor.insertImage(
                                it.downloadUrl,
                                "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0)}"
                            )
                        } else {
                            richEditor.insertLink(
                                it.downloadUrl,
                                "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0)}"
                            )
                        }
                    }
                }
            }
        }
        conclusionVM.saveModel.observe(this) {
            // A false finishActivity (an autosave) keeps the returned record as detailModel and
            // its id as conclusionId, so later back presses save without asking and later saves
            // target that record. Any other value, including null, broadcasts "home_conclusion",
            // sets RESULT_OK and finishes.
            if (it.finishActivity == false) {
                if (it.model != null) {
                    detailModel = it.model!!
                    conclusionId = it.model!!.id
                }
            } else {
                sendBroadcast(Intent().apply {
                    action = "home_conclusion"
                })
                setResult(RESULT_OK)
                showToast("保存成功")
                finish()
            }
        }
    }

    /**
     * Runs each time template data arrives, switching layouts by the template id.
     */
    private fun initView() {
        // fieldList first takes the template's fields; field mode later replaces it with the
        // adapter's data.
        conclusionModel.customFieldsInfoArray?.let { fieldList = it }
        if (conclusionModel.id == "1") {
            binding.llWeb.visibility = View.VISIBLE
            binding.llFields.visibility = View.GONE
            if (::detailModel.isInitialized) {
                binding.etTitle.setText(detailModel.title)
            } else {
                binding.etTitle.setText("")
            }
            // The editor starts with the contentValue of the first field whose attribute is
            // "text", or null when there is none.
            val defaultInfo = conclusionModel.customFieldsInfoArray?.filter {
                it.fieldAttribute == "text"
            }
            richEditor.html = defaultInfo?.getOrNull(0)?.contentValue
        } else {
            binding.llFields.visibility = View.VISIBLE
            binding.llWeb.visibility = View.GONE
            // An existing record keeps its own title; a new one joins the user's name and the
            // template name.
            binding.tvTitle.text = if (::detailModel.isInitialized) {
                detailModel.title
            } else {
                "${userinfo?.name}的${conclusionModel.name}"
            }
            fieldAdapter.setList(conclusionModel.customFieldsInfoArray)
            // Read back from the adapter so that fieldList and the displayed rows are looked up in
            // the same list.
            fieldList = fieldAdapter.data
        }
        // Receivers come from the record, with their stored roles, when one is loaded; otherwise
        // from the template's submitUserArray with role 1. Both lists are appended to, not
        // cleared.
        if (::detailModel.isInitialized) {
            detailModel.summarizeReceiverUserList.forEach {
                userIdList.add(ReceiverUserList(it.receiverUserId, it.receiverUserRole))
            }
            userHeadList.addAll(detailModel.summarizeReceiverUserList.map { it.receiverUser?.avatar.toString() })
        } else {
            //添加状态
            conclusionModel.submitUserArray?.forEach {
                userIdList.add(ReceiverUserList(receiverUserId = it.id.toString(), 1))
            }
            userHeadList.addAll(conclusionModel.submitUserArray?.map { it.avatar.toString() } ?: listOf())
        }
        adapter.setList(userHeadList)
    }


    /**
     * Places the popup centred above the button. For a button at x 300 with width 100 and a popup
     * 400 wide, x = 300 + 50 - 200 = 150; for a button top of 1500, popup height 200 and arrow
     * height 20, y = 1500 - 200 - 20 = 1280.
     */
    private fun showPopup(popup: PopupWindow, it: View, view: View) {
        var arrow = view.findViewById<SanJiaoView>(R.id.sanjiaoView)
        var cardView = view.findViewById<LinearLayout>(R.id.sanJiao_card)
        var location = IntArray(2)
        cardView.getLocationOnScreen(IntArray(2))
        it.getLocationOnScreen(location)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The popup content is measured with unspecified specs because it isn't laid out on screen
        // yet, so its measured size is the only size available here.
        view.measure(widthSpec, heightSpec)
        var width = view.measuredWidth
        var height = view.measuredHeight
        it.measure(widthSpec, heightSpec)
        var width2 = it.measuredWidth
        arrow.measure(widthSpec, heightSpec)
        var height1 = arrow.measuredHeight
        // 弹窗水平居中于按钮，显示在按钮上方
        popup.showAtLocation(
            it,
            Gravity.NO_GRAVITY,
            location[0] + width2 / 2 - width / 2,
            location[1] - height - height1
        )
    }

    /**
     * Images of type jpg, png or jpeg open the picture preview, and listed document types go
     * through the server's preview URL. Any other type, or a null mimeType, opens the
     * unsupported-file screen; a null model opens nothing.
     */
    private fun go2Preview(model: AnnexInfoModel?) {
        var mineType: String? = null

        model?.let { it ->
            when (it.mimeType) {
                "jpg", "png", "jpeg" -> {
                    val intent = Intent(this@CreateConclusionActivity, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(model))
                    startActivity(intent)
                    return
                }
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    // mineType holds the download URL, not a type. A null URL stops without
                    // opening anything, and otherwise the observer opens the page once the preview
                    // URL returns.
                    mineType = model.downloadUrl
                    if (mineType == null) return
                    conclusionVM.getPreviewFile(mineType!!)
                    return
                }
                else -> {
                }
            }
            val intent = Intent(this@CreateConclusionActivity, PreviewUnsupportedActivity::class.java)
            intent.putExtra("model", Gson().toJson(model))
            startActivity(intent)
        }


    }

    //添加图片
    fun picPermission() {
        // Picks one image from shared storage; the result returns with code 18 and is uploaded by
        // onActivityResult.
        PermissionUtils().requestStoragePermission(this) {
            val intent = Intent("android.intent.action.PICK")
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            this@CreateConclusionActivity.startActivityForResult(intent, 18)
        }
    }

    //上传文件
    fun filePermission() {
        PermissionUtils().requestStoragePermission(this) {
            // Lets the user choose up to 9 files of the listed types. The result returns with code
            // 34, and the chosen files arrive in the "extra_result_selection" list.
            FilePicker.from(this@CreateConclusionActivity)
                .chooseForMimeType()
                .setMaxCount(9)
                .setFileTypes("doc", "ppt", "pdf","jpg","txt","xlsx")
                .requestCode(34)
                .start()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled pick uploads nothing.
        if (resultCode == RESULT_OK) {
            if (18 == requestCode || 20 == requestCode) {
                data?.run {
                    if (getData() != null) {
                        // Codes 18 and 20 both deliver one content URI, which CameraUtils.getPath
                        // turns into a file path wrapped as an EssFile for upload.
                        val mediaSelectInfo = EssFile(CameraUtils.getPath(this@CreateConclusionActivity, getData()))
                        conclusionVM.uploadFile(listOf(mediaSelectInfo))
                    }
                }
            } else if (34 == requestCode) {
                data?.run {
                    val imagePaths: ArrayList<EssFile>? =
                        getParcelableArrayListExtra("extra_result_selection")
                    imagePaths?.let {
                        // All selected files go up in one upload call, and their results arrive
                        // together in annexInfos.
                        conclusionVM.uploadFile(imagePaths)
                    }
                }
            }
        }
    }
}
