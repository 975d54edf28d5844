/*
 * Takes edited description text, stores it on the task model, sends it with updateTaskInfo and
 * renders it as HTML in the description preview. An empty string counts as clearing the
 * description, and the preview is updated in that case too.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class TaskDescriptionEditedHandler(private val taskActivity: TaskDetailsActivity) : (String) -> Unit {
    override fun invoke(information: String) {
        // Whitespace-only input is ignored, but the saved and sent text keeps its surrounding
        // whitespace.
        if (TextUtils.isEmpty(information) || !TextUtils.isEmpty(information.trim())) {
            taskActivity.taskDetailsModel.information = information
            // Throws if taskId is null.
            taskActivity.taskVM.updateTaskInfo(taskActivity.taskId!!, information)
            taskActivity.binding.run {
                tvTempDesc.setHtml(information)
                // Cleared text hides the preview and its divider and blanks the action label. Any
                // other text shows both and sets the label to "修改".
                if (TextUtils.isEmpty(information)) {
                    tvFieldValue.text = ""
                    tvTempDesc.gone()
                    lineTempDivider.gone()
                } else {
                    tvFieldValue.text = "修改"
                    tvTempDesc.visible()
                    lineTempDivider.visible()
                }
            }
        }
    }
}
