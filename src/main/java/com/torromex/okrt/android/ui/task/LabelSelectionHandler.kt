/*
 * Applies a chosen label list to the task. A mandatory field rejects an empty list with a toast.
 * Otherwise the same labels replace both the model's labelArray and the field row's labelList, and
 * then the adapter refresh and the server update follow.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.LabelListModel

/**
 * 标签选择处理
 */
class LabelSelectionHandler(
    private val taskDetailsActivity: TaskDetailsActivity,
    private val position: Int
) : (List<LabelListModel>) -> Unit {
    override fun invoke(list: List<LabelListModel>) {
        // required == 0 marks a mandatory field
        val isRequired = taskDetailsActivity.fieldList[position].required == 0
        if (isRequired && list.isEmpty()) {
            taskDetailsActivity.showToast("此项是必选项，请选择标签")
        } else {
            // Clearing and then adding copies the list contents in. If labelArray is null, both
            // calls are skipped.
            taskDetailsActivity.taskDetailsModel.labelArray?.clear()
            taskDetailsActivity.taskDetailsModel.labelArray?.addAll(list)
            taskDetailsActivity.fieldList[position].labelList.clear()
            taskDetailsActivity.fieldList[position].labelList.addAll(list)
            taskDetailsActivity.fieldAdapter.setList(taskDetailsActivity.fieldList)
            taskDetailsActivity.taskVM.updateTaskLabel(taskDetailsActivity.taskId!!, list)
        }
    }
}
