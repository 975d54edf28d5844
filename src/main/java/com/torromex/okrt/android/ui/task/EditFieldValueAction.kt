/*
 * Saves a custom field's new value: checks it, stores it in fieldList, refreshes the adapter and
 * sends an UpdateFieldValueModel through taskVM.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel

/**
 * ActivityChildTaskDetails.initEditClick — edit field listener callback for custom fields.
 */
internal class EditFieldValueAction(
    private val activity: ActivityChildTaskDetails,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(contentValue: String) {
        // Blank input, such as "  " trimmed to empty, is rejected only when required is 0; a null
        // required lets it through.
        if (activity.fieldList[position].required != null &&
            activity.fieldList[position].required == 0 &&
            TextUtils.isEmpty(contentValue.trim())
        ) {
            activity.showToast("该处是必填项，请填写")
        } else {
            activity.fieldList[position].contentValue = contentValue
            activity.fieldAdapter.setList(activity.fieldList)
            // The model pairs the taskId with the field's id, its just-stored contentValue,
            // fieldType and fieldAttribute, so the list must be updated first.
            val updateFieldValueModel = UpdateFieldValueModel().apply {
                id = activity.taskId
                fieldValueDto = FieldValueDtoModel(
                    activity.fieldList[position].id,
                    activity.fieldList[position].contentValue,
                    activity.fieldList[position].fieldType,
                    activity.fieldList[position].fieldAttribute
                )
            }
            activity.taskVM.updateFieldValue(updateFieldValueModel)
        }
    }
}
