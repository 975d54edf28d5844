package com.torromex.okrt.android.ui.main.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.ui.main.okr.adapter.AdjustPopupAdapter

/**
 * The rows for adjusting the weights of a meeting objective's key results: KR n and an editable
 * weight in percent, written to the item's weight and modifyWeight as typed (empty counts as 0).
 */
class MeetingAdjustPopupAdapter : BaseQuickAdapter<MeetingInfoKeyresultsDto, BaseViewHolder>(R.layout.adjust_popup_item) {

    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun convert(holder: BaseViewHolder, item: MeetingInfoKeyresultsDto) {
        item.modifyWeight = item.weight ?: 0.0
        holder.setText(R.id.kr_index, "KR${holder.layoutPosition - headerLayoutCount + 1}")
        holder.setText(R.id.baif, "%")
        AdjustPopupAdapter.bindWeight(holder.getView(R.id.kr_progress), AdjustPopupAdapter.formatWeight(item.modifyWeight)) {
            item.weight = it
            item.modifyWeight = it
        }
    }
}
