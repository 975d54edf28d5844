/*
 * Shows one performance field per row, with either its value or a notice that the field is under
 * modification, and an arrow when getPower reports it editable.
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

class PerformanceIndexDetailDefaultAdapter :
    BaseQuickAdapter<PerformanceField, BaseViewHolder>(R.layout.performance_index_detail_item_default) {
    /**
     * Both settings are read on every convert, so new values only affect rows bound afterwards.
     */
    var examineProcessFieldEnterInfoDtoList: List<PerformanceField>? = null
    var editable = true//是否可编辑

    override fun convert(holder: BaseViewHolder, item: PerformanceField) {
        holder.setText(R.id.tv_name, item.name)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        val p = getPower(item, examineProcessFieldEnterInfoDtoList, editable)

        if (p.second) {
            tvValue.text = "将在完成值录入环节修改"
            tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.color_888693))
        } else {
            tvValue.text = StringUtils.omitZero(item.value)
            tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.color_title))
        }

        tvValue.setDrawable(rightRes = if (p.first) R.drawable.arrow_right else null)
        // The row's tag carries the editable flag as a Boolean, so code holding the row view can
        // read it without calling getPower again.
        holder.itemView.tag = p.first
    }
}
