/*
 * Deletes a nested reply comment by id, found under its parent row in the activity's loaded
 * comment list.
 */
package com.torromex.okrt.android.ui.main.okr.details

class CommentChildDeleteClick(
    private val activity: OKRDetailsActivity,
    private val parentPosition: Int,
    private val position: Int,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The clicked index p1 is ignored; parentPosition and position must be valid indexes,
        // because the safe calls skip only null lists, entries or ids.
        activity.commentPojo?.rows?.let {
            it[parentPosition]?.children?.let { children ->
                children[position]?.id?.let {commentId->
                    activity.okrVm.deleteComment(commentId)
                }
            }
        }
    }
}
