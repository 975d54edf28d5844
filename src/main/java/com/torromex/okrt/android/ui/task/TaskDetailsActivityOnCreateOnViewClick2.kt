package com.torromex.okrt.android.ui.task

import kotlin.jvm.internal.Lambda

internal class TaskDetailsActivityOnCreateOnViewClick2(
    private val activity: TaskDetailsActivity,
    private val parentPosition: Int
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        with(activity) {
            // Set before branching, so both reply and delete see this comment.
            selectedCommentItem = commentList[parentPosition]
            // Choice 0 replies; any other value deletes the comment when it has an id.
            if (it == 0) {
                replyComment()
            } else {
                selectedCommentItem?.let { item ->
                    item.id?.let { it1 -> commentVm.deleteComment(it1) }
                }
            }
        }
    }
}
