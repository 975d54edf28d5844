/*
 * Shows the user's projects in a paged list with pull-to-refresh and opens a project's detail
 * screen when an item is tapped. onResume and the swipe listeners set pageNum and ask WorkBenchVm
 * for that page. The projectList observer replaces or extends taskList depending on pageNum, hands
 * it to the adapter, and turns load-more off once every row is held. A skeleton placeholder covers
 * the list for a fixed time after creation.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityMyProjectBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbMyProjectAdapter
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import java.io.Serializable

/**
 *   usage   : 我的项目
 */
class MyProjectActivity : BaseActivity() {
    private lateinit var binding: ActivityMyProjectBinding
    val workBenchVm by lazy { ViewModelProvider(this)[WorkBenchVm::class.java] }
    val projectAdapter by lazy { WbMyProjectAdapter(1) }
    /**
     * Holds the rows of every page loaded so far; the adapter is given this list, so a click
     * position indexes straight into it.
     */
    val taskList = mutableListOf<MyProjectList>()
    /**
     * The observer reads this to choose between replacing and appending, so it must be set before
     * each request goes out.
     */
    var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityMyProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val skeletonScreen: SkeletonScreen = Skeleton.bind(binding.rvList)
            .adapter(projectAdapter)
            .shimmer(true)
            .angle(10)
            .color(com.torromex.okrt.android.R.color.line)
            .frozen(false)
            .duration(1200)
            .count(10)
            .load(com.torromex.okrt.android.R.layout.item_skeleton_my_project)
            .show()

        // The placeholder is hidden after 2000 ms whether or not any data has arrived.
        binding.rvList.postDelayed({
            skeletonScreen.hide()
        }, 2000)

        projectAdapter.setEmptyView(com.torromex.okrt.android.R.layout.data_null_layout_custom)
        projectAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@MyProjectActivity, ProjectDetailActivityV2::class.java)
            // The tapped row is read from taskList by the adapter position, which matches because
            // the adapter is always given this same list.
            intent.putExtra("index", taskList[position].defaultView as Serializable)
            intent.putExtra("projectId", taskList[position].id)
            startActivity(intent)
        }
        initClick()
        initObserver()
    }

    private fun initClick() {
        binding.tvFinish.setOnClickListener { finish() }
        binding.swipelayout.setOnLoadMoreListener {
            pageNum += 1
            workBenchVm.getWbMyProject(pageNum)
        }
        binding.swipelayout.setOnRefreshListener {
            pageNum = 1
            workBenchVm.getWbMyProject(pageNum)
        }
    }

    private fun initObserver() {
        workBenchVm.projectList.observe(this) {
            // A reply to page 1 replaces the list: with 25 rows loaded, a refresh clears them
            // before page 1's rows go in, while any other page appends.
            if (pageNum == 1) {
                taskList.clear()
                binding.swipelayout.finishRefresh()
            } else {
                binding.swipelayout.finishLoadMore()
            }
            it.rows?.let { data -> taskList.addAll(data) }
            projectAdapter.setList(taskList)
            // Load-more stays on while fewer rows are held than the total: 20 of 45 keeps it on,
            // 45 of 45 turns it off. A null total leaves the setting unchanged.
            it.total?.let { size ->
                binding.swipelayout.setEnableLoadMore((taskList.size < size))
            }
        }
        workBenchVm.state.observe(this) { state ->
            ApiState.handleDefaultState(this, state)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen comes back to the front, so the list is rebuilt
        // rather than extended.
        pageNum = 1
        workBenchVm.getWbMyProject(pageNum)
    }
}
