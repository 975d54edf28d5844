/*
 * Sets a task's priority from an index into the dictionary's priority list. It updates
 * levelPriority, the field row and the adapter, then sends the chosen priority's id to taskVM.
 */
package com.torromex.okrt.android.ui.task

/**
 * 优先级选择处理
 */
class PrioritySelectionHandler(
    private val taskDetailsActivity: TaskDetailsActivity,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // required == 0 marks a mandatory field
        val isRequired = taskDetailsActivity.fieldList[position].required == 0
        // Only mandatory fields get this range check. With no dictionary list, the upper bound
        // falls back to 1.
        if (isRequired && (index < 0 || index > (taskDetailsActivity.taskFieldDictionary?.priorityDictionaryList?.size
                ?: 1))
        ) {
            taskDetailsActivity.showToast("优先级是必选项，请选择")
        } else {
            // getOrNull turns an out-of-range index into null, as with index 3 on three entries.
            // That clears the row's priority and skips the update below.
            taskDetailsActivity.levelPriority =
                taskDetailsActivity.taskFieldDictionary?.priorityDictionaryList?.getOrNull(index)
            taskDetailsActivity.fieldList[position].priorityModel = taskDetailsActivity.levelPriority
            taskDetailsActivity.fieldAdapter.setList(taskDetailsActivity.fieldList)
            taskDetailsActivity.levelPriority?.id?.let {
                taskDetailsActivity.taskVM.updateTaskPriority(
                    taskDetailsActivity.taskId!!,
                    it
                )
            }
        }
    }
}
