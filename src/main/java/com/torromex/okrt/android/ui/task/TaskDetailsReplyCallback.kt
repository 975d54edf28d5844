/*
 * Receives the result of the comment reply editor. A reload request resets paging to page 1,
 * refetches the comments and clears the selected comment. Otherwise the returned draft text and
 * files are put back into the comment box and the attachment adapter.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.model.EssFile

/**
 * description ：Reply Callback
 */
internal class TaskDetailsReplyCallback(private val activity: TaskDetailsActivity) : (Boolean, String?, MutableList<EssFile>) -> Unit {

    override fun invoke(reload: Boolean, reply: String?, files: MutableList<EssFile>) {
        if (reload) {
            activity.commentPage = 1
            activity.getCommentList()

            // 清空选中的评论
            activity.selectedCommentItem = null
        } else {
            // comment processing
            activity.binding.clComment.etComment.setText(
                AtTextTransUtils.matcher(reply.orEmpty())
            )
            activity.selectedFiles.clear()
            activity.selectedFiles.addAll(files)
            activity.adapter.setList(activity.selectedFiles)
            // The send button hides only when there are no files and the text is null or empty.
            if (files.size == 0 && TextUtils.isEmpty(reply)) {
                activity.binding.clComment.sendComment.gone()
            } else {
                activity.binding.clComment.sendComment.visible()
            }
        }
    }
}
