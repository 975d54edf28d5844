/*
 * Routes taps inside the task comment list to actions on TaskDetailsActivity, reading each item
 * from its commentList. Attachment taps find an annex on the comment or on one of its replies,
 * preview it and store it as selectedAnnex. Header and body taps reply to other users' comments or
 * offer reply or delete for the user's own. Taps on a reply offer deletion only to its author.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.adapter.TaskCommentAdapter
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog

/**
 * description ： comment click listener
 */
internal class TaskDetailsCommentClickListener(private val activity: TaskDetailsActivity) :
    TaskCommentAdapter.onViewClickListener {
    override fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View) {
        when (view.id) {
            R.id.annex_item -> {
                var annexInfoModel: AnnexInfoModel? = null
                // A childPosition of -1 means the attachment is on the top-level comment, with
                // position as its index. Otherwise position picks the reply and childPosition the
                // attachment within it. A missing list or index gives null, and nothing happens.
                if (childPosition == -1) {
                    annexInfoModel =
                        activity.commentList[parentPosition].ossFileEntityList?.getOrNull(
                            position
                        )
                    if (annexInfoModel != null) {
                        activity.go2Preview(annexInfoModel)
                        activity.selectedAnnex = annexInfoModel
                    }
                } else {
                    annexInfoModel =
                        activity.commentList[parentPosition].sonCommentArray?.get(
                            position
                        )?.getOssFiles()?.getOrNull(childPosition)
                    if (annexInfoModel != null) {
                        activity.go2Preview(annexInfoModel)
                        activity.selectedAnnex = annexInfoModel
                    }
                }
            }
            // Only comments of type 1 react. For those, another user's comment becomes the reply
            // target, while the user's own comment opens the reply-or-delete dialog for
            // parentPosition.
            R.id.head_img, R.id.user_name, R.id.comment_item, R.id.comment_content, R.id.create_time -> {
                // FIXME 这里应该判断是评论 还是 回复的点击时间 如果是回复 点击回复人的头像去回复不应该弹出回复删除,而是应该回复此回复
                if (activity.commentList[parentPosition].type == 1) { // 评论

                    if (activity.commentList[parentPosition].createUserId != activity.myId) {
                        activity.selectedCommentItem =
                            activity.commentList[parentPosition]
                        activity.replyComment() // 去回复
                    } else {
                        val dialog = CommentReplyDeleteDialog.newInstance()
                        dialog.setCallback(TaskCommentReplyOrDeleteAction(activity, parentPosition))
                        dialog.show(activity.supportFragmentManager)
                    }
                }
            }
            R.id.obj_reply -> {
                val createUserid =
                    activity.commentList[parentPosition].sonCommentArray?.get(
                        position
                    )?.createUserid

                // Both ids are compared as strings. Only a match opens the delete-only dialog
                // variant, bound to this reply's parent and index.
                if (TextUtils.equals(activity.myId.toString(), createUserid.toString())
                ) {
                    val dialog = CommentReplyDeleteDialog.newInstance(true)
                    dialog.setCallback(TaskCommentChildDeleteAction(activity, parentPosition, position))
                    dialog.show(activity.supportFragmentManager)
                } else {
                    activity.showToast("只能删除自己的回复")
                }
            }
        }
    }
}
