package com.torromex.okrt.android.ui.task

import kotlin.jvm.internal.Lambda

/**
 * Shows the chosen process name and stores it on the task.
 */
internal class TaskDetailsActivityOnClick6(private val activity: TaskDetailsActivity) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        with(activity) {
            binding.tdaProcessName.text = it
            taskDetailsModel.processName = it
            // Every process with that name sets processId and runs check(2); no match leaves
            // processId as it was.
            processList.forEach { processListModel ->
                if (processListModel.name == it) {
                    taskDetailsModel.processId = processListModel.id
                    check(2)
                }
            }
        }
    }
}
