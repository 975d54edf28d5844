package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.MilePostCommentItem

class MilepostCommentActionHandler(private val activity: MilepostDetailsActivity, private val position: Int) : Function1<Int, Unit> {
    override fun invoke(position1: Int) {
        // Stored before branching so replyComment can read the chosen comment.
        activity.selectedCommentItem = (activity.commentList[position] as MilePostCommentItem)
        // First action replies, any other deletes the comment
        if (position1 == 0) {
            activity.replyComment()
        } else {
            // A comment without an id is not deleted but stays selected.
            activity.selectedCommentItem?.apply {
                this.id?.apply {
                    activity.projectVM.deleteMilepostComment(this)
                }
            }
        }
    }
}
