package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class TaskCommentAdapter : BaseQuickAdapter<TaskCommentItem, BaseViewHolder>(R.layout.item_task_comment) {
    /**
     * Stays null until set through setOnViewClickListener, and while null every tap in a row is
     * ignored.
     */
    var mOnClickListener: onViewClickListener? = null

    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        this.mOnClickListener = onClickListener
    }

    /**
     * Binds one comment or activity entry: avatar, time, user name, text chosen by item.type, a
     * nested attachment list and nested child comments. Type 1 is a user comment with a rounded
     * white background and a suffix after the name. Other types show activity text with no
     * background. Every tap goes to onViewClickListener with the parent position and up to two
     * child indexes, where -1 means none.
     */
    override fun convert(holder: BaseViewHolder, item: TaskCommentItem) {
        val layout = holder.getView<ConstraintLayout>(R.id.comment_item)
        val imgCover = holder.getView<ImageFilterView>(R.id.head_img)
        val content = holder.getView<TextView>(R.id.comment_content)
        val userName = holder.getView<TextView>(R.id.user_name)
        val annexes = holder.getView<NestedRecycleview>(R.id.comment_annexes)
        val childComment = holder.getView<NestedRecycleview>(R.id.child_comments)
        val time = holder.getView<TextView>(R.id.create_time)
        // These lazy values are local to convert, so each bind makes a new child adapter and a new
        // attachment adapter on first use below.
        val childAdapter by lazy { TaskChildCommentAdapter() }
        // The parent position is found once per bind and captured by every click lambda in this
        // method.
        val adapterParentPosition = getItemPosition(item)
        val annexAdapter by lazy { AnnexAdapter() }

        childComment.adapter = childAdapter
        annexes.adapter = annexAdapter

        imgCover.load(item.createUserAvatar)
        time.text = DateTimeUtils.getSimpleTime(item.createDate)
        // A null comment becomes an empty string before processing, and the when below then sets
        // the final text for every type.
        content.text = AtTextTransUtils.matcher(item.comment ?: "")

        // Maps the child listener's (posi, position) to (position, childPosition). A tap on
        // attachment 0 of child row 2 gives onViewClick(parent, 2, 0, view), and a reply tap on
        // child row 2 gives (parent, 2, -1, view).
        childAdapter.setOnItemClickListener(object : TaskChildCommentAdapter.OnCommentListener {
            override fun onClick(view: View, posi: Int, position: Int) {
                mOnClickListener?.onViewClick(adapterParentPosition, posi, position, view)
            }
        })


        annexAdapter.setList(item.ossFileEntityList)

        time.text = DateTimeUtils.getSimpleTime(item.createDate)

        imgCover.load(item.createUserAvatar)

        // Only type 1 gets the suffix after the user name.
        userName.text = if (item.type == 1) {
            item.createUserName.plus(" 说:")
        } else {
            item.createUserName
        }

        childAdapter.setList(item.sonCommentArray)

        // Every branch sets the background, and branches 2 to 18 and else clear it. Rows are
        // recycled, so a row last bound as type 1 would otherwise keep the white background.
        when (item.type) {
            // Only this branch runs the comment through AtTextTransUtils.matcher.
            1 -> {
                content.text = item.comment
                content.text = AtTextTransUtils.matcher(content.text.toString())
                layout.setBackgroundResource(R.drawable.radius_bg_white)
            }
            2 -> {
                content.text = "添加了任务"
                layout.background = null
            }
            3 -> {
                content.text = "修改了任务名称"
                layout.background = null
            }
            4 -> {
                content.text = "修改了任务状态:" + item.comment
                layout.background = null
            }
            5 -> {
                content.text = "添加了【" + item.comment + "】为负责人"
                layout.background = null
            }
            6 -> {
                content.text = "修改了任务开始时间:" + item.comment
                layout.background = null
            }
            7 -> {
                content.text = "修改了任务截止时间:" + item.comment
                layout.background = null
            }
            8 -> {
                content.text = "修改了任务重复时间:" + item.comment
                layout.background = null
            }
            9 -> {
                content.text = "修改了任务提醒时间:" + item.comment
                layout.background = null
            }
            10 -> {
                content.text = "修改了任务优先级为:" + item.comment
                layout.background = null
            }
            11 -> {
                content.text = "删除了协作人【" + item.comment + "】"
                layout.background = null
            }
            12 -> {
                content.text = "添加了【" + item.comment + "】为协作人"

                layout.background = null
            }
            13 -> {
                content.text = "修改了任务描述"
                layout.background = null
            }

            14 -> {
                content.text = "将任务关联了关键结果"

                layout.background = null
            }

            15 -> {
                content.text = "删除了任务"

                layout.background = null
            }
            16 -> {
                content.text = "删除了任务开始时间"

                layout.background = null
            }
            17 -> {
                content.text = "删除了任务结束时间"

                layout.background = null
            }
            18 -> {
                content.text = "任务公开状态变更"

                layout.background = null
            }else -> {
                content.text = item.comment
                layout.background = null
            }
        }

        // An attachment tap sends its index as position with childPosition -1. For example,
        // attachment 3 gives (parent, 3, -1, view).
        annexAdapter.setOnItemClickListener { adapter, view, position ->
            mOnClickListener?.onViewClick(adapterParentPosition, position, -1, view)
        }


        // Taps on the content, time, avatar, name and whole row all report (parent, -1, -1), so
        // the listener must tell them apart by the view it gets.
        content.setOnClickListener { v -> mOnClickListener?.onViewClick(adapterParentPosition, -1, -1, v) }

        time.setOnClickListener { v -> mOnClickListener?.onViewClick(adapterParentPosition, -1, -1, v) }

        imgCover.setOnClickListener { v -> mOnClickListener?.onViewClick(adapterParentPosition, -1, -1, v) }

        userName.setOnClickListener { v -> mOnClickListener?.onViewClick(adapterParentPosition, -1, -1, v) }

        layout.setOnClickListener { v -> mOnClickListener?.onViewClick(adapterParentPosition, -1, -1, v) }
    }

    /**
     * parentPosition is the row, and position and childPosition are nested indexes, or -1 when
     * they do not apply.
     */
    interface onViewClickListener {
        fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View)
    }

}
