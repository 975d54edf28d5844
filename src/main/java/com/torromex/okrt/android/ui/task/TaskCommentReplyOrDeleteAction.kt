/*
 * Acts on a top-level comment: tag 0 starts a reply, and any other tag deletes it by id.
 */
package com.torromex.okrt.android.ui.task

internal class TaskCommentReplyOrDeleteAction(
    private val activity: TaskDetailsActivity,
    private val parentPosition: Int
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        with(activity) {
            // Stored on the activity before either branch runs, so it holds this comment whichever
            // tag arrives.
            selectedCommentItem = commentList[parentPosition]
            if (tag == 0) {
                replyComment()
            } else {
                selectedCommentItem?.let { item ->
                    item.id?.let { commentId -> commentVm.deleteComment(commentId) }
                }
            }
        }
    }
}
