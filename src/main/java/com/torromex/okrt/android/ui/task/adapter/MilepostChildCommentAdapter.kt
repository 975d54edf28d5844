/*
 * Binds the replies nested under a milestone comment. Each row shows the author's avatar and name,
 * a short creation time, text passed through AtTextTransUtils.matcher, and an attachment list
 * driven by its own AnnexAdapter. Clicks on an attachment or on the reply area go to a single
 * OnItemClick2Listener as (view, this row's index, attachment index), where -1 marks the reply
 * area.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.ui.adapter.AnnexAdapter
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class MilepostChildCommentAdapter :
    BaseQuickAdapter<MilePostCommentItem, BaseViewHolder>(R.layout.item_obj_comment_child_list) {
    /**
     * The listener is read when a click happens, so one set after binding still receives clicks.
     * If none is set, clicks do nothing.
     */
    private var listener: OnItemClick2Listener? = null
    fun setOnItemClickListener(listener: OnItemClick2Listener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MilePostCommentItem) {
        val reply = holder.getView<LinearLayout>(R.id.obj_reply)
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val annexes = holder.getView<RecyclerView>(R.id.child_comment_annexes)
        val comment = holder.getView<TextView>(R.id.comment_content)
        val userName = holder.getView<TextView>(R.id.user_name)
        val createTime = holder.getView<TextView>(R.id.create_time)
        // A new AnnexAdapter is created on every bind and replaces the one on the reused
        // RecyclerView.
        val annexAdapter = AnnexAdapter()
        annexes.adapter = annexAdapter
        // This index of the item in the data is captured once per bind and shared by both click
        // lambdas.
        val parentPosition = getItemPosition(item)
        headImg.load(item.dynamicUser?.avatar)
        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        comment.text = item.dynamicContent?.let {
            AtTextTransUtils.matcher(it)
        }
        // The text is hidden when the content is null or empty. For example, "" fails
        // isNotEmpty().
        comment.show(item.dynamicContent != null && item.dynamicContent!!.isNotEmpty())
        userName.text = item.dynamicUser?.name
        annexAdapter.setList(item.getOssFiles())
        annexAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.onSelected(view, parentPosition, position)
        }
        reply.setOnClickListener {
            listener?.onSelected(it, parentPosition, -1)
        }
    }
}
