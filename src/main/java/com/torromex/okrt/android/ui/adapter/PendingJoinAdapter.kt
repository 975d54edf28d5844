/*
 * Binds each pending member to a circular avatar, a user name and a mobile number. It registers
 * the member container as a child-click view, so taps reach whatever item-child-click listener is
 * set on the BaseQuickAdapter.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.PendingMembers

class PendingJoinAdapter : BaseQuickAdapter<PendingMembers, BaseViewHolder>(R.layout.item_pending_join) {
    init {
        // Registering the id here lets the base adapter attach the child click handler when
        // holders are created.
        addChildClickViewIds(R.id.ll_member)
    }

    override fun convert(holder: BaseViewHolder, item: PendingMembers) {
        val headImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val name = holder.getView<TextView>(R.id.member_name)
        val phone = holder.getView<TextView>(R.id.member_phone)
        val llMember = holder.getView<LinearLayout>(R.id.ll_member)
        // Glide crops the avatar into a circle and shows default_head until the image loads.
        Glide.with(context).load(item.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(headImg)
        name.text = item.userName
        phone.text = item.mobile
    }

}
