/*
 * Binds cycle periods for a popup list. The row whose defSelected is "1" is highlighted and shows
 * two lines: a label and a date range. Other rows show the label alone. A year prefix is added
 * unless item.type is 1 or currentBigCycle has type 4. Binding the highlighted row also records
 * its position in indexId.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean

class SmallCycleAdapter : BaseQuickAdapter<CycleInfo, BaseViewHolder>(R.layout.main_popup_top_time_two) {
    /**
     * Must be set before rows bind, since each bind reads its type to decide the year prefix; null
     * counts as not 4.
     */
    var currentBigCycle : MainBigCyclerDataBean ?=null
    /**
     * Stays -1 until a default-selected row is bound. It reflects only rows bound so far.
     */
    var indexId: Int = -1
    override fun convert(holder: BaseViewHolder, item: CycleInfo) {
        val textView = holder.getView<TextView>(R.id.main_popup_top_time_two_tv)
        // Compared as the string "1"; any other value, including null, renders as unselected.
        val isDefSelected = item.defSelected == "1"
        if (isDefSelected) {
            indexId = getItemPosition(item)
            // Dates use their first ten characters with dashes turned into slashes. The prefixed
            // label is the first four characters of startDate followed by 年 and the name.
            val text: String = if (item.type == 1) {
                "${item.name}\n" + "${item.startDate?.substring(0, 10)?.replace("-", "/")} - ${item.endDate?.substring(0, 10)?.replace("-", "/")}"
            } else {
                if (currentBigCycle?.type == 4) {
                    "${item.name}\n" + "${item.startDate?.substring(0, 10)?.replace("-", "/")} - ${item.endDate?.substring(0, 10)?.replace("-", "/")}"
                } else {
                    "${item.startDate?.substring(0, 4)}年${item.name}\n" + "${item.startDate?.substring(0, 10)?.replace("-", "/")} - ${item.endDate?.substring(0, 10)?.replace("-", "/")}"
                }
            }
            textView.text = text
            textView.setTextColor(ContextCompat.getColor(context, R.color.main_bottom_y))
            textView.background = ContextCompat.getDrawable(context, R.color.main_popup_top_time_bg)
        }else {
            // Same label choice as the highlighted branch, without the date line, so both states
            // agree.
            val text : String? = if (item.type == 1) {
                item.name
            } else {
                if (currentBigCycle?.type == 4) {
                    item.name
                } else {
                    "${item.startDate?.substring(0, 4)}年${item.name}"
                }
            }
            textView.text = text
            // Colour and background are reset here because a recycled view may still carry the
            // highlighted style.
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            textView.background = ContextCompat.getDrawable(context, R.color.white)
        }
    }

}
