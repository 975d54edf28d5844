/*
 * Handles a saved task description. If the field is mandatory, blank text is rejected with a
 * toast. Otherwise the text is written to the field row, the adapter is refreshed, the model's
 * information is updated, the text is sent through taskVM and it is rendered as HTML.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils

class DescriptionSaveHandler(
    private val taskDetailsActivity: TaskDetailsActivity,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(content: String) {
        // required == 0 marks a mandatory field
        val isRequired = taskDetailsActivity.fieldList[position].required == 0
        // Trimming makes whitespace-only text count as empty.
        if (isRequired && TextUtils.isEmpty(content.trim())) {
            taskDetailsActivity.showToast("描述是必填项，请填写")
        } else {
            taskDetailsActivity.fieldList[position].contentValue = content
            taskDetailsActivity.fieldAdapter.setList(taskDetailsActivity.fieldList)
            taskDetailsActivity.taskDetailsModel.information = content
            taskDetailsActivity.taskVM.updateTaskInfo(taskDetailsActivity.taskId!!, content)
            taskDetailsActivity.binding.tvTempDesc.setHtml(content)
        }
    }
}
