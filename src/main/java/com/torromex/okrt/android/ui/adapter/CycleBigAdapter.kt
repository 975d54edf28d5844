/*
 * Shows one string per row by setting it on the row's root view, which the layout must make a
 * TextView; the given list becomes the base adapter's data.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class CycleBigAdapter(val list: List<String>?)  : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_cycle_big_recycle_item,list as MutableList<String>?){
    override fun convert(helper: BaseViewHolder, item: String) {
        (helper.itemView as TextView).text = item
    }
}
