/*
 * Shows a paged list of approval items under two tabs, with badge counts for each tab. Visiting
 * the fragment calls getApproveListNo; the count observer updates both badges, resets pageNum to 1
 * and requests page 1 for the current typeNeed. The list observer then replaces dataList on page 1
 * or appends later pages, and the adapter is given that list. Refresh, load-more and tab clicks
 * all change pageNum or typeNeed before requesting, and tapping an item opens the details screen.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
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

class ApproveFragment : BaseFragment() {

    val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    val adapter: ApproveListAdapter by lazy {
        ApproveListAdapter()
    }
    var dataList: MutableList<ApproveListModel> = mutableListOf()
    /**
     * 1 selects the tv_need tab and 2 the tv_approve tab; it is passed as the type to
     * getApproveList.
     */
    var typeNeed = 1
    /**
     * Decides whether results replace or append: it is 1 after refresh or a tab switch, and
     * becomes 3 after two load-mores.
     */
    private var pageNum = 1
    private lateinit var binding: FragmentApproveBinding
    private val rv_approve_list get() = binding.rvApproveList
    private val approve_swipelayout get() = binding.approveSwipelayout
    private val bv_approve get() = binding.bvApprove
    private val bv_need get() = binding.bvNeed
    private val tv_approve get() = binding.tvApprove
    private val tv_need get() = binding.tvNeed

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        rv_approve_list.adapter = adapter
        initClick()
        initObserver()
        adapter.setEmptyView(R.layout.data_null_layout_okr)
    }

    private fun initObserver() {
        okrVm.approveListNoModel.observe(viewLifecycleOwner) {
            bv_approve.setText(it.approvalUserCount.toString())
            bv_need.setText(it.launchUserCount.toString())
            bv_approve.visibility = if (it.approvalUserCount == 0) View.GONE else View.VISIBLE
            bv_need.visibility = if (it.launchUserCount == 0) View.GONE else View.VISIBLE
            // Each count update restarts at page 1, so the resulting list arrives as a
            // replacement, not an append.
            pageNum = 1
            okrVm.getApproveList(pageNum, typeNeed)
        }
        okrVm.approveListModel.observe(viewLifecycleOwner) {
            // Page 1 clears old rows and stops the refresh indicator; any other page appends and
            // stops load-more.
            if (pageNum == 1) {
                dataList.clear()
                approve_swipelayout.finishRefresh()
            } else {
                approve_swipelayout.finishLoadMore()
            }
            // Null rows leave dataList unchanged, but the adapter is still given the list.
            it.rows?.let { rows -> dataList.addAll(rows) }
            adapter.setList(dataList)
        }
        okrVm.state.observe(viewLifecycleOwner) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initClick() {
        approve_swipelayout?.setOnRefreshListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                dataList.clear()
                adapter.setList(dataList)
                pageNum = 1
                // The count response also triggers a page-1 list request through its observer, so
                // this refresh asks for page 1 twice.
                okrVm.getApproveListNo()
                okrVm.getApproveList(pageNum, typeNeed)
            } else {
                showToast("网络连接不可用")
                approve_swipelayout?.finishRefresh()
            }
        }
        approve_swipelayout?.setOnLoadMoreListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                pageNum++
                okrVm.getApproveList(pageNum, typeNeed)
            } else {
                showToast("网络连接不可用")
                approve_swipelayout?.finishLoadMore()
            }
        }

        // Sets the initial tab highlight to match typeNeed before any click.
        tv_need.isSelected = typeNeed == 1
        tv_approve.isSelected = typeNeed == 2
        tv_need?.setOnClickListener {
            typeNeed = 1
            // Switching tabs resets the page so the new type's rows replace the old tab's rows.
            pageNum = 1
            tv_need.isSelected = typeNeed == 1
            tv_approve.isSelected = typeNeed == 2
            okrVm.getApproveList(pageNum, typeNeed)
        }
        tv_approve?.setOnClickListener {
            typeNeed = 2
            pageNum = 1
            tv_need.isSelected = typeNeed == 1
            tv_approve.isSelected = typeNeed == 2
            okrVm.getApproveList(pageNum, typeNeed)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(requireContext(), ApproveDetailsActivity::class.java)
            // position indexes dataList, the same list the adapter shows.
            intent.putExtra("targetId", dataList[position].businessId)
            intent.putExtra("targetInfo", dataList[position].objectivesContent)
            startActivity(intent)

        }
    }

    /**
     * 必要时刷新数据
     */
    override fun fragmentVisit() {
        super.fragmentVisit()
        // Reloads counts on each visit, which through the count observer also reloads page 1 of
        // the list.
        okrVm.getApproveListNo()
    }

    override fun getContentView(): View {
        // binding is lateinit, so this must run before initView, whose view accessors read it.
        binding = FragmentApproveBinding.inflate(layoutInflater)
        return binding.root
    }

}
