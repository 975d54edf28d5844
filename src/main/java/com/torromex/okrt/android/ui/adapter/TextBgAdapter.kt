/*
 * Shows a set of colour swatches whose items are colour resource ids, and tracks a single
 * selection by that id.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.TextUtil

class TextBgAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.text_bg_item) {
    private var selectCallback: ((Int, Boolean) -> Unit)? = null
    /**
     * Holds the selected colour's resource id, not its position. The value -1 means nothing is
     * selected.
     */
    var selectedItem = -1
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items arrive as Any, so each one is cast to Number and narrowed to Int before binding.
        // An item that is not a number throws a ClassCastException.
        convert(holder, (item as Number).toInt())
    }

    protected fun convert(holder: BaseViewHolder, item: Int) {
        val content = holder.getView<TextView>(R.id.content)
        val llItem = holder.getView<LinearLayout>(R.id.bg_item)

        TextUtil.dynamicSetColor(ContextCompat.getColor(context, item), content)
        llItem.isSelected = selectedItem == item

        llItem.setOnClickListener {
            selectedItem = if (content.isSelected) -1 else item
            llItem.isSelected = selectedItem == item
            selectCallback?.invoke(getItemPosition(item), llItem.isSelected)
            // Redrawing every row makes the previously selected swatch compare unequal to
            // selectedItem, so it loses its highlight.
            notifyDataSetChanged()
        }
    }
}
