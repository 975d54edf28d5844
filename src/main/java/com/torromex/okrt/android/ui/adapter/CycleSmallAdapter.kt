/*
 * Shows each CycleInfo as a cycle label by casting the row's item view itself to a TextView. The
 * cycle whose defSelected is "1" is drawn highlighted.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CycleInfo

/**
 * Comment : 周期适配器
 */

class CycleSmallAdapter(
    var list: List<CycleInfo>? = null,
    var bigCycleType: Int? = null

) : BaseQuickAdapter<CycleInfo, BaseViewHolder>(R.layout.layout_cycle_small_recycle_item, list as MutableList<CycleInfo>?) {

    override fun convert(holder: BaseViewHolder, item: CycleInfo) {

        with(holder.itemView as TextView) {

            when {

                // Type 1 cycles, or any cycle when bigCycleType is 4, show their name with every
                // "OKR" removed; for example "Q1 OKR" becomes "Q1 ". Other cycles show the first
                // four characters of startDate, a slash, then the name.
                item.type == 1 || bigCycleType == 4 -> {
                    text = item.name?.replace("OKR", "")
                }
                else -> {
                    text = "${item.startDate?.substring(0, 4)}/${item.name}"
                }
            }

            if ("1" == item.defSelected) {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_main_cycler_chose)
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        this@CycleSmallAdapter.context,
                        R.color.color_120D26
                    )
                )
                // Clearing the background removes a highlight that a reused view may still carry
                // from a selected row.
                background = null
            }

        }
    }


}
