/*
 * Shows a paged approval list with two tabs, backed by the OkrVm shared at activity scope.
 * fragmentVisit asks for counts, and the count observer fills the two badges and then requests
 * page 1 of the selected tab. The list observer merges each page into dataList and hands that list
 * to the adapter. Refresh, load-more and tab clicks all send requests through pageNum and
 * typeNeed, and the list observer reads pageNum to decide between replacing and appending rows.
 * Tapping a row opens ApproveDetailsActivity.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentApproveBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ApproveListModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.okr.adapter.ApproveListAdapter
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.NetUtil

class ApproveOkrFragment : BaseFragment() {

    /**
     * Set in getContentView and cleared in onDestroyView, so listeners and observers reach views
     * only through safe calls.
     */
    private var binding: FragmentApproveBinding? = null

    /**
     * Scoped to the hosting activity, so any other fragment of that activity that requests OkrVm
     * this way gets the same instance and its LiveData.
     */
    val okrVm by lazy { ViewModelProvider(requireActivity()).get(OkrVm::class.java) }
    val adapter by lazy { ApproveListAdapter() }

    /**
     * Rows of every page loaded for the current tab. The adapter is handed this same list, and row
     * clicks index into it by position.
     */
    var dataList = mutableListOf<ApproveListModel>()
    var typeNeed = 1 // 列表类型：1=tvNeed 选项卡，2=tvApprove 选项卡

    /**
     * The page last requested. The list observer treats 1 as a fresh load (clear and finish
     * refresh) and anything higher as an append (finish load-more). After two load-mores it is 3,
     * and the next reply is appended.
     */
    private var pageNum: Int = 1

    override fun getContentView(): View {
        binding = FragmentApproveBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding?.rvApproveList?.adapter = adapter
        initClick()
        initObserver()

        adapter.setEmptyView(R.layout.data_null_layout_okr)
    }

    private fun initObserver() {
        // A new count result also reloads the list for the current tab from page 1, so
        // fragmentVisit fetches both counts and list.
        okrVm.approveListNoModel.observe(viewLifecycleOwner) {
            binding?.run {
                bvApprove.text = it.approvalUserCount.toString()
                bvNeed.text = it.launchUserCount.toString()
                // Both badges follow one rule: hidden at zero, shown otherwise. With counts 0 and
                // 4, bvApprove is hidden and bvNeed shows 4.
                bvApprove.isGone = it.approvalUserCount == 0
                bvNeed.isVisible = it.launchUserCount != 0

                // Reset before the request so the reply is handled as page 1 and replaces rows
                // instead of appending them.
                pageNum = 1
                okrVm.getApproveList(pageNum, typeNeed)
            }
        }
        okrVm.approveListModel.observe(viewLifecycleOwner) {
            binding?.run {
                if (pageNum == 1) {
                    dataList.clear()
                    approveSwipelayout.finishRefresh()
                } else {
                    approveSwipelayout.finishLoadMore()
                }
            }
            // When rows is null nothing is added, but the adapter is still refreshed and the
            // indicator above is still stopped.
            it.rows?.let { rows -> dataList.addAll(rows) }

            adapter.setList(dataList)
        }

        okrVm.state.observe(viewLifecycleOwner) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initClick() {
        binding?.run {
            // This asks for page 1 directly, and the count reply asks again. Since pageNum stays
            // 1, each page-1 reply clears dataList first, so the second reply replaces the rows
            // rather than duplicating them.
            approveSwipelayout.setOnRefreshListener {
                if (NetUtil.hasNetWorkConnection(context)) {
                    dataList.clear()
                    adapter.setList(dataList)
                    pageNum = 1
                    okrVm.getApproveListNo("1")
                    okrVm.getApproveList(pageNum, typeNeed)
                } else {
                    showToast("网络连接不可用")
                    // No request is made offline, so the indicator has to be stopped here or it
                    // keeps spinning.
                    approveSwipelayout.finishRefresh()
                }
            }

            approveSwipelayout.setOnLoadMoreListener {
                if (NetUtil.hasNetWorkConnection(context)) {
                    // Incremented only when online and before the request, so the reply is
                    // appended.
                    pageNum += 1
                    okrVm.getApproveList(pageNum, typeNeed)
                } else {
                    showToast("网络连接不可用")
                    approveSwipelayout.finishLoadMore()
                }
            }

            tvNeed.isSelected = typeNeed == 1
            tvApprove.isSelected = typeNeed == 2

            // Switching tabs resets to page 1, and the reply clears the previous tab's rows.
            // Counts are not reloaded.
            tvNeed.setOnClickListener {
                typeNeed = 1
                pageNum = 1

                tvNeed.isSelected = typeNeed == 1
                tvApprove.isSelected = typeNeed == 2

                okrVm.getApproveList(pageNum, typeNeed)
            }

            tvApprove.setOnClickListener {
                typeNeed = 2
                pageNum = 1

                tvNeed.isSelected = typeNeed == 1
                tvApprove.isSelected = typeNeed == 2

                okrVm.getApproveList(pageNum, typeNeed)
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->

            startActivity(Intent(requireContext(), ApproveDetailsActivity::class.java).apply {
                putExtra("targetId", dataList[position].businessId)
                putExtra("targetInfo", dataList[position].objectivesContent)
            })
        }
    }

    override fun fragmentVisit() {
        super.fragmentVisit()

        // Reset here too, so a list reply that arrives before the counts is still treated as page
        // 1.
        pageNum = 1
        okrVm.getApproveListNo("1")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
