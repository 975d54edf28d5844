/*
 * Binds each EmployeeItem to a swipeable list row showing its avatar, name, a followed icon and a
 * follow button, and sends row and button taps to one OnClickListener. During binding, folledList
 * is kept in line with each bound item's isCare value. The follow button flips the item's id in
 * that list before reporting the tap. Taps are reported only after a listener has been passed to
 * setOnClickListener.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter
import com.torromex.okrt.android.util.extension.load

/**
 * Comment : 周期下的人员
 */
class CycleMembersAdapter : BaseSlideMenuAdapter<EmployeeItem>(R.layout.item_cycle_members) {

    /**
     * Holds ids of rows shown as followed, so it only covers rows bound so far; every add is
     * guarded by contains, so an id never appears twice.
     */
    var folledList: MutableList<String> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val img = holder.getView<ImageFilterView>(R.id.member_head_img)
        val followedIcon = holder.getView<ImageView>(R.id.member_followed)
        val name = holder.getView<TextView>(R.id.member_name)
        val follow = holder.getView<TextView>(R.id.follow)
        val item_member = holder.getView<ConstraintLayout>(R.id.ll_member)
        img.run {

            img.load(item.avatar)

        }
        name.text = item.name

        item_member.setOnClickListener {
            // The position is looked up from the item when the tap happens, so it stays right if
            // rows move after binding.
            mOnClickListener?.onContentClick(getItemPosition(item))
        }
        //设置被关注或者取消被关注
        when (item.isCare) {
            // Only isCare 1 counts as followed; 0 and every other value take the else branch,
            // which hides the icon and drops the id.
            1 -> {
                followedIcon.visibility = View.VISIBLE
                follow.text = "取消关注"
                if (!folledList.contains(item.id))
                    folledList.add(item.id)
            }
            else -> {
                followedIcon.visibility = View.GONE
                follow.text = "关注"
                if (folledList.contains(item.id))
                    folledList.remove(item.id)
            }
        }
        follow.setOnClickListener {
            closeOpenMenu()
            // Only the local list is flipped; item.isCare is unchanged, so the next bind of this
            // row resets the entry from isCare.
            if (folledList.contains(item.id)) {
                folledList.remove(item.id)
            } else {
                folledList.add(item.id)
            }
            mOnClickListener?.run {
                // The menu index is always 0; follow is true only when isCare is 0, meaning the
                // tap asks to follow, and any other value sends false.
                onMenuClick(
                    0,
                    getItemPosition(item),
                    item.isCare == 0
                )
            }
        }

    }

    private var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.mOnClickListener = onClickListener
    }

    interface OnClickListener {

        fun onMenuClick(menu: Int, position: Int, follow: Boolean)

        fun onContentClick(position: Int)
    }


}
