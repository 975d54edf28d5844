/*
 * Shows sort option strings with one highlighted choice. A tap stores the string, redraws all rows
 * and reports the tap to the item-click listener.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class TodoFilterSortAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_group) {

    /**
     * The selection is held by string value, so duplicate entries would both highlight; null
     * highlights none.
     */
    private var selectedItem: String? = null

    fun getSelectedItem(): String? = selectedItem

    fun setSelectedItem(value: String?) {
        selectedItem = value
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvGroup = holder.getView<TextView>(R.id.tv_group)
        tvGroup.text = item
        tvGroup.isSelected = selectedItem == item
        tvGroup.setOnClickListener {
            selectedItem = item
            notifyDataSetChanged()
            // Unlike the group adapter, this reports through the item-click listener, not the
            // child-click one.
            setOnItemClick(it, getItemPosition(item))
        }
    }
}
