/*
 * Displays the users an item is shared with, each as a round avatar and a user name. It registers
 * no click handling of its own.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.SharedTargetPojo

class SharedTargetAdapter: BaseQuickAdapter<SharedTargetPojo, BaseViewHolder>(R.layout.shared_target_item_select) {
    override fun convert(baseViewHolder: BaseViewHolder, sharedTargetPojo: SharedTargetPojo) {
        val iv_avatar = baseViewHolder.getView<ImageView>(R.id.shared_target_img)
        val tv_name = baseViewHolder.getView<TextView>(R.id.shared_target_name)
        // CircleCrop turns the avatar into a circle, and default_head is shown while the image
        // loads.
        Glide.with(context).load(sharedTargetPojo.userAvatar).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(R.drawable.default_head).into(iv_avatar)
        tv_name.text = sharedTargetPojo.userName
    }
}
