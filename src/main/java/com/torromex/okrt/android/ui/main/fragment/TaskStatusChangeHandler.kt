/*
 * Sends a requested status change for the task at the given position in the fragment's list to the
 * task view model.
 */
package com.torromex.okrt.android.ui.main.fragment

class TaskStatusChangeHandler(
    private val fragment: WorkingFragment,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // Status 3 (finished) needs approval info before the status is changed
        if (i == 3) {
            // Both ids are asserted non-null, so a task without projectId or id throws here.
            fragment.taskVM.getApprovalInfo(
                fragment.list[position].projectId!!,
                fragment.list[position].id!!,
                1, i, position
            )
        } else {
            fragment.taskVM.updateTaskStatus(
                fragment.list[position].id.toString(),
                i,
                position
            )
        }
    }
}
