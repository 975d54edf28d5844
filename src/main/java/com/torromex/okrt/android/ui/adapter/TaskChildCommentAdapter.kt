/*
 * Binds child comment items into rows that show the avatar, the formatted time, the user name, the
 * processed comment text and a nested list of attachments. Taps on an attachment or on the reply
 * area go to one OnCommentListener. The listener gets the row position, plus the attachment index
 * for an attachment tap or -1 for a reply tap.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskCommentChildItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class TaskChildCommentAdapter : BaseQuickAdapter<TaskCommentChildItem, BaseViewHolder>(R.layout.item_obj_comment_child_list){

    override fun convert(holder: BaseViewHolder, item: TaskCommentChildItem) {
        val reply = holder.getView<LinearLayout>(R.id.obj_reply)
        val imgCover = holder.getView<ImageFilterView>(R.id.head_img)
        val childComment = holder.getView<RecyclerView>(R.id.child_comment_annexes)
        val content = holder.getView<TextView>(R.id.comment_content)
        val userName = holder.getView<TextView>(R.id.user_name)
        val time = holder.getView<TextView>(R.id.create_time)
        // A new attachment adapter is made and attached to the nested list on every bind.
        val annexAdapter = AnnexAdapter()
        childComment.adapter = annexAdapter
        // The row position is looked up once per bind and captured by both click lambdas below.
        val adapterPosition = getItemPosition(item)
        imgCover.load(item.createUserAvatar)
        time.text = DateTimeUtils.getSimpleTime(item.createDate)
        content.text = item.comment?.let { AtTextTransUtils.matcher(it) }
        // The comment view is hidden when the comment is null or empty: an empty string has length
        // 0, which gives false.
        content.show(item.comment?.let { it.length > 0 } ?: false)
        userName.text = item.createUserName
        annexAdapter.setList(item.getOssFiles())
        annexAdapter.setOnItemClickListener { _, view, position ->
            listener?.onClick(view, adapterPosition, position)
        }
        reply.setOnClickListener {
            // -1 marks a reply tap, which keeps it apart from attachment indexes, which start at
            // 0.
            listener?.onClick(it, adapterPosition, -1)
        }
    }
    /**
     * Stays null until set, and while null every tap is ignored.
     */
    private var listener: OnCommentListener? = null
    fun setOnItemClickListener(listener: OnCommentListener?) {
        this.listener = listener
    }
    /**
     * posi is the child row position, and position is the attachment index or -1 for a reply.
     */
    interface OnCommentListener {
        fun onClick(v: View, posi: Int, position: Int)
    }
}
