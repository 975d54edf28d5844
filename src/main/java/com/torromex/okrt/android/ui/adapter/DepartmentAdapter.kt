/*
 * Binds each department entry into one contact_department_item row, showing its name, the name's
 * first character and its user count as text.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentItem

class DepartmentAdapter : BaseQuickAdapter<DepartmentItem, BaseViewHolder>(R.layout.contact_department_item) {

    override fun convert(holder: BaseViewHolder, item: DepartmentItem) {
        val departImg: TextView = holder.getView<TextView>(R.id.contacts_depart_img)
        val departName: TextView = holder.getView<TextView>(R.id.contacts_depart_name)
        val departNum: TextView = holder.getView<TextView>(R.id.contacts_depart_num)
        // The first character of the name goes into the contacts_depart_img TextView, so that view
        // shows a letter rather than an image; a null name sets null text.
        departImg?.text = item.name?.substring(0,1)
        departName?.text = item.name
        departNum?.text = item.userNum.toString()
    }
}
