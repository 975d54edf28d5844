/*
 * Shows the tasks the user follows as a paged, pull-to-refresh list and opens a task's details
 * when one is tapped. initView finds the views, shows a shimmer skeleton, then registers the
 * listeners and the observer and sends the first request. pageNum is shared state: the listeners
 * change it before calling initData, and the observer on ranloTaskList reads it to decide whether
 * a response replaces or extends list.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentWbFollowInfoBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WbFollowTaskFragment : BaseFragment() {
    private var _binding: FragmentWbFollowInfoBinding? = null
    lateinit var rvList: RecyclerView
    lateinit var smartLayout: SmartRefreshLayout

    val workBenchVm: WorkBenchVm by lazy {
        ViewModelProvider(this)[WorkBenchVm::class.java]
    }

    private val todoAdapter: MainTodoAdapter by lazy {
        MainTodoAdapter()
    }

    /**
     * Starts at 1; refresh sets it back to 1 and load-more adds one before each request.
     */
    private var pageNum = 1
    private var list: MutableList<TaskInfoModel> = ArrayList()

    companion object {
        fun newInstance(): WbFollowTaskFragment {
            return WbFollowTaskFragment()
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
            .adapter(todoAdapter)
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
            // The shimmer is removed after a fixed 1000 ms, whether or not data has arrived.
            mSkeletonScreen.hide()
        }, 1000)
        todoAdapter.setEmptyView(R.layout.data_null_layout_custom)
        initClick()
        initObserve()
        initData()
    }

    private fun initObserve() {
        workBenchVm.ranloTaskList.observe(viewLifecycleOwner) {
            // A response while pageNum is 1 is a first page, so it replaces the old rows and ends
            // the refresh animation; any other page is appended and ends load-more.
            if (pageNum == 1) {
                list.clear()
                smartLayout.finishRefresh()
            } else {
                smartLayout.finishLoadMore()
            }
            it.rows?.let { it1 -> list.addAll(it1) }
            todoAdapter.setList(list)
            // Load-more stays on only while fewer rows are held than total: 10 of 12 keeps it on,
            // 12 of 12 turns it off.
            it.total?.let { num ->
                smartLayout.setEnableLoadMore(list.size < num.toInt())
            }
        }
        // Request errors and states go to ApiState's default handling.
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initData() {
        workBenchVm.getWbFollowTask(pageNum)
    }

    private fun initClick() {
        smartLayout.setOnRefreshListener {
            // Clears the rows at once, before the new first page comes back.
            list.clear()
            pageNum = 1
            initData()
        }
        smartLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        todoAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            val intent = Intent()
            // A task with a non-empty fatherTaskTitle opens the child-task screen; a null or empty
            // title opens the ordinary task details.
            when {
                !TextUtils.isEmpty(bean.fatherTaskTitle) -> {
                    intent.setClass(requireContext(), ActivityChildTaskDetails::class.java)
                }
                else -> {
                    intent.setClass(requireContext(), TaskDetailsActivity::class.java)
                }
            }
            // Both screens receive the task id under the same "TaskId" key.
            intent.putExtra("TaskId", bean.id)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
