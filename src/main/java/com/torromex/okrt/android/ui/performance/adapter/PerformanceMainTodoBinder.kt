/*
 * Binds one PerformanceTodoDto into a to-do row showing the examine title, the process stage, the
 * cycle, the userDto avatar and name, a rejected marker, and how many days the item has stayed
 * since createDate. Like the mine binder, it reads cycle names from the owning
 * PerformanceMineAdapter, so it must be registered on that adapter.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceMainTodoRecycleItemBinding
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import kotlin.math.abs

class PerformanceMainTodoBinder : QuickViewBindingItemBinder<PerformanceTodoDto, PerformanceMainTodoRecycleItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceMainTodoRecycleItemBinding {
        return PerformanceMainTodoRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceMainTodoRecycleItemBinding>,
        data: PerformanceTodoDto
    ) {
        val cycleList = (adapter as PerformanceMineAdapter).cycleList
        with(holder.viewBinding) {
            tvTitle.text = data.examineDto?.name
            tvStage.text = context.resources.getStringArray(R.array.performance_process).getOrNull(data.currentProcessStep)
            // The rejected marker appears only when performanceProcessStatus is 3.
            tvRejected.show(data.performanceProcessStatus == 3)
            tvCycle.text = "${data.examineDto?.cycleYear}${cycleList?.find { cycle -> cycle.cycleType == data.examineDto?.cycleType }?.name ?:""}"
            ifvHead.load(data.userDto?.avatar)
            tvName.text = data.userDto?.name
            val deadLine = data.examineDto?.automaticDay ?: 0
            // This takes the absolute value of the whole-day span to createDate, so an item
            // created 50 hours ago gives -2, which is shown as 2.
            val stayDays = abs(TimeUtils.getTimeSpanByNow(data.createDate, TimeConstants.DAY))
            // The stay line is hidden when the item is under a day old or when the examine has no
            // positive automaticDay.
            tvStayDays.show(stayDays > 0 && deadLine > 0)
            if(deadLine>0) {
                tvStayDays.text = "已停留${stayDays}天"
                // The color depends only on automaticDay: a value above 10 uses one color, and any
                // value up to 10 uses the other.
                if(deadLine>10){
                    tvStayDays.setTextColor(ContextCompat.getColor(context,R.color.color_ff4e78))
                }else{
                    tvStayDays.setTextColor(ContextCompat.getColor(context,R.color.color_6f7183))
                }
            }
        }
    }
}
