/*
 * Saves the date picked for the task's custom field at position: the field in activity.fieldList
 * takes the date text, the field list is redrawn, and the value is sent through
 * taskVM.updateFieldValue for activity.taskId.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.util.DateTimeUtils

internal class DateCallback(
    private val activity: TaskDetailsActivity,
    private val position: Int
) : (Long?) -> Unit {
    override fun invoke(it: Long?) {
        val cfModel = activity.fieldList[position]
        // With required equal to 0, a cleared date is refused with a toast and nothing changes.
        if (cfModel.required == 0 && it == null) {
            activity.showToast("此项是必填项，请选择日期")
        } else {
            it?.let {
                cfModel.contentValue = DateTimeUtils.conversion2Min(it)
            } ?: run {
                // A cleared date on any other field is stored and sent as an empty string.
                cfModel.contentValue = ""
            }
            activity.fieldAdapter.setList(activity.fieldList)
            activity.taskVM.updateFieldValue(
                UpdateFieldValueModel().apply {
                    id = activity.taskId
                    fieldValueDto = FieldValueDtoModel(
                        cfModel.id,
                        cfModel.contentValue,
                        cfModel.fieldType,
                        cfModel.fieldAttribute
                    )
                }
            )
        }
    }
}
