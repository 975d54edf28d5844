package com.torromex.okrt.android.ui.task

/**
 * Deletes the task shown on this detail page.
 */
internal class DeleteTaskAction(private val activity: TaskDetailsActivity) : () -> Unit {
    /**
     * Throws if the activity's task id is still null.
     */
    override fun invoke() {
        activity.taskVM.deleteTask(activity.taskId!!)
    }
}
