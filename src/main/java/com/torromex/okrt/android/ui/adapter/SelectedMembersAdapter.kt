/*
 * Shows already-selected employees as rows with name, job title and avatar, loaded through the
 * load extension. Taps on ll_member are reported through the child click listener with the row
 * position.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

class SelectedMembersAdapter : BaseQuickAdapter<EmployeeItem, BaseViewHolder>(R.layout.contact_member_item_selected) {
    init {
        addChildClickViewIds(R.id.ll_member)
    }

    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val tv_member_name = holder.getView<TextView>(R.id.member_name)
        val tv_member_position = holder.getView<TextView>(R.id.member_position)
        val iv_member_icon = holder.getView<ImageFilterView>(R.id.member_head_img)
        tv_member_name.text = item.name
        // A null title becomes an empty string so a recycled row does not show the previous
        // person's title.
        tv_member_position.text = if (item.jobTitle == null) "" else item.jobTitle
        iv_member_icon.load(item.avatar)
    }
}
