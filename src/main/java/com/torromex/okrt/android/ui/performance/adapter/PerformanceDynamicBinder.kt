/*
 * Binds PerformanceDynamic entries into timeline rows, showing each entry's creation date and
 * title. It uses the binder's adapter data size to tell whether a row is the last one, so the
 * connecting line stops at the final entry.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceDynamicRecyclerItemBinding
import com.torromex.okrt.android.pojo.PerformanceDynamic
import com.torromex.okrt.android.util.extension.show

class PerformanceDynamicBinder :
    QuickViewBindingItemBinder<PerformanceDynamic, PerformanceDynamicRecyclerItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<PerformanceDynamicRecyclerItemBinding>,
        dynamic: PerformanceDynamic
    ) {
        with(holder.viewBinding) {
            tvDateTime.text = dynamic.createDate
            tvDes.text = dynamic.title
            // data here is the adapter's list, not the item parameter. With three entries,
            // positions 0 and 1 pass true and position 2 passes false.
            vTimeLine.show(holder.adapterPosition != data.size - 1)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceDynamicRecyclerItemBinding {
        return PerformanceDynamicRecyclerItemBinding.inflate(layoutInflater, parent, false)
    }
}
