/*
 * Binds one top-level comment row: the avatar, the author name with a short timestamp, the text
 * passed through AtTextTransUtils.matcher, a nested list of attachments and a nested list of child
 * replies. Each bind creates new nested adapters for the attachments and replies. Every clickable
 * part reports through one onViewClickListener with three indexes: the row position, then an
 * attachment or reply-level index, then a deeper reply index, with -1 where a level does not
 * apply. Callbacks read mOnClickListener when the click happens, so it may be set after rows are
 * bound, and clicks are dropped while it is null.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.load

class DetailCommentAdapter :
    BaseQuickAdapter<ObjCommentItem, BaseViewHolder>(R.layout.target_detail_comment_item) {

    /**
     * Receiver for every click in this adapter; a null value means clicks go nowhere.
     */
    var mOnClickListener: onViewClickListener? = null

    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ObjCommentItem) {
        val commentItem = holder.getView<LinearLayoutCompat>(R.id.comment_item)
        val commentAnnex = holder.getView<LinearLayoutCompat>(R.id.ll_comment_annex)
        val commentHead = holder.getView<ImageFilterView>(R.id.detail_head_item_img)
        val annex = holder.getView<RecyclerView>(R.id.rv_annex)
        val comments = holder.getView<RecyclerView>(R.id.child_comments)
        val context = holder.getView<TextView>(R.id.detail_context_item_tv)
        val name = holder.getView<TextView>(R.id.detail_name_item_tv)

        // New nested adapters are built on each bind, so a recycled row never shows another row's
        // attachments or replies.
        val annexAdapter: AnnexAdapter by lazy { AnnexAdapter() }
        val commentAdapter: ObjChildCommentAdapter by lazy { ObjChildCommentAdapter() }

        annex.adapter = annexAdapter
        comments.adapter = commentAdapter

        // Position of this item, captured once for the click callbacks below
        val parentPosition = getItemPosition(item)

        commentHead.load(item.userAvatar)
        annexAdapter.setList(item.getOssFile())
        // Attachment taps report (row, attachment index, -1, view).
        annexAdapter.setOnItemClickListener { _, view, position1 ->
            mOnClickListener?.onViewClick(parentPosition, position1,-1, view)
        }
        // A null comment is treated as an empty string before mention matching.
        context.text =  AtTextTransUtils.matcher(item.comment ?: "")
        name.text = item.userName + " " + DateTimeUtils.getSimpleTime(item.createDate)
        // Type 3 items get a white rounded box with 12dp horizontal and 10dp vertical padding,
        // while every other type clears the background and keeps only 8dp on the left. Both
        // branches set the background and the padding, so a recycled view never keeps the other
        // style.
        if (3 == item.type) {
            commentAnnex.setBackgroundResource(R.drawable.radius_bg_white)
            commentAnnex.setPadding(
                DisplayUtil.dip2px(this@DetailCommentAdapter.context, 12f),
                DisplayUtil.dip2px(this@DetailCommentAdapter.context, 10f),
                DisplayUtil.dip2px(this@DetailCommentAdapter.context, 12f),
                DisplayUtil.dip2px(this@DetailCommentAdapter.context, 10f)
            )
        }else{
            commentAnnex.background = null
            commentAnnex.setPadding(DisplayUtil.dip2px(this@DetailCommentAdapter.context, 8f),0,0,0)
        }
        // The reply adapter receives the parent author's name along with the replies.
        commentAdapter.commentUserName = item.userName.toString()
        commentAdapter.setList(item.children)

        // Reply clicks pass both indexes from the reply adapter through as the second and third
        // values.
        commentAdapter.setOnItemClickListener(object : ObjChildCommentAdapter.OnCommentListener{
            override fun onClick(view: View, posi: Int, position: Int) {
                mOnClickListener?.onViewClick(parentPosition, posi,position, view)
            }
        })

        // The text, avatar, name and whole row all report (row, -1, -1, view), and only the view
        // argument tells them apart.
        context.setOnClickListener{
            mOnClickListener?.onViewClick(parentPosition, -1,-1, it)
        }

        commentHead.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1,-1, it)
        }

        name.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1,-1, it)
        }

        commentItem.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1,-1, it)
        }
    }

    /**
     * Callback for all taps in a comment row; an unused index level arrives as -1.
     */
    interface onViewClickListener {
        fun onViewClick(parentPosition: Int, position : Int,childPosition:Int, view: View)
    }
}
