/*
 * Saves the options chosen for a multiple-choice custom field of the task: the field at position
 * in activity.fieldList takes the chosen list in place of its old one, the field list is redrawn,
 * and the value goes to taskVM.updateFieldValue for activity.taskId.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel

internal class MultiChoiceCallback(
    private val activity: TaskDetailsActivity,
    private val position: Int
) : (List<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(list: List<FieldsCustomFieldsChoicesModel>) {
        val cfModel = activity.fieldList[position]
        // With required equal to 0, an empty choice is refused with a toast and nothing changes.
        if (cfModel.required == 0 && list.isEmpty()) {
            activity.showToast("此项是必选项，请选择")
        } else {
            cfModel.choiceList.clear()
            cfModel.choiceList.addAll(list)
            activity.fieldAdapter.setList(activity.fieldList)
            activity.taskVM.updateFieldValue(
                UpdateFieldValueModel().apply {
                    id = activity.taskId
                    fieldValueDto = FieldValueDtoModel(
                        cfModel.id,
                        when (list.isEmpty()) {
                            true -> ""
                            // The option values are joined with commas, so values 3 and 5 are sent
                            // as "3,5"; no choice sends an empty string.
                            false -> list.joinToString(",") {
                                it.value.toString()
                            }
                        },
                        cfModel.fieldType,
                        cfModel.fieldAttribute
                    )
                }
            )
        }
    }
}
