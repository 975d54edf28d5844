/*
 * Binds DepartmentItem rows, each showing the department name, a member count and a round badge.
 * Taps and long taps on the depart_item view go out through the adapter's child click and
 * long-click listeners, so the host screen handles both.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentItem

class ContactDepartmentAdapter:BaseQuickAdapter<DepartmentItem,BaseViewHolder>(R.layout.contact_department_item) {

    init {
        addChildLongClickViewIds(R.id.depart_item)
        addChildClickViewIds(R.id.depart_item)
    }

    override fun convert(holder: BaseViewHolder, item: DepartmentItem) {
        val departImg = holder.getView<TextView>(R.id.contacts_depart_img)
        val departName=holder.getView<TextView>(R.id.contacts_depart_name)
        val num=holder.getView<TextView>(R.id.contacts_depart_num)
        departName.text=item.name
        // A null userNum clears the count text. The else branch is needed because a recycled
        // holder would otherwise keep the previous row's count.
        item.userNum?.let {
            num.text=String.format(context.getString(R.string.members),it.toInt())
        }?: run {
            num.text=""
        }
        // The id "-2" gets an empty badge on the no_department drawable. Any other item shows the
        // first character of its name on the blue background, so a name "Sales" shows "S".
        if("-2" == item.id){
            departImg.text=""
            departImg.background=ContextCompat.getDrawable(context,R.drawable.no_department)
        }else{
            departImg.text=item.name?.take(1)
            departImg.background=ContextCompat.getDrawable(context,R.drawable.text_view_blue_bg)
        }
    }
}
