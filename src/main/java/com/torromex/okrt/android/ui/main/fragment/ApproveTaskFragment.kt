/*
 * Shows the paged task-approval list with two tabs, using the same layout and the same
 * activity-scoped OkrVm as the OKR approval screen. fragmentVisit asks for counts. The count
 * observer fills the badges and requests page 1 of task approvals for the selected tab. The
 * task-list observer replaces or appends rows depending on pageNum, and refresh, load-more and tab
 * clicks drive the requests. Tapping a row opens TaskDetailsActivity.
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
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.task.adapter.ApproveTaskListAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.NetUtil

/**
 * 审批-任务
 */
class ApproveTaskFragment : BaseFragment() {

    /**
     * Live only between getContentView and onDestroyView. All later access goes through safe
     * calls.
     */
    private var binding: FragmentApproveBinding? = null

    val okrVm by lazy { ViewModelProvider(requireActivity()).get(OkrVm::class.java) }
    val adapter by lazy { ApproveTaskListAdapter() }

    /**
     * Accumulated rows of all loaded pages for the current tab. Every setList call here passes
     * this list.
     */
    var dataList = mutableListOf<ApproveListModel>()
    var typeNeed = 1 // 列表类型：1=tvNeed 选项卡，2=tvApprove 选项卡

    /**
     * The list observer reads this: 1 means clear and finish refresh, anything higher means append
     * and finish load-more.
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
        // A new count result also reloads the task list for the current tab from page 1.
        // fragmentVisit relies on this to load the list.
        okrVm.approveListNoModel.observe(this) {
            binding?.run {
                bvApprove.text = it.approvalUserCount.toString()
                bvNeed.text = it.launchUserCount.toString()
                // Hidden at zero, visible otherwise. For example, counts 2 and 0 show bvApprove
                // with 2 and hide bvNeed.
                bvApprove.isGone = it.approvalUserCount == 0
                bvNeed.isVisible = it.launchUserCount != 0

                pageNum = 1
                okrVm.getTaskApproveList(pageNum, typeNeed)
            }
        }
        okrVm.approveTaskListModel.observe(this) {
            binding?.run {
                if (pageNum == 1) {
                    dataList.clear()
                    approveSwipelayout.finishRefresh()
                } else {
                    approveSwipelayout.finishLoadMore()
                }
            }
            // A null rows adds nothing, yet the adapter is still refreshed so the indicator state
            // and list stay consistent.
            it.rows?.let { rows -> dataList.addAll(rows) }

            adapter.setList(dataList)
        }

        okrVm.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initClick() {
        binding?.run {
            approveSwipelayout.setOnRefreshListener {
                if (NetUtil.hasNetWorkConnection(context)) {
                    dataList.clear()
                    adapter.setList(dataList)
                    pageNum = 1
                    // Uses the same count argument as fragmentVisit. Its reply requests page 1
                    // again, and because pageNum is still 1 that reply replaces rows rather than
                    // duplicating them.
                    okrVm.getApproveListNo("3")
                    okrVm.getTaskApproveList(pageNum, typeNeed)
                } else {
                    showToast("网络连接不可用")
                    // Without a request nothing else would stop the indicator.
                    approveSwipelayout.finishRefresh()
                }
            }

            approveSwipelayout.setOnLoadMoreListener {
                if (NetUtil.hasNetWorkConnection(context)) {
                    // Not incremented offline, so a failed load-more does not skip a page.
                    pageNum += 1
                    okrVm.getTaskApproveList(pageNum, typeNeed)
                } else {
                    showToast("网络连接不可用")
                    approveSwipelayout.finishLoadMore()
                }
            }

            tvNeed.isSelected = typeNeed == 1
            tvApprove.isSelected = typeNeed == 2

            // Resets to page 1 so the reply clears the other tab's rows. Badge counts are left as
            // they are.
            tvNeed.setOnClickListener {
                typeNeed = 1
                pageNum = 1

                tvNeed.isSelected = typeNeed == 1
                tvApprove.isSelected = typeNeed == 2

                okrVm.getTaskApproveList(pageNum, typeNeed)
            }

            tvApprove.setOnClickListener {
                typeNeed = 2
                pageNum = 1

                tvNeed.isSelected = typeNeed == 1
                tvApprove.isSelected = typeNeed == 2

                okrVm.getTaskApproveList(pageNum, typeNeed)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->

            startActivity(Intent(context, TaskDetailsActivity::class.java).apply {
                // Takes the id from the adapter's item rather than dataList. Both hold the same
                // rows because the adapter is only given dataList.
                putExtra("TaskId", adapter.getItem(position).businessExtId)
            })
        }
    }

    override fun fragmentVisit() {
        super.fragmentVisit()

        // Unlike a refresh, this does not clear dataList, so old rows stay visible until the
        // page-1 reply triggered by the count observer replaces them.
        okrVm.getApproveListNo("3")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
