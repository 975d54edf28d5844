/*
 * Deletes a reply: it finds the child comment at position under the comment at parentPosition and
 * asks the view model to delete it by id.
 */
package com.torromex.okrt.android.ui.main.conclusion


private class DeleteCommentCallback(
    private val activity: ConclusionDetailsActivity,
    private val parentPosition: Int,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val commentItem = activity.conclusionList[parentPosition]
        // Nothing is sent if the child list, the entry or its id is null.
        commentItem.childSummarizeCommentList?.get(position)?.id?.let {
            activity.conclusionVM.deleteConclusionComment(
                it
            )
        }
    }
}
