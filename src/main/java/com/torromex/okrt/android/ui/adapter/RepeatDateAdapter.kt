/*
 * Shows a list of strings as tappable text cells and tracks the chosen ones by value in
 * selectedList, which each bind rereads so recycled cells show the right state. setData replaces
 * the data and installs the callback, and every later tap reports a position and the new selected
 * flag through it.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class RepeatDateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.repeat_date_item) {
    /**
     * Copy of the last list passed to setData, kept apart from the adapter's own data, which
     * setList fills.
     */
    var list = mutableListOf<String>()
    var selectedList = mutableListOf<String>()
    private var selectCallback: ((Int, Boolean) -> Unit)? = null
    fun setData(list: List<String>, selectCallback: ((Int, Boolean) -> Unit)? = null) {
        this.list.clear()
        this.list.addAll(list)
        setList(list)
        this.selectCallback = selectCallback
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.content).apply {
            text = item
            isSelected = selectedList.contains(item)
            setOnClickListener {
                // The toggle follows the view's current selected flag, and since membership is by
                // value, equal strings share one selection state.
                if (isSelected) selectedList.remove(item)
                else selectedList.add(item)
                isSelected = selectedList.contains(item)
                // The position is looked up from the item value rather than taken from the holder.
                selectCallback?.invoke(getItemPosition(item), isSelected)
            }
        }
    }

}
