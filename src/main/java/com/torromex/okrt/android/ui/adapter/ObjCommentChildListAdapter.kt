/*
 * Binds a plain comment row with a circle-cropped avatar, formatted time, content run through
 * AtTextTransUtils.matcher, and user name. Null comment or user name become empty text, so a
 * recycled row never keeps old values. Taps on the obj_comment view are exposed through
 * BaseQuickAdapter's child-click mechanism.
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
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils

class ObjCommentChildListAdapter : BaseQuickAdapter<ObjCommentItem, BaseViewHolder>(R.layout.item_obj_comment_child_list) {
    init {
        // obj_comment clicks reach the item-child click listener registered on this adapter.
        addChildClickViewIds(R.id.obj_comment)
    }
    override fun convert(holder: BaseViewHolder, item: ObjCommentItem) {
        val headImg: ImageView = holder.getView(R.id.head_img)
        val content: TextView = holder.getView(R.id.comment_content)
        val userName: TextView = holder.getView(R.id.user_name)
        val createTime: TextView = holder.getView(R.id.create_time)

        Glide.with(context)
            .load(item.userAvatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.default_head)
            .into(headImg)

        createTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        // A null comment is passed on as an empty string, so matcher always gets a non-null
        // argument.
        content.text = AtTextTransUtils.matcher(item.comment ?: "")
        userName.text = item.userName ?: ""
    }
}
