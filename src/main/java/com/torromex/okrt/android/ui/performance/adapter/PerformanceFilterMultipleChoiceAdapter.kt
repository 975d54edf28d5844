/*
 * Renders PerformanceFilter options as a multi-select list. The selection lives in each item's
 * mutable select flag, not in the adapter. getSelectedData and setSelectedData exchange it as a
 * comma-joined index string such as "0,2", so a saved value can be read back in.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.PerformanceFilter

class PerformanceFilterMultipleChoiceAdapter : BaseQuickAdapter<PerformanceFilter, BaseViewHolder>(R.layout.performance_filter_recycle_item) {

    override fun convert(holder: BaseViewHolder, item: PerformanceFilter) {
        val tv: TextView = holder.getView(R.id.tv)
        tv.text = item.str
        tv.isSelected = item.select
        tv.setOnClickListener {
            item.select = !item.select
            // Only the tapped row is rebound, because flipping its flag leaves the other rows
            // unchanged.
            notifyItemChanged(holder.adapterPosition)
            setOnItemClick(holder.itemView, getItemPosition(item))
        }
    }

    fun resetStatus() {
        data.forEachIndexed { index, performanceFilter ->
            performanceFilter.select = index <= 1
        }
        notifyDataSetChanged()
    }


    fun setSelectedData(status: String?) {
        // An empty string, which getSelectedData returns when nothing is selected, clears every
        // flag. A null status leaves the flags as they are.
        if (status == "") {
            data.forEach {
                it.select = false
            }
            notifyDataSetChanged()
            return
        }
        status?.split(",")?.map {
            // Parts that are not integers become null and match no index. With "0,2" and four
            // items the flags become true, false, true, false.
            it.toIntOrNull()
        }?.let {
            if (it.isNotEmpty()) {
                data.forEachIndexed { index, performanceFilter ->
                    performanceFilter.select = it.contains(index)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun selectAll() {
        data.forEach {
            it.select = true
        }
        notifyDataSetChanged()
    }

    /**
     * 获取多选数据，返回选中项的下标，如0,1,2,3
     */
    fun getSelectedData(): String {
        // 先过滤出所有选中的数据
        return data.filter { it.select }
            .map { data.indexOf(it) } // 获取它们在原数据集中的索引
            .joinToString(",") // 使用逗号将索引连接成一个字符串
    }

}
