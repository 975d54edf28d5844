/*
 * Binds each reply in a comment's reply list to a row with avatar, name, simplified time, content
 * run through AtTextTransUtils.matcher, and a nested attachment list. Every bind gives the row its
 * own AnnexAdapter. Clicks on an attachment or on the reply area go to the single registered
 * OnCommentListener, tagged with the row's index in this adapter's data.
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
import com.torromex.okrt.android.pojo.ConclusionCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

//子评论
class ConclusionChildCommentAdapter :
    BaseQuickAdapter<ConclusionCommentItem, BaseViewHolder>(R.layout.item_obj_comment_child_list) {
    interface OnCommentListener {
        /**
         * posi is the reply's index in this adapter; position is the tapped attachment's index, or
         * -1 when the reply area itself was clicked.
         */
        fun onClick(view: View, posi: Int, position: Int)
    }

    private var listener: OnCommentListener? = null
    fun setOnItemClickListener(listener: OnCommentListener?) {
        this.listener = listener

    }


    override fun convert(holder: BaseViewHolder, item: ConclusionCommentItem) {
        val parentReply = holder.getView<LinearLayout>(R.id.obj_reply)
        val imgUser = holder.getView<ImageFilterView>(R.id.head_img)
        val rvAnnex = holder.getView<RecyclerView>(R.id.child_comment_annexes)
        val tvContent = holder.getView<TextView>(R.id.comment_content)
        val tvUserName = holder.getView<TextView>(R.id.user_name)
        val tvTime = holder.getView<TextView>(R.id.create_time)

        // A new adapter is built on each bind, so a recycled row never keeps another reply's
        // attachments.
        val annexAdapter = AnnexAdapter()
        rvAnnex.adapter = annexAdapter

        // This index is looked up once per bind and captured by both click lambdas below.
        val position = getItemPosition(item)

        imgUser.load(item.createUser?.avatar)
        tvTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        tvContent.text = item.summarizeCommentContent?.let { AtTextTransUtils.matcher(it) }
        // Null or empty content makes this false, so replies without text pass false to show.
        tvContent.show(item.summarizeCommentContent?.isNotEmpty() == true)
        tvUserName.text = item.createUser?.name
        annexAdapter.setList(item.ossFileEntityList)

        annexAdapter.setOnItemClickListener { _, view, i ->
            listener?.onClick(view, position, i)
        }

        parentReply.setOnClickListener {
            listener?.onClick(it, position, -1)

        }
    }


}
