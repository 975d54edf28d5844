/*
 * Lists performance records for the logged-in user's department. It is created at index 2 of
 * FragmentPerformanceV2's pager. Each request sends the current page, a fixed 1 as the second
 * argument, the user's departId, the status, process and date range from the parent's
 * filterDepartment value, and the search text. Each new filterDepartment value resets to page 1,
 * scrolls to the top and requests again.
 */
package com.torromex.okrt.android.ui.performance.fragment

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.ui.performance.adapter.PerformanceMainDepartmentBinder

class FragmentPerformanceDepartment : BaseFragmentPerformance() {

    /**
     * 2 is the same index FragmentPerformanceV2 uses when it creates this page.
     */
    override fun getType(): Int {
        return 2
    }

    override fun request() {
        mVM.performanceList(
            mPage,
            1,
            MyApplication.getInstance().userPojo?.userInfo?.departId,
            mParentVm.filterDepartment.value?.status,
            mParentVm.filterDepartment.value?.process,
            mParentVm.filterDepartment.value?.startDate,
            mParentVm.filterDepartment.value?.endDate,
            getSearchString()
        )
    }

    override fun addItemBinder() {
        (mAdapter as BaseBinderAdapter).addItemBinder(
            PerformanceTodoDto::class.java,
            PerformanceMainDepartmentBinder(),
            null
        )
    }

    override fun createObserver() {
        super.createObserver()
        mParentVm.filterDepartment.observe(this, Observer {
            mPage = 1
            mViewBinding?.rv?.scrollToPosition(0)
            request()
        })
    }

}
