/*
 * Binds each Calendar to a group row showing its day, a weekday label taken from a string array by
 * item.week, and item.schemes in a nested list with a new ScheduleDialogAdapter on each bind.
 * Nested item clicks reach callback as group and child positions.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.view.NestedRecycleview

class WeekViewScheduleAdapter : BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.item_schedule_week_group) {
    var callback: ((groupPosition: Int, childPosition: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Calendar) {
        val groupDay: TextView = holder.getView(R.id.group_day)
        val groupWeek: TextView = holder.getView(R.id.group_week)
        val groupWeeks = context.resources.getStringArray(R.array.chinese_week_string_array)
        val schemeRv: NestedRecycleview = holder.getView(R.id.scheme_list)
        val dialogAdapter by lazy { ScheduleDialogAdapter() }
        schemeRv.adapter = dialogAdapter

        // Pads single-digit days, so day 7 shows "07" and day 12 shows "12".
        groupDay.text = if (item.day < 10) "0${item.day}" else item.day.toString()
        groupWeek.text = groupWeeks[item.week]
        dialogAdapter.setList(item.schemes)

        dialogAdapter.setOnItemClickListener { _, _, position ->
            callback?.let {
                // The group position is looked up when the click happens, not when the row was
                // bound.
                it.invoke(getItemPosition(item), position)
            }
        }
    }

}
