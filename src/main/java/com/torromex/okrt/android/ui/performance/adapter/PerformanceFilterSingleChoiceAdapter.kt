/*
 * Renders String options as a single-choice list that keeps the selection as an adapter position,
 * with -1 meaning none. A tap records the row's position, rebinds all rows and forwards the click.
 * The position can be read back as the item or as a string.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class PerformanceFilterSingleChoiceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.performance_filter_recycle_item) {

    private var mSelectedPosition: Int = -1 // 选中项的位置
    override fun convert(holder: BaseViewHolder, item: String) {
        val tv: TextView = holder.getView(R.id.tv)
        tv.text = item
        // The comparison uses the row's current binding position, so the highlight follows
        // positions, not item values.
        tv.isSelected = mSelectedPosition == holder.bindingAdapterPosition
        tv.setOnClickListener {
            mSelectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            setOnItemClick(holder.itemView, getItemPosition(item))
        }
    }

    fun resetSelect() {
        mSelectedPosition = -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int?) {
        // A null position clears the selection.
        mSelectedPosition = position ?: -1
        notifyDataSetChanged()
    }

    fun getSelectedData(): String? {
        // When the position is -1 or out of range, getOrNull returns null.
        return data.getOrNull(mSelectedPosition)
    }

    /**
     * position → String，未选中(-1)时返回空串
     */
    fun getSelectedPosition2String(): String {
        return if (mSelectedPosition == -1) {
            ""
        } else {
            "$mSelectedPosition"
        }
    }
}
