/*
 * Binds top-level conclusion comments with avatar, name followed directly by simplified time,
 * matched content, an attachment list and a nested ConclusionChildCommentAdapter of replies. Each
 * bind creates new attachment and reply adapters. Every click, whether on an attachment, inside a
 * reply or on the comment itself, goes to one onViewClickListener as three indices plus the view,
 * with -1 for any level that does not apply.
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
import com.torromex.okrt.android.pojo.ConclusionCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.load

class ConclusionCommentAdapter :
    BaseQuickAdapter<ConclusionCommentItem, BaseViewHolder>(R.layout.target_detail_comment_item) {
    interface onViewClickListener {
        /**
         * For example, tapping the second attachment of the first reply under the third comment
         * gives (2, 0, 1, view). Tapping that comment's own first attachment gives (2, 0, -1,
         * view).
         */
        fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View)
    }

    var mOnClickListener: onViewClickListener? = null

    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ConclusionCommentItem) {
        val commentItem = holder.getView<LinearLayoutCompat>(R.id.comment_item)
        val llCommentAnnex = holder.getView<LinearLayoutCompat>(R.id.ll_comment_annex)
        val imgDetailHeadItem = holder.getView<ImageFilterView>(R.id.detail_head_item_img)
        val tvDetailContentItem = holder.getView<TextView>(R.id.detail_context_item_tv)
        val tvDetailNameItem = holder.getView<TextView>(R.id.detail_name_item_tv)
        val rvAnnex = holder.getView<RecyclerView>(R.id.rv_annex)
        val childRecyclerView = holder.getView<RecyclerView>(R.id.child_comments)
        // Both lazy delegates are read straight away by the adapter assignments below, so both
        // adapters are created on every bind.
        val annexAdapter by lazy {
            AnnexAdapter()
        }
        val childCommentAdapter by lazy {
            ConclusionChildCommentAdapter()
        }

        rvAnnex.adapter = annexAdapter
        childRecyclerView.adapter = childCommentAdapter
        val parentPosition = getItemPosition(item)


        // When the list is null, the new adapter stays empty and no attachment click handler is
        // set.
        item.ossFileEntityList?.let {
            annexAdapter.setList(it)
            annexAdapter.setOnItemClickListener { adapter, view, posi ->
                mOnClickListener?.onViewClick(parentPosition, posi, -1, view)
            }
        }

        imgDetailHeadItem.load(item.createUser?.avatar)
        tvDetailContentItem.text = AtTextTransUtils.matcher(item.summarizeCommentContent)
        llCommentAnnex.setPadding(DisplayUtil.dip2px(context, 8f), 0, 0, 0)
        tvDetailNameItem.text = "${item.createUser?.name}${DateTimeUtils.getSimpleTime(item.createDate)}"
        childCommentAdapter.setList(item.childSummarizeCommentList)
        // The child's pair (reply index, attachment index or -1) is prefixed with this comment's
        // position.
        childCommentAdapter.setOnItemClickListener(object :
            ConclusionChildCommentAdapter.OnCommentListener {
            override fun onClick(view: View, posi: Int, position: Int) {
                mOnClickListener?.onViewClick(parentPosition, posi, position, view)
            }
        })

        commentItem.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }

    }


}
