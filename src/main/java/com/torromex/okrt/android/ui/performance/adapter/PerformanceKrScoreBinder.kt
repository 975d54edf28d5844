/*
 * Shows each KR as a read-only row, with a label numbered from the row's adapter position and the
 * item's score passed to setScore. It keeps no state and adds no listeners, so convert alone
 * decides what each reused row shows.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceKrScoreRecycleItemBinding
import com.torromex.okrt.android.ext.setScore
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto

class PerformanceKrScoreBinder :
    QuickViewBindingItemBinder<PerformanceProcessScoreUserInfoExtendDto, PerformanceKrScoreRecycleItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceKrScoreRecycleItemBinding {
        val binding = PerformanceKrScoreRecycleItemBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceKrScoreRecycleItemBinding>,
        data: PerformanceProcessScoreUserInfoExtendDto
    ) {
        val viewBinding = holder.viewBinding
        // Position 0 gives KR1, counting from one.
        viewBinding.tvKrName.text = "KR${holder.bindingAdapterPosition+1}评分："
        viewBinding.tvKrScore.setScore(data.score)
    }
}
