/*
 * Callback that appends picked tasks to one form field's task list, redraws that row, and starts
 * the countdown unless isCountStart is already set.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.TaskInfoModel

internal class AddTasksToField(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (List<TaskInfoModel>) -> Unit {
    override operator fun invoke(it: List<TaskInfoModel>) {
        // Appends rather than replaces, so picking the same task twice stores it twice.
        activity.fieldList[itemPosition].taskList.addAll(it)
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        // 开始计时
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
