/*
 * Renders schedule participants: each row loads the avatar through Glide, cropped to a circle with
 * a default head image while loading, shows the name and turns the status code into a label. Long
 * presses on ll_member are registered as child long-clicks so the host can react.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ScheduleUserInfo

class ScheduleMembersAdapter : BaseQuickAdapter<ScheduleUserInfo,BaseViewHolder>(R.layout.item_schedule_member) {
    init {
        addChildLongClickViewIds(R.id.ll_member)
    }
    override fun convert(holder: BaseViewHolder, item: ScheduleUserInfo) {
        val headImg=holder.getView<ImageFilterView>(R.id.member_head_img)
        val tvName=holder.getView<TextView>(R.id.member_name)
        val status=holder.getView<TextView>(R.id.member_selected)
        Glide.with(context)
            .load(item.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.default_head)
            .into(headImg)
        tvName.text=item.name
        // Status is a string code. Any value other than "0", "1" or "2" clears the current text.
        when(item.status){
            "0"->{
                // Code "0" uses the localized unread string, "2" uses a literal in the code, and
                // "1" shows nothing.
                status.text=context.getString(R.string.unread)

                }
            "1"->status.text=""
            "2"->status.text="已拒绝"
            else->status.text=""
        }
    }
}
