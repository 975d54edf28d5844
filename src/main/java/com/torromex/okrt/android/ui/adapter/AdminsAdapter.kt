/*
 * Shows each admin as a row with an avatar, a name and the username. Taps on the member container
 * go to the child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem

class AdminsAdapter : BaseQuickAdapter<EmployeeItem, BaseViewHolder>(
    R.layout.item_admins
) {
    init {
        addChildClickViewIds(R.id.ll_member)
    }

    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        // 加载头像图片

        val imgAvatar = holder.getView<ImageFilterView>(R.id.member_head_img)
        val tvName = holder.getView<TextView>(R.id.member_name)
        val tvPhone = holder.getView<TextView>(R.id.member_phone)
        // Glide shows the default head drawable until the avatar loads, replacing any image left
        // in a recycled row.
        Glide.with(context).load(item.avatar).placeholder(R.drawable.default_head).into(imgAvatar)
        tvName?.text = item.name
        // The phone column is filled from username.
        tvPhone.text = item.username
    }
}
