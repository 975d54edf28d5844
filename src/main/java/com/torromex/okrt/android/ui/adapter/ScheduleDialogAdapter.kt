/*
 * Lists calendar schemes for a dialog: each row shows the scheme color, its name and a time line
 * built from the JSON in the scheme's other field, parsed into ScheduleInfoModel. Taps on
 * project_item are registered as child clicks for the host to handle.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.google.gson.Gson

class ScheduleDialogAdapter : BaseQuickAdapter<Calendar.Scheme,BaseViewHolder>(R.layout.item_schedule_dialog) {
    init {
        addChildClickViewIds(R.id.project_item)
    }
    override fun convert(holder: BaseViewHolder, item: Calendar.Scheme) {
        val img=holder.getView<ImageFilterView>(R.id.iv_logo)
        val tvName=holder.getView<TextView>(R.id.tv_schedule_name)
        val tvTime=holder.getView<TextView>(R.id.schedule_time)
        img.setBackgroundColor(item.shcemeColor)
        tvName.text=item.scheme
        // The JSON is parsed again on every bind, so nothing is cached per row.
        val scheduleInfoModel=Gson().fromJson(item.other,ScheduleInfoModel::class.java)
        // Only an isDay of exactly 1 picks the fixed label. Any other value, null included, shows
        // the time range.
        val isDay=scheduleInfoModel.isDay?.toInt()
        // substring(11,16) keeps the characters at indices 11 to 15, so for text laid out as
        // yyyy-MM-dd HH:mm:ss it gives HH:mm. Each date string must be at least 16 characters
        // long.
        tvTime.text=if(isDay==1) "全天" else "${scheduleInfoModel.startDate?.substring(11,16)} ${scheduleInfoModel.endDate?.substring(11,16)}"
    }

}
