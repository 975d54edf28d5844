/*
 * Binds each meeting comment row with its author avatar, name and time, the comment text passed
 * through AtTextTransUtils.matcher, and nested lists of child comments and annexes. Each bind
 * creates fresh child adapters. Every click inside the row, including clicks from the nested
 * lists, goes to one onViewClickListener with the row position and two inner indices.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

/**
 * 留言列表
 */
class MeetingCommentListAdapter :
    BaseQuickAdapter<MeetingCommentModel, BaseViewHolder>(R.layout.item_obj_comment_list) {

    /**
     * parentPosition is the comment's row. A -1 in position or childPosition means that level was
     * not the click source. For example, tapping the third annex of row 0 reports (0, 2, -1,
     * view).
     */
    interface onViewClickListener {
        fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View)
    }

    /**
     * This is read when a click happens, not during binding, so a listener set after rows are
     * bound still gets later clicks. While it is null, clicks are dropped.
     */
    var mOnClickListener: onViewClickListener? = null

    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: MeetingCommentModel) {
        val clayout = holder.getView<ConstraintLayout>(R.id.obj_comment)
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val commentContent = holder.getView<TextView>(R.id.comment_content)
        val memberName = holder.getView<TextView>(R.id.user_name)
        val annexList = holder.getView<NestedRecycleview>(R.id.comment_annexes)
        val commentList = holder.getView<NestedRecycleview>(R.id.child_comments)
        val comnentTime = holder.getView<TextView>(R.id.create_time)
        val commentAdapter: MeetingChildCommentAdapter by lazy { MeetingChildCommentAdapter() }
        // Found from the item in the adapter's data and captured by every callback below, so those
        // callbacks report the row index as it was at this bind.
        val parentPos = getItemPosition(item)
        val annexAdapter: AnnexAdapter by lazy { AnnexAdapter() }
        commentList.adapter = commentAdapter;
        annexList.adapter = annexAdapter;
        headImg.load(item.createUser?.avatar)
        comnentTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        commentContent.text = AtTextTransUtils.matcher(item.comment ?: "")
        memberName.text = item.createUser?.name ?: ""
        commentAdapter.setList(item.meetingInfoUserContentCommentChildList)
        // Child-comment clicks forward both indices the child adapter reports, unchanged, after
        // the row position.
        commentAdapter.setOnItemClickListener(object : MeetingChildCommentAdapter.OnCommentListener {
            override fun onClick(view: View, posi: Int, position: Int) {
                mOnClickListener?.onViewClick(parentPos,posi,position,view)
            }
        })
        annexAdapter.setList(item.switchAnnexList())
        annexAdapter.setOnItemClickListener { _, view, position ->
            mOnClickListener?.onViewClick(parentPos, position, -1, view)
        }
        // Clicks on the content, time, avatar, name and row container all report (parentPos, -1,
        // -1), so the listener tells them apart only by the view passed.
        commentContent.setOnClickListener {
            mOnClickListener?.onViewClick(parentPos, -1, -1, it)
        }
        comnentTime.setOnClickListener {
            mOnClickListener?.onViewClick(parentPos, -1, -1, it)
        }
        headImg.setOnClickListener {
            mOnClickListener?.onViewClick(parentPos, -1, -1, it)
        }
        memberName.setOnClickListener {
            mOnClickListener?.onViewClick(parentPos, -1, -1, it)
        }
        clayout.setOnClickListener {
            mOnClickListener?.onViewClick(parentPos, -1, -1, it)
        }
    }

}
