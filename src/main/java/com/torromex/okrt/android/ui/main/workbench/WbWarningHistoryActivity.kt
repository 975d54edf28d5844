/*
 * Shows a paged history of warning reminders. On each resume it requests page 1 from WorkBenchVm,
 * and the swipe layout's refresh and load-more gestures request page 1 or the next page. The
 * observer on the view model's warningList reads the shared pageNum to decide whether to replace
 * or append rows in warningList, which is handed to the adapter. It also turns load-more on or off
 * by comparing the loaded count with the server total. A skeleton placeholder covers the list for
 * a fixed two seconds.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityMyProjectBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.ui.adapter.WarningRemindAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.ethanhua.skeleton.Skeleton

class WbWarningHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityMyProjectBinding

    val workBenchVm by lazy { ViewModelProvider(this)[WorkBenchVm::class.java] }

    val adapter by lazy { WarningRemindAdapter(2) }
    /**
     * Accumulates rows across pages; it is cleared only when a response arrives while pageNum is
     * 1.
     */
    val warningList = mutableListOf<WarningRemindModel>()
    var pageNum: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityMyProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val skeletonScreen = Skeleton.bind(binding.rvList)
            .adapter(adapter)
            .shimmer(true)
            .angle(20)
            .color(R.color.line)
            .frozen(false)
            .duration(1200)
            .count(10)
            .load(R.layout.item_skeleton_in_sight)
            .show()

        // Hidden on a 2000 ms timer, not when the first response arrives.
        binding.rvList.postDelayed({ skeletonScreen.hide() }, 2000)
        adapter.setEmptyView(R.layout.data_null_layout_custom)
        binding.tvTitle.text = "预警提醒历史"
        initClick()
        initObserver()
    }

    private fun initClick() {
        //完成本页
        binding.tvFinish.setOnClickListener { finish() }

        // pageNum is bumped before the request so the observer, seeing a value above 1, appends
        // instead of replacing.
        binding.swipelayout.setOnLoadMoreListener { pageNum++ ;workBenchVm.getWarningHistoryList(pageNum) }
        binding.swipelayout.setOnRefreshListener { pageNum = 1;workBenchVm.getWarningHistoryList(pageNum) }

    }

    private fun initObserver() {
        workBenchVm.warningList.observe(this) {
            binding.apply {
                if (pageNum == 1) {
                    warningList.clear()
                    binding.swipelayout.finishRefresh()
                } else binding.swipelayout.finishLoadMore()
                it.rows?.let { warningList.addAll(it) }
                adapter.setList(warningList)
                it.total?.let {
                    // Load more stays enabled only while fewer rows are held than the total: 20 of
                    // 25 keeps it on, 25 of 25 turns it off.
                    binding.swipelayout.setEnableLoadMore(warningList.size < it)
                }
            }
        }
        workBenchVm.state.observe(this) { ApiState.handleDefaultState(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return, and reloads the list from page 1.
        pageNum = 1
        workBenchVm.getWarningHistoryList(pageNum)
    }



}
