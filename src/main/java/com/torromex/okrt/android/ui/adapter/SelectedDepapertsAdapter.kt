/*
 * Shows selected departments as name chips and registers depart_name clicks for the host. When the
 * list is laid out by a flexbox layout manager, each chip grows to share its line's spare width.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentItem
import com.google.android.flexbox.FlexboxLayoutManager

class SelectedDepapertsAdapter : BaseQuickAdapter<DepartmentItem,BaseViewHolder>(R.layout.adapter_selected_departs){
    init {
        addChildClickViewIds(R.id.depart_name)
    }
    override fun convert(holder: BaseViewHolder, item: DepartmentItem) {
        holder.getView<TextView>(R.id.depart_name).apply {
            (this.layoutParams as?FlexboxLayoutManager.LayoutParams)?.flexGrow=1f
            text=item.name
        }
    }
}
