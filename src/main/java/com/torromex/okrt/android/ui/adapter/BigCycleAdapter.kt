/*
 * Lists cycle names in a popup. Each bound row whose `defSelected` is "1" gets highlighted text
 * and background, and its position is recorded in `indexId`.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean

//数据适配器
class BigCycleAdapter : BaseQuickAdapter<MainBigCyclerDataBean, BaseViewHolder>(R.layout.main_popup_top_time_one) {

    /**
     * Position of the last bound default-selected row. It stays -1 until such a row is bound, and
     * it is updated only as rows are bound, not when data is set.
     */
    var indexId = -1

    override fun convert(holder: BaseViewHolder, item: MainBigCyclerDataBean) {
        val postNameOne = holder.getView<TextView>(R.id.main_popup_top_time_one_tv)

        postNameOne.text = item.name
        // Matches the string "1" exactly; any other value, including null, gives the plain
        // colours. Both branches set text and background, so a recycled view keeps no leftover
        // highlight.
        if (item.defSelected == "1") {
            indexId = getItemPosition(item)
            postNameOne.setTextColor(ContextCompat.getColor(context, R.color.main_bottom_y))
            postNameOne.background = ContextCompat.getDrawable(context, R.color.main_popup_top_time_bg)
        } else {
            postNameOne.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            postNameOne.background = ContextCompat.getDrawable(context, R.color.white)
        }
    }
}
