/*
 * Binds a performance review item to a row inflated through view binding. It shows the review
 * name, the cycle label, the date range and the status text. The cycle names come from the list
 * that CacheUtil holds when this binder is created, and rows match against it by cycleType.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrIndexPerformanceRecycleItemBinding
import com.torromex.okrt.android.pojo.PerformanceCustomIndexDto
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.DateTimeUtils

class PerformanceOkrIndexSyncBinder :
    QuickViewBindingItemBinder<PerformanceCustomIndexDto, OkrIndexPerformanceRecycleItemBinding>() {

    /**
     * Read once when the binder is constructed, so every row uses this same list.
     */
    val cycleList = CacheUtil.getPerformanceCycle()
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): OkrIndexPerformanceRecycleItemBinding {
        return OkrIndexPerformanceRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<OkrIndexPerformanceRecycleItemBinding>,
        data: PerformanceCustomIndexDto
    ) {
        val binding = holder.viewBinding
        data.performanceDto?.apply {
            examineDto?.let {
                binding.tvTitle.text = it.name
                // The text is cycleYear followed directly by the name of the cycle whose cycleType
                // matches. It is the year alone when the list is null or nothing matches.
                binding.tvCycle.text = "" + it.cycleYear + (cycleList?.find { c -> c.cycleType == it.cycleType }?.name
                    ?: "")
                binding.tvDate.text = DateTimeUtils.switchYMD(it.startDate) + "-" + DateTimeUtils.switchYMD(it.endDate)
            }
        }


        // A null performanceDto or status becomes index -1, and getOrNull returns null for that
        // index or any index outside the array.
        binding.tvStatus.text =
            context.resources.getStringArray(R.array.performance_status).getOrNull(
                data.performanceDto
                    ?.status ?: -1
            )
    }

}
