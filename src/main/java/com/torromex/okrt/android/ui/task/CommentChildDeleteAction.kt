/*
 * Deletes one reply comment, found by the parent's index in commentList and the reply's index in
 * its sonCommentArray.
 */
package com.torromex.okrt.android.ui.task

/**
 * ActivityChildTaskDetails.onCreate — comment more click (delete child comment).
 */
internal class CommentChildDeleteAction(
    private val activity: ActivityChildTaskDetails,
    private val parentPosition: Int,
    private val position: Int,
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        // A null reply array or a null id sends no request.
        activity.commentList[parentPosition].sonCommentArray?.get(position)?.id?.let {
            activity.commentVm.deleteComment(
                it
            )
        }
    }
}
