/*
 * Saves the option chosen for a single-choice custom field of the task in the same way as the
 * multiple-choice callback, but sends one value instead of a joined list.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel

internal class SingleChoiceCallback(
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
                    // Only the first option's value is sent, or an empty string when nothing is
                    // chosen or that value is null.
                    fieldValueDto = FieldValueDtoModel(
                        cfModel.id,
                        list.getOrNull(0)?.value ?: "",
                        cfModel.fieldType,
                        cfModel.fieldAttribute
                    )
                }
            )
        }
    }
}
