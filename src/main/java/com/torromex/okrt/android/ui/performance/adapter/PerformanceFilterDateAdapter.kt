/*
 * Renders FilterDate options as a single-choice list. It holds the chosen item rather than its
 * index, so the highlight follows the item wherever it sits in the data. A tap stores the item,
 * rebinds every row and forwards the click to the adapter's item-click listener.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class PerformanceFilterDateAdapter : BaseQuickAdapter<FilterDate, BaseViewHolder>(R.layout.performance_filter_recycle_item) {

    private var selectedItem: FilterDate? = null // 选中数据

    override fun convert(holder: BaseViewHolder, item: FilterDate) {
        val tv: TextView = holder.getView(R.id.tv)
        tv.text = item.str
        // The check uses ==, so an item is highlighted when it equals the stored one.
        tv.isSelected = selectedItem == item
        tv.setOnClickListener {
            selectedItem = item
            // The whole list is rebound so the row that was highlighted before loses its
            // highlight.
            notifyDataSetChanged()
            setOnItemClick(holder.itemView, getItemPosition(item))
        }
    }

    fun resetSelect() {
        selectedItem = null
        notifyDataSetChanged()
    }

    fun setSelectedData(position: Int) {
        // An out-of-range position clears the selection instead of throwing.
        selectedItem = data.getOrNull(position)
        notifyDataSetChanged()
    }

    fun getSelectedData(): FilterDate? {
        return selectedItem
    }

    fun getSelectedPosition(): Int? {
        // indexOf gives -1 when nothing is selected or the item has left the list, and that
        // becomes null. For example, a selected item at index 2 gives 2, and after resetSelect the
        // result is null.
        data.indexOf(selectedItem).apply {
            return if (this == -1) {
                null
            } else {
                this
            }
        }
    }
}
