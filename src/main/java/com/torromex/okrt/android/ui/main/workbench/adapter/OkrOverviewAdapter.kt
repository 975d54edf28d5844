/*
 * Binds each overview row from a list of strings: index 0 is the tab label, 1 the number, and 2
 * the change ratio, shown with a percent sign and colored by its sign.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class OkrOverviewAdapter :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_wb_okr_overview) {

    override fun convert(holder: BaseViewHolder, item: List<String>) {
        val tabView = holder.getView<TextView>(R.id.tv_tab1)
        val numView = holder.getView<TextView>(R.id.tv_num1)
        val changeView = holder.getView<TextView>(R.id.tv_last_ratio)
        tabView.text = item[0]
        numView.text = item[1]
        changeView.text = item[2] + "%"
        changeView.setTextColor(
            when {
                // item must hold at least three entries and item[2] must parse as a float, or
                // toFloat throws; negative, zero and positive ratios each get their own color.
                item[2].toFloat() < 0f -> ContextCompat.getColor(context, R.color.color_40c860)
                item[2].toFloat() == 0f -> ContextCompat.getColor(context, R.color.color_9fa1ad)
                else -> ContextCompat.getColor(context, R.color.color_f3592e)
            }
        )
    }
}
