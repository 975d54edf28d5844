package com.torromex.okrt.android.ui.task

class MilepostCommentDeleteHandler(
    private val activity: MilepostDetailsActivity,
    private val parentPosition: Int,
    private val childPosition: Int
) : Function1<Int, Unit> {
    /**
     * result is unused; parentPosition picks the parent comment, childPosition the child.
     */
    override fun invoke(result: Int) {
        activity.commentList[parentPosition].childProjectMilepostDynamicList?.get(childPosition)?.apply {
            // A child without an id sends no delete request.
            this.id?.apply { activity.projectVM.deleteMilepostComment(this) }
        }
    }
}
