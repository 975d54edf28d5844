/*
 * Asks the view model to delete one task date, then resets the hint of the matching field and
 * clears the activity's stored value.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.R

/**
 * Removes only the currently selected start or end date.
 */
internal class DeleteTaskDateAction(private val activity: TaskDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.taskVM.deleteTaskDate(activity.taskId!!, activity.isStartTime)

        // isStartTime is an Int code: 1 clears the start field and 2 the end field. Any other
        // value only sends the request.
        when (activity.isStartTime) {
            1 -> {
                activity.binding.tdaStartTime.hint = activity.resources.getString(R.string.start_time)
                activity.startTime = null
            }
            2 -> {
                activity.binding.tdaEndTime.hint = activity.resources.getString(R.string.end_time)
                activity.endTime = null
            }
        }
    }
}
