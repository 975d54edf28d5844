/*
 * Binds schedule rows that show only the item's name, with width and delete-button visibility
 * chosen by canModify. The row and its delete text report clicks through the library's child-click
 * callback.
 */
package com.torromex.okrt.android.ui.meeting

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class AdapterMeetingConclusionSchedule(
       //是否可以编辑
       var canModify: Boolean = true
    ) : BaseQuickAdapter<ScheduleInfoModel, BaseViewHolder>(R.layout.item_meeting_conclusion_schedule){
    override fun convert(holder: BaseViewHolder, item: ScheduleInfoModel) {

        val scheduleNameTv = holder.getView<TextView>(R.id.tv_schedule_name)
        val deleteScheduleTv = holder.getView<TextView>(R.id.delete_schedule)
        val itemScheduleView = holder.getView<LinearLayout>(R.id.item_meeting_conclusion_schedule)

        scheduleNameTv.text = item.name
        // Both branches set width and visibility because holders are reused. With a host 800 px
        // wide, editable rows get 802 and read-only rows get 800.
        if (canModify){
            itemScheduleView.layoutParams.width = recyclerView.measuredWidth + 2
            deleteScheduleTv.visible()
        }else {
            deleteScheduleTv.gone()
            itemScheduleView.layoutParams.width = recyclerView.measuredWidth
        }
    }

    init {
        //点击的别忘了添加到这里
        addChildClickViewIds(R.id.item_meeting_conclusion_schedule,R.id.delete_schedule)
    }
}
