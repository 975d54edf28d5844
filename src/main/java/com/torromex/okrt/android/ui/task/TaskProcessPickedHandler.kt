/*
 * Shows the picked process name, then looks it up in processList by name to set the process id and
 * call check(2).
 */
package com.torromex.okrt.android.ui.task

internal class TaskProcessPickedHandler(private val activity: TaskDetailsActivity) : (String) -> Unit {
    override fun invoke(processName: String) {
        with(activity) {
            binding.tdaProcessName.text = processName
            taskDetailsModel.processName = processName
            // Every matching entry runs the body, so with duplicate names the last id wins; with
            // no match the id stays as it was.
            processList.forEach { processListModel ->
                if (processListModel.name == processName) {
                    taskDetailsModel.processId = processListModel.id
                    check(2)
                }
            }
        }
    }
}
