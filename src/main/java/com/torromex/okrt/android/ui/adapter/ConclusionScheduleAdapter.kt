/*
 * Binds schedule entries into rows that show only the name, with a delete button when canModify is
 * true. Taps on the whole row and on the delete button go to the child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class ConclusionScheduleAdapter(
    var canModify: Boolean = true
) : BaseQuickAdapter<ScheduleInfoModel, BaseViewHolder>(R.layout.item_conclusion_schedule) {

    init {
        addChildClickViewIds(R.id.item_conclusion_schedule,R.id.delete_schedule)
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleInfoModel) {

        val tvScheduleName = holder.getView<TextView>(R.id.tv_schedule_name)
        val deleteSchedule = holder.getView<TextView>(R.id.delete_schedule)
        val itemConclusionSchedule = holder.getView<LinearLayout>(R.id.item_conclusion_schedule)

        tvScheduleName.text = item.name

        // The row width follows the list's measured width at bind time. A 720 px list gives 722 px
        // when editable and 720 px when not.
        if (canModify){
            itemConclusionSchedule.layoutParams.width = recyclerView.measuredWidth + 2
            deleteSchedule.visible()
        }else{
            deleteSchedule.gone()
            itemConclusionSchedule.layoutParams.width = recyclerView.measuredWidth
        }

    }
}
