/*
 * Shows each DepartmentTreeModel as a single name label in a fixed colour. Taps on the label reach
 * the child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentTreeModel

/**
 * 树
 */
class SelectedTreeDepartsAdapter : BaseQuickAdapter<DepartmentTreeModel, BaseViewHolder>(R.layout.adapter_selected_departs) {
    init {
        addChildClickViewIds(R.id.depart_name)
    }
    override fun convert(holder: BaseViewHolder, item: DepartmentTreeModel) {
        val depart_name = holder.getView<TextView>(R.id.depart_name)
        // The colour is applied on every bind, so a recycled label always returns to this colour.
        depart_name.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
        depart_name.text = item.name
    }
}
