/*
 * Callback that appends picked tasks to one target's task list inside a field, creating the list
 * when needed, then redraws the field's row.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.TaskInfoModel

internal class UpdateTargetTasks(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int
) : (List<TaskInfoModel>) -> Unit {
    override operator fun invoke(it: List<TaskInfoModel>) {
        // True for a missing target, a null list or an empty one; the fresh ArrayList assigned
        // then lets the MutableList cast below accept addAll.
        if (activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.taskList?.isEmpty() != false) {
            activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.taskList =
                arrayListOf()
        }
        (activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.taskList as MutableList<TaskInfoModel>?)?.addAll(it)
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
