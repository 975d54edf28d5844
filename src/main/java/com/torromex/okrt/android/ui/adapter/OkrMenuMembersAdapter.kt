/*
 * Binds each ChargeUser row of a slide-menu list to an avatar, a name and a follow button, and
 * forwards taps to one external listener. The follow button's label depends on whether the user's
 * id appears in followedList, which callers update. Both the row and the follow button call the
 * same onContentClick with the item's current position. Only the passed view tells the listener
 * which one was tapped.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter
import com.torromex.okrt.android.util.extension.load

class OkrMenuMembersAdapter : BaseSlideMenuAdapter<ChargeUser>(R.layout.item_task_followed_members) {

    /**
     * Listener registered through setOnClickListener; while it is null, taps do nothing.
     */
    private var mOnClickListener: OnClickListener? = null

    /**
     * Ids of followed users, checked against ChargeUser.id; changes appear only when rows are
     * bound again.
     */
    var followedList = mutableListOf<String>()
    override fun convert(holder: BaseViewHolder, item: ChargeUser) {
        val headImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val name = holder.getView<TextView>(R.id.member_name)
        val follow = holder.getView<TextView>(R.id.follow)
        val llMember = holder.getView<ConstraintLayout>(R.id.ll_member)
        follow.text = if (followedList.contains(item.id)) "取消关注" else "关注"
        headImg.load(item.avatar)
        name.text = item.name
        llMember.setOnClickListener {
            // The position is looked up at tap time, so it stays correct after items above are
            // inserted or removed.
            mOnClickListener?.onContentClick(it, getItemPosition(item))
        }
        follow.setOnClickListener {
            // Closes any open slide menu before reporting the follow tap.
            closeOpenMenu()
            mOnClickListener?.onContentClick(it, getItemPosition(item))
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        mOnClickListener = onClickListener
    }


    interface OnClickListener {
        fun onContentClick(view: View, position: Int)
    }


}
