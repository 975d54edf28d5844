/*
 * Binds String items as rows of a timeline list. The item text itself is never read. Only the
 * row's position matters, because it decides whether the line connecting to the next row is drawn.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceDynamicRecyclerItemBinding
import com.torromex.okrt.android.util.extension.show

class PerformanceAdjustResultBinder :
    QuickViewBindingItemBinder<String, PerformanceDynamicRecyclerItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<PerformanceDynamicRecyclerItemBinding>,
        item: String
    ) {
        val viewBinding = holder.viewBinding
        // The connector is hidden only on the last row. With 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        viewBinding.vTimeLine.show(holder.adapterPosition != this.data.size - 1)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceDynamicRecyclerItemBinding {
        val binding = PerformanceDynamicRecyclerItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return binding
    }
}
