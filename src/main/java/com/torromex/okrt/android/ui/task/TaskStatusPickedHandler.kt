package com.torromex.okrt.android.ui.task

class TaskStatusPickedHandler(private val taskActivity: TaskDetailsActivity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // Status 3 goes through the check flow instead of a direct update
        if (status == 3) {
            taskActivity.check(1)
        } else {
            // The local model and view update right away, without waiting for the request result.
            taskActivity.taskVM.updateTaskStatus(taskActivity.taskId!!, status, -1)
            taskActivity.showTaskStatus(status)
            taskActivity.taskDetailsModel.status = status
        }
    }
}
