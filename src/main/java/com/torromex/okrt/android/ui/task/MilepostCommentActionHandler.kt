/*
 * Acts on a menu choice for the top-level comment at position, first storing that comment in the
 * activity's selectedCommentItem and then replying to it or deleting it.
 */
package com.torromex.okrt.android.ui.task

class MilepostCommentActionHandler(private val activity: MilepostDetailsActivity, private val position: Int) : Function1<Int, Unit> {
    override fun invoke(action: Int) {
        activity.selectedCommentItem = activity.commentList[position]
        // First action replies, any other deletes the comment
        if (action == 0) {
            activity.replyComment()
        } else {
            activity.selectedCommentItem?.apply {
                // A comment whose id is null is not deleted.
                this.id?.apply {
                    activity.projectVM.deleteMilepostComment(this)
                }
            }
        }
    }
}
