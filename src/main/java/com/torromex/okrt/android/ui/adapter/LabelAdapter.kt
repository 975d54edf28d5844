/*
 * Renders labels as text tags whose text colour and stroke colour both come from each label's
 * colour string.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.util.TextUtil

//标签
class LabelAdapter : BaseQuickAdapter<LabelListModel, BaseViewHolder>(R.layout.adapter_label_item_view) {

    override fun convert(holder: BaseViewHolder, item: LabelListModel) {
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        tvLabel.text = item.name
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string; when
        // colour is null, neither colour call runs.
        item.colour?.let { colour ->
            tvLabel.setTextColor(Color.parseColor(colour))
            TextUtil.dynamicSetStrokeColor(Color.parseColor(colour), tvLabel)
        }
    }
}
