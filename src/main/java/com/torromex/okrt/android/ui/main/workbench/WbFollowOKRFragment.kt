/*
 * Lists the objectives the user follows, with paging and pull-to-refresh, and opens an objective's
 * details when an item is tapped. initView finds the views, attaches the adapter, registers
 * listeners and observers, and then requests the first page. Refresh and load-more change pageNum
 * and call getWbFollowOkr again. The objList observer clears okrList on page 1 or appends
 * otherwise, rebinds the adapter, and disables load-more once every row is held.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.databinding.FragmentWbFollowInfoBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowObjAdapter
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *   usage   : 我关注的目标
 */
class WbFollowOKRFragment : BaseFragment() {

    companion object {
        fun newInstance(): WbFollowOKRFragment {
            return WbFollowOKRFragment()
        }
    }

    /**
     * Set in getContentView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    private var binding: FragmentWbFollowInfoBinding? = null
    /**
     * These are looked up by id in initView rather than through the binding, and are set there
     * before any listener or observer uses them.
     */
    lateinit var rvList: RecyclerView
    lateinit var smartLayout: SmartRefreshLayout

    override fun getContentView(): View {
        binding = FragmentWbFollowInfoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to its activity.
     */
    val workBenchVm by lazy { ViewModelProvider(this)[WorkBenchVm::class.java] }
    val okrAdapter by lazy { WbFollowObjAdapter() }
    private var pageNum = 1
    private var okrList = mutableListOf<TargetPojo>()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        rvList = rootView.findViewById(com.torromex.okrt.android.R.id.rv_data_list)
        smartLayout = rootView.findViewById(com.torromex.okrt.android.R.id.smartLayout_list)
        rvList.adapter = okrAdapter
        okrAdapter.setEmptyView(com.torromex.okrt.android.R.layout.data_null_layout_custom)
        initClick()
        initObserve()
        initData()
    }

    private fun initObserve() {
        // If an observer is already attached, for example because initView runs again on the same
        // instance, this skips adding a second one, which would handle each reply twice. The early
        // return also skips registering the state observer.
        if (workBenchVm.objList.hasObservers()) return
        workBenchVm.objList.observe(this) {
            if (pageNum == 1) {
                okrList.clear()
                smartLayout.finishRefresh()
            } else {
                smartLayout.finishLoadMore()
            }
            // After a load-more reply, pageNum is above 1, so the new rows are appended to
            // okrList. If 10 rows are held, a total of 30 keeps load-more on.
            it.rows?.let { data -> okrList.addAll(data) }
            okrAdapter.setList(okrList)
            it.total?.let { size ->
                smartLayout.setEnableLoadMore((okrList.size < size))
            }
        }
        workBenchVm.state.observe(this) { state ->
            ApiState.handleDefaultState(requireContext(), state)
        }
    }

    private fun initData() {
        workBenchVm.getWbFollowOkr(pageNum)
    }

    private fun initClick() {
        smartLayout.setOnRefreshListener {
            okrList.clear()
            // pageNum must be reset before initData runs, because initData sends whatever page
            // number pageNum currently holds.
            pageNum = 1
            initData()
        }
        smartLayout.setOnLoadMoreListener {
            pageNum += 1
            initData()
        }
        okrAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(
                requireContext(),
                OKRDetailsActivity::class.java
            )
            // The item's id and its chargeUserId are both passed to the details screen as extras.
            intent.putExtra("targetId", okrList[position].id)
            intent.putExtra("chargeUserId", okrList[position].chargeUserId)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
