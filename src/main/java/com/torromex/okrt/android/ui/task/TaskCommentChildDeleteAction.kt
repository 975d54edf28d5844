/*
 * Deletes one child comment, found by the parent and child positions captured at construction; the
 * tag passed in is ignored, and a null child list or id does nothing.
 */
package com.torromex.okrt.android.ui.task

internal class TaskCommentChildDeleteAction(
    private val activity: TaskDetailsActivity,
    private val parentPosition: Int,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        with(activity) {
            commentList[parentPosition].sonCommentArray?.get(position)?.id?.let {
                commentVm.deleteComment(it)
            }
        }
    }
}
