/*
 * Applies a label selection. An empty list with required 0 is rejected with a toast. Otherwise the
 * labels are copied into the task's labelArray and the field's labelList, the adapter is
 * refreshed, and updateTaskLabel sends them.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.LabelListModel

internal class LabelHandler(
    private val details: ActivityChildTaskDetails,
    private val position: Int
) : (List<LabelListModel>) -> Unit {
    override fun invoke(list: List<LabelListModel>) {
        val cfModel = details.fieldList[position]
        if (cfModel.required == 0 && list.size == 0) {
            details.showToast("此项是必选项，请选择标签")
        } else {
            details.taskDetailsModel.labelArray?.clear()
            details.taskDetailsModel.labelArray?.addAll(list)
            cfModel.labelList.clear()
            cfModel.labelList.addAll(list)
            details.fieldAdapter.setList(details.fieldList)
            // taskId must be non-null here, or the !! throws.
            details.taskVM.updateTaskLabel(
                details.taskId!!,
                list
            )
        }
    }
}
