/*
 * Generic adapter for items of type S with data-binding holders of one layout. Its convert does
 * nothing, so rows show the inflated layout unbound.
 */
package com.torromex.okrt.android.ui.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DataBindAdapter<S, T : ViewDataBinding>(private val layoutResId: Int) :
    BaseQuickAdapter<S, BaseDataBindingHolder<T>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<T>, item: S) {

    }
}
