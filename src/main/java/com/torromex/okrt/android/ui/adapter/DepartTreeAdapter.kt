/*
 * Binds DepartmentTreeModel rows that are either a person, when userInfo is set, or a department,
 * and passes row and follow-button taps to an OnClickListener by position. The follow label comes
 * from followedList. The adapter only reads that list; callers get it from getFollowedList and
 * change it, and labels update on the next bind.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible

/**
 * 部门树的适配器
 */
class DepartTreeAdapter : BaseSlideMenuAdapter<DepartmentTreeModel>(R.layout.item_department_tree) {


    private var mOnClickListener: OnClickListener? = null
    /**
     * Person rows are matched by userInfo.id and department rows by depart.id.
     */
    private val followedList: MutableList<String> = ArrayList()

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.mOnClickListener = onClickListener
    }

    /**
     * Returns the same list object, not a copy, so the caller's changes show up when rows are
     * bound again.
     */
    fun getFollowedList() = followedList

    override fun convert(holder: BaseViewHolder, item: DepartmentTreeModel) {
        val item_depart = holder.getView<ConstraintLayout>(R.id.ll_depart)
        val tv_depart_img = holder.getView<TextView>(R.id.tv_depart_img)
        val depart_name = holder.getView<TextView>(R.id.depart_name)
        val depart_follow = holder.getView<TextView>(R.id.depart_follow)
        val member_head_img = holder.getView<ImageFilterView>(R.id.member_head_img)
        val userInfo = item.userInfo
        // A non-null userInfo makes this a person row, with the avatar shown and the initial badge
        // hidden.
        if (userInfo != null) {
            member_head_img.load(userInfo.avatar)
            depart_name.text = userInfo.name
            tv_depart_img.gone()
            member_head_img.visible()
            depart_follow.text = if (followedList.contains(userInfo.id)) "取消关注" else "关注"
        } else {
            val depart = item.depart
            // The badge uses the first character of depart.name, while the title uses item.name; a
            // null depart leaves the badge text null.
            tv_depart_img.text = depart?.name?.substring(0, 1)
            depart_name.text = item.name
            member_head_img.gone()
            tv_depart_img.visible()
            // With a null depart the id is null, which never matches, so the label reads follow.
            depart_follow.text =
                if (followedList.contains(item.depart?.id)) "取消关注" else "关注"
        }

        item_depart.setOnClickListener {
            mOnClickListener?.onContentClick(getItemPosition(item))
        }
        depart_follow.setOnClickListener {
            closeOpenMenu()
            // No follow flag is passed; the listener has to work out the current state itself, for
            // example from getFollowedList.
            mOnClickListener?.onMenuClick(getItemPosition(item))
        }
    }

    interface OnClickListener {
        /**
         * 点击事件
         *
         * @param position 点击所在位置
         */
        fun onContentClick(position: Int)

        /**
         * 关注事件
         *
         * @param position 点击所在位置
         */
        fun onMenuClick(position: Int)

    }

}
