/*
 * Shows group names with a single selection held by item. A tap stores that group, redraws all
 * rows and forwards the tap as a child click with the row's position. The selected row is marked
 * through the TextView's selected state.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.GroupArrayModel

class TodoFilterGroupAdapter :
    BaseQuickAdapter<GroupArrayModel, BaseViewHolder>(R.layout.item_filter_group) {

    init {
        addChildClickViewIds(R.id.tv_group)
    }

    /**
     * Null means no group is highlighted. The setter does not redraw, so the caller must notify
     * the adapter.
     */
    private var selectedItem: GroupArrayModel? = null

    fun getSelectedItem(): GroupArrayModel? = selectedItem

    fun setSelectedItem(value: GroupArrayModel?) {
        selectedItem = value
    }

    override fun convert(holder: BaseViewHolder, item: GroupArrayModel) {
        val tvGroup = holder.getView<TextView>(R.id.tv_group)
        tvGroup.text = item.name
        // The comparison uses GroupArrayModel equality, so an equal copy of the stored item also
        // highlights.
        tvGroup.isSelected = selectedItem == item
        tvGroup.setOnClickListener {
            selectedItem = item
            // A full refresh is needed so the previously selected row is drawn unselected.
            notifyDataSetChanged()
            setOnItemChildClick(it, getItemPosition(item))
        }
    }
}
