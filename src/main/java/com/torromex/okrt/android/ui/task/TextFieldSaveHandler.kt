/*
 * Saves a generic text custom field. A mandatory field rejects blank input with a toast. Otherwise
 * the text goes into the field row, the adapter is refreshed, and a FieldValueDtoModel built from
 * the row is sent through taskVM.updateFieldValue.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel

/**
 * 通用文本输入保存处理
 */
class TextFieldSaveHandler(
    private val taskDetailsActivity: TaskDetailsActivity,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(content: String) {
        // required == 0 marks a mandatory field
        val isRequired = taskDetailsActivity.fieldList[position].required == 0
        // Trimming makes whitespace-only text count as empty for mandatory fields.
        if (isRequired && TextUtils.isEmpty(content.trim())) {
            taskDetailsActivity.showToast("该处是必填项，请填写")
        } else {
            taskDetailsActivity.fieldList[position].contentValue = content
            taskDetailsActivity.fieldAdapter.setList(taskDetailsActivity.fieldList)
            taskDetailsActivity.taskVM.updateFieldValue(UpdateFieldValueModel().apply {
                this.id = taskDetailsActivity.taskId
                // The DTO reads contentValue after the assignment above, so it carries the new
                // text.
                this.fieldValueDto = FieldValueDtoModel(
                    taskDetailsActivity.fieldList[position].id,
                    taskDetailsActivity.fieldList[position].contentValue,
                    taskDetailsActivity.fieldList[position].fieldType,
                    taskDetailsActivity.fieldList[position].fieldAttribute
                )
            })
        }
    }
}
