/*
 * Binds rows the same way as AlignObjChildAlignAdapter, except the white 360f ring is used when
 * alignStatus is not 0. Here a row with alignStatus 0 shows its progressRete with a status color,
 * and alignStatus 1 gets the white ring.
 */
package com.torromex.okrt.android.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.InvolveMembersModel
import com.torromex.okrt.android.view.IdentityImageView

class ObjInvolveInfoAdapter: BaseQuickAdapter<InvolveMembersModel, BaseViewHolder>(R.layout.main_okr_item_item){
    override fun convert(holder: BaseViewHolder, item: InvolveMembersModel) {
        val itemIcon = holder.getView<IdentityImageView>(R.id.main_okr_item_alignment_imgs)
        Glide.with(context).load(item.userInfo?.avatar).placeholder(R.drawable.default_head).into(itemIcon.getBigCircleImageView())
        if (item.alignStatus != 0) {
            itemIcon.setProgressColor(R.color.white)
            itemIcon.setProgress(360f)
        }
        else {
            //默认值
            itemIcon.setProgress(item.progressRete ?:0f)
            // Statuses 0 to 3 each pick a color and keep the progress set above, with a null
            // progressRete becoming 0f. For example, status 2 with progressRete 50f shows 50f in
            // color_ff9800.
            when (item.status) {
                0 -> itemIcon.setProgressColor(R.color.color_007AFF)
                1 -> itemIcon.setProgressColor(R.color.color_0aaf60)
                2 -> itemIcon.setProgressColor(R.color.color_ff9800)
                3 -> itemIcon.setProgressColor(R.color.color_f93300)
                else -> {
                    // Every other status overwrites that progress with 360f in the line color.
                    itemIcon.setProgressColor(R.color.line)
                    itemIcon.setProgress(360f)
                }
            }
        }
    }
}
