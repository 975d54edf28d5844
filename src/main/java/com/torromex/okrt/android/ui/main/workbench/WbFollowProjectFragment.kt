/*
 * Shows the projects the user follows as a paged, pull-to-refresh list and opens a project's
 * detail screen on tap. initView finds the views, shows a shimmer skeleton, then registers the
 * listeners and the observer and sends the first request. pageNum is shared state: the listeners
 * set it before calling initData, and the observer reads it to decide whether a response replaces
 * or extends projectList.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentWbFollowInfoBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.workbench.adapter.WbMyProjectAdapter
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WbFollowProjectFragment : BaseFragment() {
    private var _binding: FragmentWbFollowInfoBinding? = null
    /**
     * Assigned in initView; the observer and the listeners use these, so they must not run before
     * it.
     */
    lateinit var rvList: RecyclerView
    lateinit var smartLayout: SmartRefreshLayout

    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }

    val projectAdapter: WbMyProjectAdapter by lazy {
        WbMyProjectAdapter(1)
    }

    /**
     * Starts at 1; refresh resets it to 1 and load-more adds one before each request.
     */
    private var pageNum = 1
    /**
     * Holds rows from every loaded page in order, so a click position in projectAdapter is also an
     * index here.
     */
    val projectList: MutableList<MyProjectList> = ArrayList()

    companion object {
        fun newInstance(): WbFollowProjectFragment {
            return WbFollowProjectFragment()
        }
    }

    override fun getContentView(): View {
        _binding = FragmentWbFollowInfoBinding.inflate(layoutInflater)
        return _binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        rvList = rootView.findViewById(R.id.rv_data_list)
        smartLayout = rootView.findViewById(R.id.smartLayout_list)

        val mSkeletonScreen = Skeleton.bind(rvList)
            .adapter(projectAdapter)
            .shimmer(true)
            .angle(20)
            .color(R.color.line)
            .frozen(false)
            .duration(1200)
            .count(10)
            .load(R.layout.item_skeleton_my_project)
            .show()

        // Hide the skeleton placeholder after one second
        rvList.postDelayed(Runnable {
            // Once hidden, the rows come from projectAdapter.
            mSkeletonScreen.hide()
        }, 1000)
        projectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        initClick()
        initObserve()
        initData()
    }

    private fun initObserve() {
        workBenchVm.projectList.observe(viewLifecycleOwner) {
            // A response while pageNum is 1 is a first page, so it replaces the old rows and ends
            // the refresh animation; any other page is appended and ends load-more.
            if (pageNum == 1) {
                projectList.clear()
                smartLayout.finishRefresh()
            } else {
                smartLayout.finishLoadMore()
            }
            it.rows?.let { it1 -> projectList.addAll(it1) }
            projectAdapter.setList(projectList)

            // With a total of 25, load-more stays on while 20 rows are held and turns off once all
            // 25 have arrived.
            it.total?.let { num ->
                smartLayout.setEnableLoadMore(projectList.size < num.toInt())
            }

        }
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initData() {
        workBenchVm.getWbFollowProject(pageNum)
    }

    private fun initClick() {
        smartLayout.setOnRefreshListener {
            // Clears the rows at once, before the new first page comes back.
            projectList.clear()
            pageNum = 1
            initData()
        }
        smartLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        // Sends the project's defaultView as "index" along with its id.
        projectAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(requireContext(), ProjectDetailActivityV2::class.java)
                    .putExtra("index", projectList[position].defaultView)
                    .putExtra("projectId", projectList[position].id)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
