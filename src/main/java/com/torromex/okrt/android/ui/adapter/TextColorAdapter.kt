/*
 * Shows colour swatches from colour resource ids and keeps at most one selected, stored as the
 * resource id itself in selectedItem; each click rebinds the whole list so the previously selected
 * swatch clears.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

/**
 * 文本颜色选择适配器
 */
class TextColorAdapter : BaseQuickAdapter<Int,BaseViewHolder>(R.layout.text_color_item) {
    private var selectCallback:((Int,Boolean)->Unit)? = null
    var selectedItem = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.getView<TextView>(R.id.content).apply {
            setTextColor(ContextCompat.getColor(this@TextColorAdapter.context,item))
            isSelected = selectedItem == item

            setOnClickListener {
                // Clicking the swatch that is already selected sets -1, so nothing stays selected.
                selectedItem = if (isSelected) -1 else item
                isSelected = selectedItem == item
                selectCallback?.invoke(getItemPosition(item),isSelected)
                notifyDataSetChanged()
            }

        }

    }

}
