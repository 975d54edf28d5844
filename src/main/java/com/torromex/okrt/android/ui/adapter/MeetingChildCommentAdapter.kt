/*
 * Binds child comments of a meeting comment: avatar, time, optional @-formatted text, author name
 * and an attachment list. Taps on an attachment or on the reply control go to one
 * OnCommentListener. The listener receives the comment's position in this adapter plus either the
 * attachment index or -1 for a reply. Until a listener is set, both taps do nothing.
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
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load

class MeetingChildCommentAdapter : BaseQuickAdapter<MeetingCommentModel, BaseViewHolder>(
    R.layout.item_obj_comment_child_list
) {

    /**
     * Shared by the attachment and reply click handlers; both use a safe call, so nothing happens
     * while it is null.
     */
    private var listener: OnCommentListener? = null

    fun setOnItemClickListener(mListener: OnCommentListener?){
        this.listener = mListener
    }

    interface OnCommentListener{
        /**
         * posi is the comment's index in this adapter; position is the attachment index, or -1
         * when the reply control was tapped.
         */
        fun onClick(v: View, posi: Int, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: MeetingCommentModel) {
        val headImg = helper.getView<ImageFilterView>(R.id.head_img)
        val annexRv = helper.getView<RecyclerView>(R.id.child_comment_annexes)
        val commentContent = helper.getView<TextView>(R.id.comment_content)
        val userName = helper.getView<TextView>(R.id.user_name)
        val createTime = helper.getView<TextView>(R.id.create_time)
        val objReply = helper.getView<LinearLayout>(R.id.obj_reply)

        // Looked up in the data list at bind time and captured by both click lambdas below.
        val position = getItemPosition(item)

        headImg.load(item.createUser?.avatar)
        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        // A null comment hides the text view; otherwise the text goes through the @-mention
        // matcher and is shown again.
        if (item.comment==null ){
            commentContent.visibility = View.GONE
        }else {
            commentContent.text = AtTextTransUtils.matcher("${item.comment}")
            commentContent.visibility = View.VISIBLE
        }

        userName.text = item.createUser?.name

        // Each bind attaches a new attachment adapter, so a recycled row drops the previous
        // comment's files.
        val childCommentAdapter = AnnexAdapter()
        annexRv.adapter = childCommentAdapter
        childCommentAdapter.setList(item.switchAnnexList())
        childCommentAdapter.setOnItemClickListener { _, view, i ->
          listener?.onClick(view,position,i)
        }


        // -1 as the third argument tells the listener this was a reply tap, not an attachment.
        objReply.setOnClickListener {
            listener?.onClick(it,position,-1)
        }

    }
}
