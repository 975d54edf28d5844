/*
 * Applies a picked priority: looks it up in the dictionary list, stores it on the activity and the
 * field row, then sends its id through taskVM.
 */
package com.torromex.okrt.android.ui.task

/**
 * ActivityChildTaskDetails.initEditClick — edit field listener callback for priority.
 */
internal class EditPriorityAction(
    private val activity: ActivityChildTaskDetails,
    private val position: Int,
) : (Int) -> Unit {
    override fun invoke(selectedItemId: Int) {
        if (activity.fieldList[position].required != null &&
            activity.fieldList[position].required == 0 &&
            (selectedItemId < 0 || selectedItemId > (activity.taskFieldDictionary?.priorityDictionaryList?.size ?: 1))
        ) {
            activity.showToast("优先级是必选项，请选择")
            return
        }

        // 优先级
        activity.levelPriority = activity.taskFieldDictionary
            ?.priorityDictionaryList?.getOrNull(selectedItemId)

        // An out-of-range index, such as -1, makes levelPriority null through getOrNull, so the
        // row is cleared and no update is sent.
        activity.fieldList[position].priorityModel = activity.levelPriority
        activity.fieldAdapter.setList(activity.fieldList)
        // The !! throws if taskId is still null.
        activity.levelPriority?.id?.let { activity.taskVM.updateTaskPriority(activity.taskId!!, it) }
    }
}
