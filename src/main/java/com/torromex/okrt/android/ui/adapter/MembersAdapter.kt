/*
 * Binds each EmployeeItem to a contact_member_item row, showing only its avatar and name;
 * BaseQuickAdapter inflates the layout and calls convert once per bound position.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

class MembersAdapter : BaseQuickAdapter<EmployeeItem, BaseViewHolder>
    (R.layout.contact_member_item){

    /**
     * Runs on every bind, recycled holders included, so both views are overwritten each time.
     */
    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val head_image = holder.getView<ImageFilterView>(R.id.member_head_img)
        val name = holder.getView<TextView>(R.id.member_name)
        head_image.load(item.avatar)
        name.text = item.name
    }
}
