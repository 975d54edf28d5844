/*
 * Sets the task priority from a picked index into the priority dictionary; an out-of-range index
 * clears the shown text and skips the server update, though the field list still refreshes.
 */
package com.torromex.okrt.android.ui.task

internal class TaskPriorityPickedHandler(private val activity: TaskDetailsActivity) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        with(activity) {
            levelPriority = taskFieldDictionary?.priorityDictionaryList?.getOrNull(idx)
            binding.tvTempPriority.text = levelPriority?.value ?: ""
            fieldAdapter.setList(fieldList)
            levelPriority?.id?.let { taskVM.updateTaskPriority(taskId!!, it) }
        }
    }
}
