package com.torromex.okrt.android.ui.task

import kotlin.jvm.internal.Lambda

/**
 * Deletes the reply at position under the comment at parentPosition; the invoked argument is
 * ignored.
 */
internal class TaskDetailsActivityOnCreateOnViewClick1(
    private val activity: TaskDetailsActivity,
    private val parentPosition: Int,
    private val position: Int
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        with(activity) {
            // A missing reply list or id deletes nothing; a parentPosition outside commentList
            // throws.
            commentList[parentPosition].sonCommentArray?.get(position)?.id?.let {
                commentVm.deleteComment(it)
            }
        }
    }
}
