package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFileListDialog
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.google.gson.Gson

/**
 * Child-task detail screen that is editable in place. Fixed fields route to onClick, and custom
 * fields are edited through dialogs that save each change with taskVM.updateFieldValue.
 */
internal class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {

    internal lateinit var binding: ActivityChildDetailsTaskBinding
    private lateinit var dialog: CustomCalendar
    private lateinit var editDescriptionDialog: EditDescriptionDialog
    private lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    internal var hasChanged = false
    private var selectedAnnex: AnnexInfoModel? = null
    internal lateinit var taskDetailsModel: TaskDetailsModel
    internal var taskFieldDictionary: TaskFieldDictionary? = null
    private var taskPermission: List<Int>? = null

    /**
     * Turns on editing. It registers the click targets, enables both title views, and wires the
     * keyboard and custom-field callbacks.
     */
    private fun initEditClick() {
        binding.run {
            llTdaPrincipal.setOnClickListener(this@ActivityChildTaskDetails)
            llPrivateInfo.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaCollaboratorNum.setOnClickListener(this@ActivityChildTaskDetails)
            tdaStartTime.setOnClickListener(this@ActivityChildTaskDetails)
            tdaEndTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTempEndTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaRepeatWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaRemindWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTempRemindWay.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaPlanTime.setOnClickListener(this@ActivityChildTaskDetails)
            llTdaWorkTime.setOnClickListener(this@ActivityChildTaskDetails)
            tdaStatus.setOnClickListener(this@ActivityChildTaskDetails)
            tdaTempStatus.setOnClickListener(this@ActivityChildTaskDetails)
            llTempPriority.setOnClickListener(this@ActivityChildTaskDetails)
            flDesc.setOnClickListener(this@ActivityChildTaskDetails)
            viewTempDesc.setOnClickListener(this@ActivityChildTaskDetails)
            tdaTitle.isEnabled = true
            tdaTempTitle.isEnabled = true
            tdaTitle.setOnClickListener {
                openTitleEditor(this, it)
            }
            tdaTempTitle.setOnClickListener {
                openTempTitleEditor(this, it)
            }

            // Each title view gets its own watcher built from this binding and activity.
            tdaTitle.addTextChangedListener(TitleTextWatcher(this, this@ActivityChildTaskDetails))
            tdaTempTitle.addTextChangedListener(TempTitleTextWatcher(this, this@ActivityChildTaskDetails))
        }

        // Title edits are not sent on every keystroke. They are committed when the soft keyboard
        // hides.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {
                // commitTask runs only when hasChanged is set, so hiding the keyboard without an
                // edit sends nothing.
                if (hasChanged) {
                    commitTask()
                }
            }
        })

        fieldAdapter.setOnViewClickListener(object : TaskFieldAdapter.OnViewClickListener {
            override fun onViewClick(position: Int, childPosition: Int, view: View) {
                if (view.id == R.id.annex_name || view.id == R.id.annex_pic) {
                    // Rows of fileList are cast to AnnexInfoModel here. An element of any other
                    // type throws ClassCastException.
                    selectedAnnex = fieldList[position].fileList[childPosition] as AnnexInfoModel
                    go2Preview(selectedAnnex)
                } else if (view.id == R.id.delete_file) {
                    // A required field must keep at least one file
                    if (fieldList[position].required != null && fieldList[position].required == 0 && fieldList[position].fileList.size == 1) {
                        showToast("此项是必选项，请先上传新文件再删除该文件")
                        return
                    }
                    // The request after this carries the whole remaining list as JSON, not the
                    // removed item. The server gets a full replacement.
                    fieldList[position].fileList.removeAt(childPosition)
                    // The adapter is refreshed before the request is sent, so the row changes
                    // without waiting for the server.
                    fieldAdapter.setList(fieldList)
                    val model = UpdateFieldValueModel()
                    model.id = taskId
                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(fieldList[position].fileList), fieldList[position].fieldType, "file")
                    taskVM.updateFieldValue(model)
                } else if (view.id == R.id.show_more_file) {
                    val dialog = TaskFileListDialog.newInstance(fieldList[position].fileList)
                    dialog.setCallBack { result ->
                        fieldList[position].fileList.clear()
                        // The list is cleared and refilled in place, so the row keeps the same
                        // list object. A null result throws here.
                        fieldList[position].fileList.addAll(result!! as ArrayList<AnnexInfoModel>)
                        fieldAdapter.setList(fieldList)
                        //通知后端
                        if (!result.isNullOrEmpty()) {
                            val model = UpdateFieldValueModel()
                            model.id = taskId
                            model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(fieldList[position].fileList), fieldList[position].fieldType, "file")
                            taskVM.updateFieldValue(model)
                        }
                    }
                    dialog.show(supportFragmentManager)
                } else {
                    // fieldAttribute takes priority over fieldType. fieldType is read only when
                    // fieldAttribute is null.
                    if (fieldList[position].fieldAttribute != null) {
                        when (fieldList[position].fieldAttribute) {
                            "number" -> {
                                // Number fields pass 20 as the third argument, where plain text
                                // passes 150.
                                editDescriptionDialog = EditDescriptionDialog.newInstance(fieldList[position].name
                                    ?: "", fieldList[position].contentValue ?: "", 20)
                                editDescriptionDialog.setCallback { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    // A null result throws here, after contentValue and the
                                    // adapter have already been updated.
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "number")
                                    taskVM.updateFieldValue(model)
                                }
                                editDescriptionDialog.show( supportFragmentManager)
                                return
                            }
                            "file" -> {
                                // Keeps the row index so the file picked after the camera
                                // permission flow can be attached to this field.
                                fieldPosition = position
                                cameraPermission()
                                return
                            }
                            "date" -> {
                                dialog = CustomCalendar.newInstance(true, null, null)
                                dialog.setCallback { start ->
                                    fieldList[position].contentValue = start.toString()
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, start.toString(), fieldList[position].fieldType, "date")
                                    taskVM.updateFieldValue(model)
                                }
                                dialog.show(supportFragmentManager)
                                return
                            }
                            "singleChoice" -> {
                                // Both the fixed choices and the stored choices go to the dialog
                                // as JSON strings.
                                val fixSample = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceList = Gson().toJson(fieldList[position].choiceList)
                                // false asks for single choice. The multipleChoice branch passes
                                // true.
                                val dialog = TaskFieldChoiceDialog.newInstance(fixSample, choiceList?:"", false)
                                dialog.setCallback { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "singleChoice")
                                    taskVM.updateFieldValue(model)
                                }
                                dialog.show(supportFragmentManager)
                                return
                            }
                            "multipleChoice" -> {
                                val fixSample = Gson().toJson(fieldList[position].fieldsCustomfieldsChoices)
                                val choiceList = Gson().toJson(fieldList[position].choiceList)
                                val dialog = TaskFieldChoiceDialog.newInstance(fixSample, choiceList?:"", true)
                                dialog.setCallback { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "multipleChoice")
                                    taskVM.updateFieldValue(model)
                                }
                                dialog.show(supportFragmentManager)
                                return
                            }
                        }
                        // Any fieldAttribute not matched above falls through to the plain text
                        // editor.
                        editDescriptionDialog = EditDescriptionDialog.newInstance(fieldList[position].name
                            ?: "", fieldList[position].contentValue ?: "", 150)
                        editDescriptionDialog.setCallback { result ->
                            fieldList[position].contentValue = result
                            fieldAdapter.setList(fieldList)
                            val model = UpdateFieldValueModel()
                            model.id = taskId
                            model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "text")
                            taskVM.updateFieldValue(model)
                        }
                        editDescriptionDialog.show(supportFragmentManager)
                    } else if (fieldList[position].fieldType != null && !fieldList[position].fieldType.isNullOrEmpty()) {
                        when (fieldList[position].fieldType) {
                            "note" -> {
                                // A null information is passed to the editor as an empty string.
                                val content = if (taskDetailsModel.information != null) {
                                    taskDetailsModel.information!!
                                } else {
                                    ""
                                }
                                // The editor is given whether the task's taskOperationPermission
                                // is in getTaskPermission().
                                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("描述", content, getTaskPermission().contains(taskDetailsModel.taskOperationPermission))
                                editHtmlBoxDialog.setCallback { result ->
                                    fieldList[position].contentValue = result
                                    fieldAdapter.setList(fieldList)
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result!!, fieldList[position].fieldType, "note")
                                    taskVM.updateFieldValue(model)
                                }
                                editHtmlBoxDialog.show(supportFragmentManager)
                            }
                            "priority" -> {
                                // Labels and colours are both mapped from priorityDictionaryList,
                                // so index n of each refers to the same entry. A missing
                                // dictionary throws on !!. A null colour also throws on !!, and an
                                // unparsable colour string makes Color.parseColor throw
                                // IllegalArgumentException.
                                val singleChoice = CustomMutiMenusDialog.newInstance(
                                    taskFieldDictionary?.priorityDictionaryList?.map { it.value }?.toTypedArray()!!, -1, null,
                                    taskFieldDictionary?.priorityDictionaryList?.map { Color.parseColor( it.colour!!)})
                                // Only the first selected index is sent, as a string. For example,
                                // result [2] sends "2". An empty or null result sends nothing.
                                singleChoice.setCallback { result ->
                                    if (!result.isNullOrEmpty()) {
                                        val model = UpdateFieldValueModel()
                                        model.id = taskId
                                        model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, result[0].toString(), fieldList[position].fieldType, "priority")
                                        taskVM.updateFieldValue(model)
                                    }
                                }
                                singleChoice.show(supportFragmentManager)
                            }
                            "tag" -> {
                                // The task's current labelArray is passed so the dialog starts
                                // from the existing tags.
                                val tagDialog = LabelChoiceDialog.newInstance(taskFieldDictionary?.labelDictionaryList, taskDetailsModel.labelArray)
                                tagDialog.setCallback { result ->
                                    val model = UpdateFieldValueModel()
                                    model.id = taskId
                                    // The dialog result is sent as JSON, so the whole selected set
                                    // replaces the stored tags.
                                    model.fieldValueDto = FieldValueDtoModel(fieldList[position].id, Gson().toJson(result), fieldList[position].fieldType, "tag")
                                    taskVM.updateFieldValue(model)
                                }
                                tagDialog.show(supportFragmentManager)
                            }
                        }
                    }
                }
            }
        })
    }

}
