/*
 * Binds top-level comments, each with a nested reply list (ObjChildCommentAdapter) and an
 * attachment list (AnnexAdapter) built fresh on every bind. Every click in the row funnels into
 * one onViewClickListener call as (parentPosition, position, childPosition, view). A tap on a
 * top-level attachment gives (parent, attachment, -1), and a tap on a reply row gives (parent,
 * reply, -1). A tap on a reply's attachment gives (parent, reply, attachment), and a tap on the
 * header views or the whole layout gives (parent, -1, -1). The first two share the same shape, so
 * only the view tells them apart.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class ObjCommentListAdapter : BaseQuickAdapter<ObjCommentItem, BaseViewHolder>(R.layout.item_obj_comment_list) {

    //注释点击事件
    var mOnClickListener: onViewClickListener? = null

    /**
     * The same field is also a public var, so either path sets the listener.
     */
    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        mOnClickListener = onClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ObjCommentItem) {

        val parentComment: ConstraintLayout = holder.getView(R.id.obj_comment)//注释整体布局
        val headImg: ImageFilterView = holder.getView(R.id.head_img)//头像
        val content: TextView = holder.getView(R.id.comment_content)//注释内容
        val userName: TextView = holder.getView(R.id.user_name)//用户名
        val annexes: NestedRecycleview = holder.getView(R.id.comment_annexes)//注释图片
        val childComments: NestedRecycleview = holder.getView(R.id.child_comments)//注释子集
        val createTime: TextView = holder.getView(R.id.create_time)//创建时间

        //子适配器
        val childAdapter by lazy {
            // The lazy local is created on its first use below, so each bind still gets a new
            // child adapter.
            ObjChildCommentAdapter()
        }
        //获取父布局父条目的位置
        val parentPosition = getItemPosition(item)

        //注释适配器
        val annexAdapter by lazy {
            AnnexAdapter()
        }
        //子布局列表
        childComments.adapter = childAdapter
        //注释列表
        annexes.adapter = annexAdapter

        //加载头像
        headImg.load(item.userAvatar)
        // Every view is rebound here because holders are recycled.
        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        content.text = AtTextTransUtils.matcher(item.comment ?: "")
        // A null user name leaves the text as " 说".
        userName.text = "${item.userName ?: ""} 说"

        //将子注释列表更新数据源
        childAdapter.setList(item.children)
        // Maps the reply adapter's (reply position, attachment index or -1) onto the second and
        // third arguments, with this comment's position first.
        childAdapter.setOnItemClickListener(object : ObjChildCommentAdapter.OnCommentListener {
            override fun onClick(view: View, posi: Int, position: Int) {
                mOnClickListener?.onViewClick(parentPosition, posi, position, view)
            }
        })

        //更新附件列表
        annexAdapter.setList(item.getOssFile())
        // A top-level attachment index goes in the second argument, the same slot a reply position
        // uses.
        annexAdapter.setOnItemClickListener { _, view, i ->
            mOnClickListener?.onViewClick(parentPosition, i, -1, view)
        }

        // The content, time, avatar, name and whole-layout clicks each report (parentPosition, -1,
        // -1) and differ only by the view passed.
        content.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }

        createTime.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }

        headImg.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }

        userName.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }

        parentComment.setOnClickListener {
            mOnClickListener?.onViewClick(parentPosition, -1, -1, it)
        }
    }

    interface onViewClickListener {
        /**
         * position and childPosition are -1 when unused; see the encoding described for this
         * adapter.
         */
        fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View)
    }
}
