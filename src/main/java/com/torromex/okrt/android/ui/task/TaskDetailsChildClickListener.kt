/*
 * Opens the child task details screen for the tapped row of the activity's child task list,
 * passing that child's id and waiting for a result under request code 16.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import com.torromex.okrt.android.ui.datePicker.ItemClick

/**
 * description ： child click
 */
internal class TaskDetailsChildClickListener(private val activity: TaskDetailsActivity) : ItemClick {
    override fun click(position: Int) {
        val intent = Intent(
            activity,
            ActivityChildTaskDetails::class.java
        )
        intent.putExtra("TaskId", activity.listChildTask[position].id)

        activity.startActivityForResult(
            intent,
            16
        )
    }
}
