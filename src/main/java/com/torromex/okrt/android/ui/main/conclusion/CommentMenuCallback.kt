/*
 * Handles a comment menu choice: stores the comment at parentPosition as the activity's
 * selectedCommentItem, then index 0 starts a reply and any other index deletes that comment by id.
 */
package com.torromex.okrt.android.ui.main.conclusion


private class CommentMenuCallback(
    private val activity: ConclusionDetailsActivity,
    private val parentPosition: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectedCommentItem = activity.conclusionList[parentPosition]
        when (index) {
            0 -> {
                // 回复
                activity.replyComment()
            }
            else -> {
                // 删除
                activity.selectedCommentItem?.id?.let { activity.conclusionVM.deleteConclusionComment(it) }
            }
        }
    }
}
