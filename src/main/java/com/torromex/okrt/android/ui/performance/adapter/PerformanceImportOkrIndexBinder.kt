/*
 * Binds SynchronizeKr entries into import rows, showing the title, the content text and a
 * selection mark that mirrors the item's select flag. The binder only reads that flag and never
 * changes it.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceIndexImportOkrRecycleItemBinding
import com.torromex.okrt.android.pojo.SynchronizeKr

class PerformanceImportOkrIndexBinder :
    QuickViewBindingItemBinder<SynchronizeKr, PerformanceIndexImportOkrRecycleItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<PerformanceIndexImportOkrRecycleItemBinding>,
        data: SynchronizeKr
    ) {
        with(holder.viewBinding) {
            tvTitle.text = data.title
            tvOkr.text = data.content
            // The mark is set only in convert, so a changed flag shows only after the row is
            // rebound.
            ivSelect.isSelected = data.select

        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceIndexImportOkrRecycleItemBinding {
        return PerformanceIndexImportOkrRecycleItemBinding.inflate(layoutInflater, parent, false)
    }
}
