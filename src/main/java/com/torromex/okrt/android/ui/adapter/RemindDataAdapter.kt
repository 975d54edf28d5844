/*
 * Binds each RowsData row by putting its title and its value into two text views. It has no click
 * handling and keeps no state of its own.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.RowsData

class RemindDataAdapter :
        BaseQuickAdapter<RowsData, BaseViewHolder>(R.layout.adapter_remind_data) {
    override fun convert(helper: BaseViewHolder, item: RowsData) {
        val tvName: TextView = helper.getView<TextView>(R.id.tv_data_title)
        val tvNum: TextView = helper.getView<TextView>(R.id.tv_data_num)
        tvName.text = item.title
        tvNum.text = item.value
    }
}
