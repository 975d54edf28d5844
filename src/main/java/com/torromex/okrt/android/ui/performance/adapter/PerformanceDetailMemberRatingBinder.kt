package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceDetailMemberRatingRecycleItemBinding
import com.torromex.okrt.android.pojo.PerformanceIndex

class PerformanceDetailMemberRatingBinder :
    QuickViewBindingItemBinder<PerformanceIndex, PerformanceDetailMemberRatingRecycleItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<PerformanceDetailMemberRatingRecycleItemBinding>,
        s: PerformanceIndex
    ) {
        val viewBinding=holder.viewBinding
        // The indicator is the 1-based row position.
        viewBinding.tvIndicator.text=(holder.adapterPosition+1).toString()
        // Each row gets its own child adapter, registered for String items only. It is set only
        // when the row has none, so rebinding a recycled row does not reset its child list.
        if(viewBinding.rv.adapter==null){
            val rowAdapter=BaseBinderAdapter()
            rowAdapter.addItemBinder(String::class.java,PerformanceDetailMemberRatingChildBinder())
            viewBinding.rv.adapter=rowAdapter
            rowAdapter.setList(listOf("1","2"))
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceDetailMemberRatingRecycleItemBinding {
        val binding = PerformanceDetailMemberRatingRecycleItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return binding
    }
}
