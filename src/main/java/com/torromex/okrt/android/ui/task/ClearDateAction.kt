/*
 * Clears one task date by asking taskVM to delete it, then restores the matching hints and nulls
 * the activity's cached time.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.R

/**
 * ActivityChildTaskDetails.initObserver — clears the selected start or end date.
 */
internal class ClearDateAction(
    private val activity: ActivityChildTaskDetails,
) : () -> Unit {
    override fun invoke() {
        activity.taskVM.deleteTaskDate(activity.taskId!!, activity.isStartTime)
        // Value 1 resets the start field and 2 resets both end fields; any other value only sends
        // the delete.
        if (activity.isStartTime == 1) {
            activity.binding.tdaStartTime.hint = activity.resources.getString(R.string.start_time)
            activity.startTime = null
        } else if (activity.isStartTime == 2) {
            activity.binding.tdaEndTime.hint = activity.resources.getString(R.string.end_time)
            activity.binding.tdaTempEndTime.hint = activity.resources.getString(R.string.wait_settle)
            activity.endTime = null
        }
    }
}
