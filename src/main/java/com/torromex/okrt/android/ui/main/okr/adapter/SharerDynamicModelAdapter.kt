/*
 * Shows dynamics grouped by date: each outer row has a date header and a nested list that gets its
 * own SharerDynamicAdapter filled with item.sharerModel. A group with no entries hides both its
 * header and its list, so only non-empty groups take up space.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.SharerDynamicModel
import com.torromex.okrt.android.view.NestedRecycleview

class SharerDynamicModelAdapter : BaseQuickAdapter<SharerDynamicModel, BaseViewHolder>(R.layout.adapter_sharer_model){
    override fun convert(holder: BaseViewHolder, item: SharerDynamicModel) {
       val tvDate = holder.getView<TextView>(R.id.tv_dynamic_date)
        val rvList = holder.getView<NestedRecycleview>(R.id.rv_sharer_dynamic_list)
        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's entries. It is only attached when the group is non-empty.
        val adapter= SharerDynamicAdapter()
        if (item.sharerModel.size>0){
            tvDate.text = item.date

            rvList.adapter = adapter
            adapter.setList(item.sharerModel)
            tvDate.visibility = View.VISIBLE
            rvList.visibility = View.VISIBLE
        }else{
            tvDate.visibility = View.GONE
            rvList.visibility = View.GONE
        }
    }
}
