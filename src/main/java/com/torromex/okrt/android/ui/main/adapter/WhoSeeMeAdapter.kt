/*
 * Groups look records under a date heading. Each row shows the group's last look time and fills a
 * nested RecyclerView with a fresh SeeRecordAdapter that holds its records.
 */
package com.torromex.okrt.android.ui.main.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TargeSeeLocalDataBean
import com.torromex.okrt.android.util.DataBindUtils

class WhoSeeMeAdapter : BaseQuickAdapter<TargeSeeLocalDataBean, BaseViewHolder>(
    R.layout.adapter_who_see_me
) {
    override fun convert(holder: BaseViewHolder, item: TargeSeeLocalDataBean) {
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val rvRecords = holder.getView<RecyclerView>(R.id.rv_records)
        val recordAdapter = SeeRecordAdapter()
        rvRecords.adapter = recordAdapter
        // A null lastLookTime becomes the text "null" before deleteTime sees it.
        tvTime.text = DataBindUtils.deleteTime(item.lastLookTime.toString(), "yyyy-MM-dd")
        recordAdapter.setList(item.objectivesLookRecordingDtoList)
    }
}
