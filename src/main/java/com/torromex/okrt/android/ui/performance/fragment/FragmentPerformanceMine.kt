/*
 * Lists the user's own performance records and is created at index 1 of FragmentPerformanceV2's
 * pager. The request passes a fixed 0 where the department list passes 1, and no department id. It
 * also passes the status, process and date bounds of the parent's filterMine value and the search
 * text. A new filterMine value restarts the list at page 1, scrolled to the top.
 */
package com.torromex.okrt.android.ui.performance.fragment

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.ui.performance.adapter.PerformanceMainMineBinder

class FragmentPerformanceMine : BaseFragmentPerformance() {

    override fun getType(): Int {
        return 1
    }

    override fun request() {
        mVM.performanceList(
            mPage,
            0,
            null,
            mParentVm.filterMine.value?.status,
            mParentVm.filterMine.value?.process,
            mParentVm.filterMine.value?.startDate,
            mParentVm.filterMine.value?.endDate,
            getSearchString()
        )
    }

    override fun addItemBinder() {
        (mAdapter as BaseBinderAdapter).addItemBinder(
            PerformanceTodoDto::class.java,
            PerformanceMainMineBinder(),
            null
        )
    }

    override fun createObserver() {
        super.createObserver()
        mParentVm.filterMine.observe(this, Observer {
            mPage = 1
            mViewBinding?.rv?.scrollToPosition(0)
            request()
        })
    }

}
