/*
 * Binds PerformanceIndex entries into import rows showing name, group name, a type label and a
 * selection mark. The type label comes from a string array resource indexed by the item's type
 * value. The binder only reads the select flag and never changes it.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceIndexImportDefaultRecycleItemBinding
import com.torromex.okrt.android.pojo.PerformanceIndex

class PerformanceImportIndexBinder :
    QuickViewBindingItemBinder<PerformanceIndex, PerformanceIndexImportDefaultRecycleItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<PerformanceIndexImportDefaultRecycleItemBinding>,
        data: PerformanceIndex
    ) {
        with(holder.viewBinding) {
            tvTitle.text = data.name
            // When templateIndexGroupDto is null, the text becomes null and the TextView shows
            // nothing.
            tvBusinessType.text = data.templateIndexGroupDto?.name
            // A type outside the array bounds yields null through getOrNull, which leaves the
            // label empty rather than throwing.
            tvType.text = context.resources.getStringArray(R.array.performance_index_type).getOrNull(data.type)
            // The check mark reflects the item's flag, so the row changes only when it is bound
            // again.
            ivSelect.isSelected = data.select
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceIndexImportDefaultRecycleItemBinding {
        return PerformanceIndexImportDefaultRecycleItemBinding.inflate(layoutInflater, parent, false)
    }
}
