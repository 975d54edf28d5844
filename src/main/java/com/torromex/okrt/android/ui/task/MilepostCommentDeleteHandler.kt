package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.MilePostCommentItem

class MilepostCommentDeleteHandler(
    private val activity: MilepostDetailsActivity,
    private val position: Int,
    private val position1: Int
) : Function1<Int, Unit> {
    /**
     * result is unused; position picks the parent comment, position1 the child.
     */
    override fun invoke(result: Int) {
        (activity.commentList[position] as MilePostCommentItem).childProjectMilepostDynamicList?.get(position1)?.apply {
            // A child without an id sends no delete request.
            this.id?.apply { activity.projectVM.deleteMilepostComment(this) }
        }
    }
}
