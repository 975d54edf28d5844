/*
 * Binds one statistics card per NeedSubmitModel. A card shows the template icon and name, a
 * submission time window built from the start and end prefix and suffix fields, and head counts
 * for punctual, late and missing submissions. The delete icon is registered as a child-click view,
 * so taps on it reach the adapter's child-click listener rather than being handled in this class.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.util.extension.load

class TeamStatisticsAdapter : BaseQuickAdapter<NeedSubmitModel, BaseViewHolder>(R.layout.adapter_team_statistics) {
    init {
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: NeedSubmitModel) {
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val tvSubmitType = holder.getView<TextView>(R.id.tv_submit_type)
        val tvSubmitTime = holder.getView<TextView>(R.id.tv_submit_time)
        val tvSubmitNum = holder.getView<TextView>(R.id.tv_submit_num)
        val tvPunctualityNum = holder.getView<TextView>(R.id.tv_punctuality_num)
        val tvUnCommitNum = holder.getView<TextView>(R.id.tv_unCommit_num)
        val tvDelayNum = holder.getView<TextView>(R.id.tv_delay_num)
        headImg.load(item.templateIcon)
        tvSubmitType.text = item.templateName
        tvSubmitTime.text = "提交时段:${item.startTimePrefix} ${item.startTimeSuffix}-${item.endTimePrefix} ${item.endTimeSuffix}"
        // The submitter total adds punctual and late submissions and leaves out unsubmitted ones.
        // For example, 4 punctual and 2 late show 6.
        tvSubmitNum.text = "提交人数:${item.punctualityCommitNum + item.delayCommitNum}人"
        tvPunctualityNum.text = "${item.punctualityCommitNum}人"
        tvUnCommitNum.text = "${item.unCommitNum}人"
        tvDelayNum.text = "${item.delayCommitNum}人"
    }
}
