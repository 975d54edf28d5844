/*
 * Handles a menu choice on a top-level comment: stores it as selectedCommentItem, then replies to
 * it or deletes it.
 */
package com.torromex.okrt.android.ui.task

/**
 * ActivityChildTaskDetails.onCreate — comment more click (reply or delete parent comment).
 */
internal class CommentReplyOrDeleteAction(
    private val activity: ActivityChildTaskDetails,
    private val parentPosition: Int,
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        activity.selectedCommentItem = activity.commentList[parentPosition]
        // Tag 0 opens a reply; any other tag deletes, and the delete is skipped when the id is
        // null.
        if (tag == 0) {
            activity.replyComment()
        } else {
            activity.selectedCommentItem?.id?.let { activity.commentVm.deleteComment(it) }
        }
    }
}
