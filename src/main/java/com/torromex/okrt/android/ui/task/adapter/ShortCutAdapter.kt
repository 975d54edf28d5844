/*
 * Shows shortcut names as checkable text, with at most the row at selectPosition checked. Taps on
 * the text are delivered as child clicks.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.widget.CheckedTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ShortcutListModel

class ShortCutAdapter : BaseQuickAdapter<ShortcutListModel, BaseViewHolder>(R.layout.item_short_cut_list) {

    init {
        addChildClickViewIds(R.id.ctv_short_cut)
    }

    /**
     * -1 means no row is checked. The setter does not refresh the list, so the caller must notify
     * the adapter afterwards.
     */
    private var selectPosition: Int = -1
    fun getSelectPosition(): Int {
        return selectPosition
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ShortcutListModel) {
        val ctvShortCut = holder.getView<CheckedTextView>(R.id.ctv_short_cut)
        ctvShortCut.text = item.name
        // The item's position is found by lookup and compared with the stored one.
        ctvShortCut.isChecked = selectPosition == getItemPosition(item)
    }


}
