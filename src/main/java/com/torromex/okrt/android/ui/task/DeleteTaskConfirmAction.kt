package com.torromex.okrt.android.ui.task

import android.content.DialogInterface

/**
 * ActivityChildTaskDetails.onClick — confirm delete click.
 */
internal class DeleteTaskConfirmAction(
    private val activity: ActivityChildTaskDetails,
) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        // The request goes out before the dismiss; a null taskId throws and leaves the dialog
        // open.
        activity.taskVM.deleteTask(activity.taskId!!)
        dialogInterface.dismiss()
    }
}
