/*
 * Binds top-level milestone comments. Each row has author, time, text, attachments, and a nested
 * reply list run by MilepostChildCommentAdapter. Rows with dynamicType 2 get a "说:" suffix on the
 * name, mention formatting and a white rounded background. Every click is reported to one
 * OnItemClick3Listener as (view, comment index, second index, third index), where -1 fills an
 * unused slot.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.ui.adapter.AnnexAdapter
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.base.OnItemClick3Listener
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class MilepostCommentAdapter() :
    BaseQuickAdapter<MilePostCommentItem, BaseViewHolder>(R.layout.item_task_comment) {
    var mOnClickListener: OnItemClick3Listener? = null
    fun setOnViewClickListener(onClickListener: OnItemClick3Listener) {
        mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: MilePostCommentItem) {
        val commentItem = holder.getView<ConstraintLayout>(R.id.comment_item)
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val comment = holder.getView<TextView>(R.id.comment_content)
        val userName = holder.getView<TextView>(R.id.user_name)
        val annexes = holder.getView<NestedRecycleview>(R.id.comment_annexes)
        val childComment = holder.getView<NestedRecycleview>(R.id.child_comments)
        val createTime = holder.getView<TextView>(R.id.create_time)
        // Both lazy adapters are read on the next lines, so they are built on every bind just like
        // plain vals.
        val childAdapter by lazy { MilepostChildCommentAdapter() }
        val parentPosition = getItemPosition(item)
        val annexAdapter by lazy { AnnexAdapter() }
        childComment.adapter = childAdapter
        annexes.adapter = annexAdapter
        headImg.load(item.dynamicUser?.avatar)
        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        comment.text = AtTextTransUtils.matcher(item.dynamicContent ?: "")
        // A reply click arrives as (reply index, attachment index or -1) and gets this comment's
        // index prepended. For example, attachment 1 of reply 0 under comment 3 gives (3, 0, 1).
        childAdapter.setOnItemClickListener(object : OnItemClick2Listener {
            override fun onSelected(view: View, p1: Int, p2: Int) {
                mOnClickListener?.onSelected(view, parentPosition, p1, p2)
            }
        })
        annexAdapter.setList(item.getOssFiles())

        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        headImg.load(item.dynamicUser?.avatar)
        userName.text = if (item.dynamicType != 2)
            item.dynamicUser?.name
        else "${item.dynamicUser?.name} 说:"

        childAdapter.setList(item.childProjectMilepostDynamicList)

        // This branch sets the final text. Other types show dynamicContent without mention
        // formatting, while type 2 runs it through matcher, where null content becomes "". The
        // background is cleared so that a holder reused from a type 2 row drops its white
        // backdrop.
        if (item.dynamicType != 2) {
            comment.text = item.dynamicContent
            commentItem.background = null
        } else {
            comment.text = item.dynamicContent
            comment.text = AtTextTransUtils.matcher(comment.text.toString())
            commentItem.setBackgroundResource(R.drawable.radius_bg_white)
        }
        // A direct attachment click reports (3, 1, -1), which has the same shape as a reply-area
        // click, so only the view distinguishes the two.
        annexAdapter.setOnItemClickListener { adapter, view, position ->
            mOnClickListener?.onSelected(view, parentPosition, position, -1)
        }
        // The text, time, avatar, name and whole row all report (index, -1, -1).
        comment.setOnClickListener {
            mOnClickListener?.onSelected(
                it,
                parentPosition,
                -1,
                -1
            )
        }
        createTime.setOnClickListener { mOnClickListener?.onSelected(it, parentPosition, -1, -1) }
        headImg.setOnClickListener { mOnClickListener?.onSelected(it, parentPosition, -1, -1) }
        userName.setOnClickListener { mOnClickListener?.onSelected(it, parentPosition, -1, -1) }
        commentItem.setOnClickListener { mOnClickListener?.onSelected(it, parentPosition, -1, -1) }
    }
}
