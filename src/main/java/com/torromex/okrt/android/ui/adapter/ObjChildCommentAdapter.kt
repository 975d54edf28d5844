/*
 * Renders the replies under one comment, and each row also has its own nested attachment list.
 * Each row shows the replier's avatar, time, optional content, the line "replier 回复
 * commentUserName" and an AnnexAdapter of its files. Clicks go to one OnCommentListener as (view,
 * reply position, attachment index), with -1 as the index when the row itself is tapped.
 * commentUserName is shared by every row, so it must be set before the list is bound for the
 * header to show it.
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
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class ObjChildCommentAdapter : BaseQuickAdapter<ObjCommentItem, BaseViewHolder>(R.layout.item_obj_comment_child_list) {

    /**
     * Nullable; clicks that arrive before setOnItemClickListener is called are dropped silently.
     */
    private var listener: OnCommentListener? = null
    /**
     * Shared by all rows as the name after "回复"; changing it affects only rows bound afterwards.
     */
    var commentUserName = "";

    fun setOnItemClickListener(listener: OnCommentListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ObjCommentItem) {

        val itemView: LinearLayout = holder.getView(R.id.obj_reply)//注释整体布局
        val headImg: ImageFilterView = holder.getView(R.id.head_img)//头像
        val annexes: RecyclerView = holder.getView(R.id.child_comment_annexes)//注释图片
        val content: TextView = holder.getView(R.id.comment_content)//注释内容
        val userName: TextView = holder.getView(R.id.user_name)//用户名
        val createTime: TextView = holder.getView(R.id.create_time)//创建时间
        //适配器
        val annexAdapter = AnnexAdapter()
        annexes.adapter = annexAdapter
        //获取回复位置
        val position = getItemPosition(item)

        // The position captured above is fixed at bind time, so both click lambdas report the
        // index the reply had when it was bound.
        headImg.load(item.userAvatar)
        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        content.text = item.comment?.let { AtTextTransUtils.matcher(it) }
        // The content view is hidden when the comment is null or empty; a null comment also leaves
        // the text null.
        content.show(item.comment != null && item.comment!!.isNotEmpty())
        // For example userName "A" with commentUserName "B" shows "A 回复 B".
        userName.text = item.userName + " 回复 " + commentUserName
        //设置附件列表
        annexAdapter.setList(item.getOssFile())
        //设置子附件点击事件
        annexAdapter.setOnItemClickListener { _, view, i ->
            listener?.onClick(view, position, i)
        }
        //设置子条目点击事件
        itemView.setOnClickListener {
            // -1 as the third argument marks a tap on the row itself rather than on one of its
            // attachments.
            listener?.onClick(it, position, -1)
        }
    }

    //注释监听事件
    interface OnCommentListener {
        /**
         * posi is the reply's position in this list; position is the attachment index, or -1 for a
         * row tap.
         */
        fun onClick(view: View, posi: Int, position: Int)
    }
}
