/*
 * Handles the comment options menu: option 0 starts a reply, and any other index deletes the
 * activity's selected comment.
 */
package com.torromex.okrt.android.ui.main.okr.details

class CommentOptionClick(private val activity: OKRDetailsActivity) : Function1<Int, Unit> {
    override fun invoke(position:Int) {
        //评论操作
        if (position == 0) {
            //回复
            activity.replyComment()
        } else {
            //删除
            activity.selectedCommentItem?.id?.let {
                activity.okrVm.deleteComment(it)
            }

        }
    }
}
