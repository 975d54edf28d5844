/*
 * Applies a newly picked label set to the tag field, the task model, both adapters, the header
 * views and the server. The pick is refused with a toast only when the tag field's required flag
 * is 0 and the pick is empty.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

internal class TaskLabelsPickedHandler(private val activity: TaskDetailsActivity) : (List<LabelListModel>) -> Unit {
    override fun invoke(selectedTagList: List<LabelListModel>) {
        with(activity) {
            // With no tag field in fieldList nothing happens at all, not even the toast.
            val tagField = fieldList.firstOrNull { it.fieldType == "tag" }
            tagField?.let {
                val required = it.required
                // Example: required 0 with an empty list is refused; required null or 1, or any
                // non-empty list, goes through.
                if (required == null || required != 0 || selectedTagList.isNotEmpty()) {
                    it.labelList.clear()
                    it.labelList = selectedTagList as MutableList<LabelListModel>
                    // labelArray is cleared and refilled in place, so a null array stays null and
                    // is not updated.
                    taskDetailsModel.labelArray?.clear()
                    taskDetailsModel.labelArray?.addAll(selectedTagList)
                    fieldAdapter.setList(fieldList)
                    labelAdapter.setList(selectedTagList)
                    taskVM.updateTaskLabel(taskId!!, selectedTagList)
                    with(binding) {
                        if (selectedTagList.isNotEmpty()) {
                            tvLabelTitle.gone()
                            tvTempLabel.hint = ""
                        } else {
                            tvLabelTitle.visible()
                            tvTempLabel.hint = resources.getString(R.string.add_please)
                        }
                    }
                } else {
                    showToast("标签是必选项，请添加")
                }
            }
        }
    }
}
