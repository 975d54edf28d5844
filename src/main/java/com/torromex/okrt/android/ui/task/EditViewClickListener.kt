/*
 * Routes taps inside the task field list to an action, first by the id of the clicked view and
 * otherwise by the kind of field. File views open the full file list, preview one file, or delete
 * one and send the remaining list to the server through the task view model. Other taps open an
 * editing dialog, chosen by fieldAttribute for custom fields or by fieldType for built-in ones.
 * Each dialog gets a callback object that holds the activity and the row position. The listener
 * keeps no state of its own and works on the lists, dialogs and selections stored on the activity.
 */
package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFieldChoiceDialog
import com.torromex.okrt.android.ui.dialog.TaskFileListDialog
import com.google.gson.Gson

class EditViewClickListener(val activity: TaskDetailsActivity): TaskFieldAdapter.OnViewClickListener {

    /**
     * position indexes activity.fieldList; childPosition indexes that field's fileList and is read
     * only by the preview and delete branches.
     */
    override fun onViewClick(position: Int, childPosition: Int, view: View) {
        when (view.id) {
            R.id.show_more_file -> {
                val dialog =
                    TaskFileListDialog.newInstance(activity.fieldList[position].fileList)
                dialog.callBack = FileListCallback(activity, position)
                dialog.show(activity.supportFragmentManager)
            }

            R.id.annex_name, R.id.annex_pic -> {
                // The chosen file is stored on the activity before the preview opens, so code that
                // runs later can read it from selectedAnnex.
                activity.selectedAnnex = activity.fieldList[position].fileList[childPosition]
                activity.go2Preview(activity.selectedAnnex)
            }

            R.id.delete_file -> {
                // a required field must keep at least one file
                if (activity.fieldList[position].required==0&&activity.fieldList[position].fileList.size==1){
                    activity.showToast("此项是必选项，请先上传新文件再删除该文件")
                    return
                }
                // The file is removed from the local list and the adapter is redrawn before the
                // update request is built.
                activity.fieldList[position].fileList.removeAt(childPosition)
                activity.fieldAdapter.setList(activity.fieldList)

                val fieldUpdate = UpdateFieldValueModel()
                fieldUpdate.id = activity.taskId
                // The whole remaining file list is sent as this field's value, not only the
                // removed item. For example, deleting one of three files sends a two-element JSON
                // array.
                fieldUpdate.fieldValueDto = FieldValueDtoModel(
                    activity.fieldList[position].id,
                    Gson().toJson(activity.fieldList[position].fileList),
                    activity.fieldList[position].fieldType,
                    "file"
                )
                activity.taskVM.updateFieldValue(fieldUpdate)
            }

            else -> {
                // A non-null fieldAttribute marks a custom field. A null one falls through to the
                // built-in field types handled below.
                if (activity.fieldList[position].fieldAttribute != null) {
                    when(activity.fieldList[position].fieldAttribute){
                        "singleChoice" -> {
                            val choicesJson = Gson().toJson(activity.fieldList[position].fieldsCustomfieldsChoices)
                            val contentJson = Gson().toJson(activity.fieldList[position].choiceList) ?: ""
                            // The two choice branches differ only in this last flag, false here
                            // and true for multiple choice, and in their callback.
                            val dialog = TaskFieldChoiceDialog.newInstance(choicesJson,contentJson,false)
                            dialog.callback = SingleChoiceCallback(activity,position)
                            dialog.show(activity.supportFragmentManager)
                        }

                        "multipleChoice" -> {
                            val choicesJson = Gson().toJson(activity.fieldList[position].fieldsCustomfieldsChoices)
                            val contentJson = Gson().toJson(activity.fieldList[position].choiceList) ?: ""
                            val dialog = TaskFieldChoiceDialog.newInstance(choicesJson,contentJson,true)
                            dialog.callback = MultiChoiceCallback(activity,position)
                            dialog.show(activity.supportFragmentManager)
                        }

                        "file" -> {
                            // cameraPermission takes no position, so fieldPosition is the only
                            // record here of which field started the request.
                            activity.fieldPosition = position
                            activity.cameraPermission()
                        }

                        "date" -> {
                            // The dialog is kept on the activity rather than in a local, so other
                            // activity code can reach it while it is open.
                            activity.dialog = CustomCalendar.newInstance(true,null,null)
                            activity.dialog.callback = DateCallback(activity,position)
                            activity.dialog.show(activity.supportFragmentManager)
                        }

                        "number" -> {
                            // Number and text fields share one dialog. They differ only in the
                            // third argument (20 here, 150 for other attributes) and in the saver.
                            // A null name or value is shown as empty.
                            activity.editDescriptionDialog = EditDescriptionDialog.newInstance(activity.fieldList[position].name?:"",
                                activity.fieldList[position].contentValue ?: "",20)
                            activity.editDescriptionDialog.setCallback(NumberFieldSaver(activity,position))
                            activity.editDescriptionDialog.show(activity.supportFragmentManager)
                        }

                        else -> {
                            activity.editDescriptionDialog = EditDescriptionDialog.newInstance(activity.fieldList[position].name?:"",
                                activity.fieldList[position].contentValue ?: "",150)
                            activity.editDescriptionDialog.setCallback(TextFieldSaveHandler(activity,position))
                            activity.editDescriptionDialog.show(activity.supportFragmentManager)
                        }
                    }
                } else {
                    // Each built-in type returns without a dialog when checkApprovalStatus is
                    // false. Any fieldType not listed here ignores the tap.
                    when(activity.fieldList[position].fieldType){
                        "note" -> {
                            if (!activity.checkApprovalStatus()) return
                            // The last argument is true only when taskPermission contains the
                            // task's operation permission. A null description opens as empty text.
                            activity.editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("描述",activity.taskDetailsModel.information?:"", activity.taskPermission.contains(activity.taskDetailsModel.taskOperationPermission))
                            activity.editHtmlBoxDialog.callback = DescriptionSaveHandler(activity,position)
                            activity.editHtmlBoxDialog.show(activity.supportFragmentManager)
                        }
                        "priority" -> {
                            if (!activity.checkApprovalStatus()) return
                            // The priority dictionary and its list must be loaded, or the !!
                            // throws. Each colour must be non-null and in a form Color.parseColor
                            // accepts, such as "#FF0000".
                            val dialog = CustomMutiMenusDialog.newInstance(
                                activity.taskFieldDictionary?.priorityDictionaryList?.map {
                                    it.value
                                }?.toTypedArray()!!, -1,null,
                                activity.taskFieldDictionary?.priorityDictionaryList?.map {
                                    Color.parseColor(it.colour!!)
                                }
                            )
                            dialog.callback = PrioritySelectionHandler(activity,position)
                            dialog.show(activity.supportFragmentManager)
                        }
                        "tag" -> {
                            if (!activity.checkApprovalStatus()) return
                            // A missing label dictionary or label array becomes an empty list, so
                            // the dialog still opens.
                            val dialog = LabelChoiceDialog.newInstance(activity.taskFieldDictionary?.labelDictionaryList ?: mutableListOf(),
                                activity.taskDetailsModel.labelArray ?: mutableListOf())
                            dialog.callback = LabelSelectionHandler(activity,position)
                            dialog.show(activity.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }
}
