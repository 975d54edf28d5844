/*
 * Shows small cycles as selectable chips, with each label and style derived from a CycleInfo and
 * the optional currentBigCycle. Setting currentBigCycle changes labels only for rows bound after
 * it is set.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean

class SelectSmallCycleAdapter : BaseQuickAdapter<CycleInfo, BaseViewHolder>(R.layout.adapter_small_cycle_chose) {

    /**
     * When set with type 4, all rows show their bare name.
     */
    var currentBigCycle: MainBigCyclerDataBean? = null

    override fun convert(holder: BaseViewHolder, item: CycleInfo) {
        holder.getView<TextView>(R.id.tv_cycle_name).apply {
            // Example: an item of type 1, or any item while the big cycle has type 4, shows just
            // its name. An item of type 2 under a big cycle of type 3 gets the first four
            // characters of startDate, a literal suffix and then the name.
            text = if (item.type == 1 || (currentBigCycle != null && currentBigCycle!!.type != null && currentBigCycle!!.type == 4)) {
                item.name
            } else {
                "${item.startDate?.substring(0, 4)}年${item.name}"
            }
            // defSelected is compared as the string "1". Both branches set the background and text
            // color so a recycled chip never keeps the other style.
            if (item.defSelected == "1") {
                background = ContextCompat.getDrawable(context, R.drawable.bg_main_cycler_chose)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                background = ContextCompat.getDrawable(context, R.drawable.bg_main_cycler_chose_no_bg)
                setTextColor(ContextCompat.getColor(context, R.color.color_6f7183))
            }
        }
    }
}
