/*
 * Shows a paged list of warning reminders and lets the user act on each one. pageNum is the shared
 * state: each request path sets it before calling workBenchVm.getWarningList, and the warningList
 * observer reads it when results arrive. On page 1 the observer replaces the local list, and on
 * later pages it appends. Item actions either open a follow-up screen, send an ignore request that
 * reloads page 1 through ignoreSucc, or post a deal request and close the screen.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWbInsightBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.ui.adapter.WarningRemindAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.fragment.WbGotoRemindActivity
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.ethanhua.skeleton.Skeleton
import com.google.gson.Gson

class WbInsightActivity : BaseActivity() {
    private lateinit var binding: ActivityWbInsightBinding
    val workBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }
    val adapter by lazy { WarningRemindAdapter(1) }
    val warningList = mutableListOf<WarningRemindModel>()
    /**
     * The page most recently requested. The observer checks this value, not the response, to
     * decide whether to refresh or append, so it must be set before every getWarningList call.
     */
    var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbInsightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val skeletonScreen = Skeleton.bind(binding.rvList)
            .adapter(adapter)
            .shimmer(true)
            .angle(30)
            .color(R.color.line)
            .frozen(false)
            .duration(1200)
            .count(10)
            .load(R.layout.item_skeleton_in_sight)
            .show()
        // The skeleton is hidden after a fixed 2000 ms, whether or not the first page has arrived
        // yet.
        binding.rvList.postDelayed({ skeletonScreen.hide() }, 2000)
        adapter.setEmptyView(R.layout.data_null_layout_custom)
        initClick()
        initObserver()
    }

    private fun initClick() {
        binding.tvFinish.setOnClickListener { finish() }
        binding.tvHistory.setOnClickListener {
            startActivity(Intent(this, WbWarningHistoryActivity::class.java))
        }
        binding.swipelayout.setOnLoadMoreListener {
            // Incremented before the request. For example, with page 1 shown, load-more asks for
            // page 2, and the observer sees pageNum 2 and appends.
            pageNum++
            workBenchVm.getWarningList(pageNum)
        }
        binding.swipelayout.setOnRefreshListener {
            pageNum = 1
            workBenchVm.getWarningList(pageNum)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position >= warningList.size) return@setOnItemChildClickListener
            if (view.id == R.id.tv_operation) {
                val warningRemindModel = warningList[position]
                // A remindType of 1 opens a separate screen and passes it the whole model as JSON
                // under "warningRemind". Nothing is changed here.
                if (warningRemindModel.remindType == 1) {
                    Intent(this, WbGotoRemindActivity::class.java).apply {
                        putExtra("warningRemind", Gson().toJson(warningRemindModel))
                        startActivity(this)
                    }
                } else {
                    // Sent only when riskWarningIndex is non-null. The list reloads later through
                    // the ignoreSucc observer, not here.
                    if (warningRemindModel.dispose == 3) {//点击去忽略
                        warningRemindModel.riskWarningIndex?.let { workBenchVm.ignoreRemind(it) }
                    } else {
                        workBenchVm.dealRemind(
                            DealRemind(
                                warningRemindModel.riskWarningRemindId.toString(),
                                warningRemindModel.dispose.toString()
                            )
                        )
                        // After the deal request is queued, a TURN_TO_FRAGMENT message carrying
                        // "OKR" is scheduled for 500 ms later, and this screen closes without
                        // waiting for the result.
                        UtileUseKt.sendDataDelay(UtileUseKt.TURN_TO_FRAGMENT, "OKR", 500L)
                        finish()
                    }
                }

            }
        }
    }

    private fun initObserver() {
        workBenchVm.warningList.observe(this) {
            if (pageNum == 1) {
                warningList.clear()
                binding.swipelayout.finishRefresh()
            } else binding.swipelayout.finishLoadMore()
            // When rows is null, nothing is added, but the refresh or load-more indicator is still
            // stopped and the adapter is rebound.
            it.rows?.let { rows -> warningList.addAll(rows) }
            adapter.setList(warningList)
            // For example, with total 25 and 20 rows held, load-more stays on; once 25 rows are
            // held it turns off. When total is null, the setting is left as it was.
            it.total?.let { total -> binding.swipelayout.setEnableLoadMore(warningList.size < total) }
        }
        workBenchVm.state.observe(this) { ApiState.handleDefaultState(this, it) }
        workBenchVm.ignoreSucc.observe(this) {
            // Resets to page 1 so the observer clears the list rather than appending the reloaded
            // rows.
            pageNum = 1
            workBenchVm.getWarningList(pageNum)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 so the observer replaces the list instead of appending.
        pageNum = 1
        workBenchVm.getWarningList(pageNum)
    }
}
