/*
 * Asks taskVM to update the tapped child task's status, passing its id, current status and list
 * position; a null id or status throws.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.datePicker.ItemClick

/**
 * description ： status
 */
internal class TaskDetailsStatusClickListener(private val activity: TaskDetailsActivity) : ItemClick {
    override fun click(position: Int) {
        activity.taskVM.updateTaskStatus(
            activity.listChildTask[position].id!!,
            activity.listChildTask[position].status!!,
            position
        )
    }
}
