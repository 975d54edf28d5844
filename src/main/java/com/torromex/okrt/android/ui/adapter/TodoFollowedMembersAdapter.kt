/*
 * Binds followed-member rows, each with an avatar and a name, on top of a slide-menu adapter base.
 * Clicks are not handled here but passed on through OnClickListener with the row's position: a tap
 * on the row body reports onContentClick, and a tap on the follow button reports onMenuClick after
 * closeOpenMenu has run.
 */
package com.torromex.okrt.android.ui.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskFollowedMembers
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter
import com.torromex.okrt.android.util.extension.load

class TodoFollowedMembersAdapter : BaseSlideMenuAdapter<TaskFollowedMembers>(R.layout.item_task_followed_members) {
    private var mOnClickListener: OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: TaskFollowedMembers) {
        val memberHeadImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val memberName = holder.getView<TextView>(R.id.member_name)
        val followTxView = holder.getView<TextView>(R.id.follow)
        val memberLayout = holder.getView<ConstraintLayout>(R.id.ll_member)

        memberHeadImg.load(item.avatar)
        memberName.text = item.name

        // The position is looked up when the click happens, not when the row is bound, so it
        // follows later changes to the list.
        memberLayout.setOnClickListener {
            mOnClickListener?.onContentClick(getItemPosition(item))
        }
        followTxView.setOnClickListener {
            closeOpenMenu()
            mOnClickListener?.onMenuClick(getItemPosition(item))
        }
    }

    /**
     * Both callbacks receive an index into the adapter's data list.
     */
    interface OnClickListener{
        fun onContentClick(position: Int)
        fun onMenuClick(position: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener?){
        mOnClickListener = onClickListener
    }
}
