/*
 * Supplies a view-binding item binder for String rows in the member rating detail list. It
 * inflates the child row layout against the parent without attaching it, and the RecyclerView that
 * hosts the binder's adapter adds the row itself.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceDetailMemberRatingChildRecycleItemBinding

class PerformanceDetailMemberRatingChildBinder :
    QuickViewBindingItemBinder<String, PerformanceDetailMemberRatingChildRecycleItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<PerformanceDetailMemberRatingChildRecycleItemBinding>,
        data: String
    ) {
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceDetailMemberRatingChildRecycleItemBinding {
        // Passing false lets RecyclerView attach the row; attaching here would give the view a
        // parent before RecyclerView adds it.
        return PerformanceDetailMemberRatingChildRecycleItemBinding.inflate(layoutInflater, parent, false)
    }
}
