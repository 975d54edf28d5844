/*
 * Shows one text performance field per row: its name, either its value or a modification notice,
 * and a name-side arrow shown only when getPower reports the field editable.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.util.StringUtils

class PerformanceIndexDetailTextAdapter :
    BaseQuickAdapter<PerformanceField, BaseViewHolder>(R.layout.performance_index_detail_item_text) {
    /**
     * Read on each convert, so set these before items are bound for them to take effect.
     */
    var examineProcessFieldEnterInfoDtoList: List<PerformanceField>? = null
    var editable = true//是否可编辑

    override fun convert(holder: BaseViewHolder, item: PerformanceField) {
        holder.setText(R.id.tv_name, item.name)
        val power = getPower(item, examineProcessFieldEnterInfoDtoList, editable)
        val enable = power.first
        val view = holder.getView<TextView>(R.id.tv_value)
        // A field being modified elsewhere has already been made non-editable by getPower, so this
        // branch always comes with a hidden arrow.
        if (power.second) {
            view.text = "将在完成值录入环节修改"
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_888693))
        } else {
            view.text = StringUtils.omitZero(item.value)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_title))
        }
        holder.getView<TextView>(R.id.tv_name_arrow)
            .setDrawable(rightRes = if (enable) R.drawable.arrow_right else null)
        holder.setGone(R.id.tv_name_arrow, !enable)
        // The tag holds the same Boolean that decides whether the arrow is visible.
        holder.itemView.tag = enable
    }
}
