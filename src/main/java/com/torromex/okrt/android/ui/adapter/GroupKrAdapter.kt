/*
 * Lists meeting key results as selectable rows. Each row shows the KR title and switches between
 * an adopted badge and a default icon according to isAdopt. Taps on the row container are reported
 * as child clicks.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.util.AtTextTransUtils

class GroupKrAdapter : BaseQuickAdapter<MeetingInfoKeyresultsDto, BaseViewHolder>(R.layout.item_meeting_group_kr) {

    init {
        addChildClickViewIds(R.id.item_group_kr)
    }

    override fun convert(holder: BaseViewHolder, item: MeetingInfoKeyresultsDto) {
        val iconDefault = holder.getView<TextView>(R.id.icon_default)
        val tvAdopted = holder.getView<TextView>(R.id.tv_adopted)
        val okrView = holder.getView<ConstraintLayout>(R.id.item_group_kr)
        val okrName = holder.getView<TextView>(R.id.okr_name)
        okrName.text = AtTextTransUtils.matcher(item.title ?: "")
        // isAdopt is compared as the string "1"; any other value, null included, shows the default
        // icon and clears the selected state. Both branches set all three views so a recycled
        // holder keeps no old state.
        if (item.isAdopt == "1") {
            tvAdopted.visibility = View.VISIBLE
            iconDefault.visibility = View.GONE
            okrView.isSelected = true
        } else {
            tvAdopted.visibility = View.GONE
            iconDefault.visibility = View.VISIBLE
            okrView.isSelected = false
        }
    }
}
