/*
 * Lists to-do performance items on the pager's first page, which is also its fallback page. Unlike
 * the other two lists, it calls performanceTodoList with only the page, the process of the
 * parent's filterTodo value and the search text. A new filterTodo value reloads the list from page
 * 1 at the top.
 */
package com.torromex.okrt.android.ui.performance.fragment

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.ui.performance.adapter.PerformanceMainTodoBinder

class FragmentPerformanceTodo : BaseFragmentPerformance() {

    override fun getType(): Int {
        return 0
    }

    override fun request() {
        mVM.performanceTodoList(
            mPage,
            mParentVm.filterTodo.value?.process,
            getSearchString()
        )
    }

    override fun addItemBinder() {
        (mAdapter as BaseBinderAdapter).addItemBinder(
            PerformanceTodoDto::class.java,
            PerformanceMainTodoBinder(),
            null
        )
    }

    override fun createObserver() {
        super.createObserver()
        mParentVm.filterTodo.observe(this, Observer {
            mPage = 1
            mViewBinding?.rv?.scrollToPosition(0)
            request()
        })
    }

}
