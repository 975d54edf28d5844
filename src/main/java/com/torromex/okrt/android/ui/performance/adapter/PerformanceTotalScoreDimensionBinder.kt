/*
 * Binds each plain string item to an inflated row binding for a multi-type list, and shows the
 * string after a fixed label in the title.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceDimensionRecycleItemBinding
import com.torromex.okrt.android.util.extension.show

class PerformanceTotalScoreDimensionBinder : QuickViewBindingItemBinder<String, PerformanceDimensionRecycleItemBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): PerformanceDimensionRecycleItemBinding {

        return PerformanceDimensionRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<PerformanceDimensionRecycleItemBinding>, data: String) {
        // The top divider is hidden only on the first row (position 0). A list of three rows
        // therefore draws lines above rows 1 and 2 only.
        holder.viewBinding.vTopLine.show(holder.adapterPosition != 0)
        holder.viewBinding.tvTitle.text = "考评维度：$data"

    }
}
