/*
 * Shows a task's planned work-time records in a list and lets the user add, modify or delete them.
 * initView reads a task id and a JSON statistics object from the arguments and wires the adapter.
 * It then registers the observers, and initData asks TaskVM for the records. Add and modify open
 * AddWorkTimeDialog, whose callback builds an UpdateWorkTimeModel that is sent to TaskVM. After a
 * deletion the fragment reloads its own list, while after an add or update it asks the host
 * activity to refresh.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentPlanTimeBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.TaskWorkingHoursStatistics
import com.torromex.okrt.android.pojo.UpdateWorkTimeModel
import com.torromex.okrt.android.pojo.WorkTimeModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.task.adapter.WorkTimeDetailAdapter
import com.torromex.okrt.android.ui.vm.TaskVM
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

class PLanTimeFragment : BaseFragment() {
    /**
     * Set in getContentView and cleared in onDestroyView, so other code reaches the views only
     * through safe calls.
     */
    private var binding: FragmentPlanTimeBinding? = null
    lateinit var mTaskId: String
    lateinit var workingHoursStatistics: TaskWorkingHoursStatistics
    lateinit var rvList: RecyclerView
    val taskVM by lazy {
        ViewModelProvider(this)[TaskVM::class.java]
    }
    private val detailsAdapter by lazy {
        WorkTimeDetailAdapter()
    }
    /**
     * Holds the rows last received from TaskVM; the click handler indexes into it by adapter
     * position, so it must match what the adapter shows.
     */
    private val list: MutableList<WorkTimeModel> = ArrayList()
    companion object {
        fun newInstance() = PLanTimeFragment()
    }
    override fun getContentView(): View {
        binding = FragmentPlanTimeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing taskId becomes an empty string, which is then passed to every TaskVM
            // request.
            mTaskId = it.getString("taskId") ?: ""
            // workingHoursStatistics is assigned only when this argument exists; without it,
            // opening the add or modify dialog reads an uninitialized lateinit property and
            // throws.
            it.getString("workingHoursStatistics")?.let { json ->
                val gson = Gson()
                workingHoursStatistics = gson.fromJson<TaskWorkingHoursStatistics>(json)
            }
        }
        rvList = rootView.findViewById(R.id.rv_data_list)
        rvList.adapter = detailsAdapter
        detailsAdapter.setEmptyView(R.layout.data_null_layout_custom)
        binding?.tvAddTime?.text = resources.getString(R.string.plan_time)
        initClick()
        initObserve()
        initData()
    }
    private fun initObserve() {
        taskVM.workTimeDetailsList.observe(viewLifecycleOwner) {
            // The list is cleared and refilled rather than replaced, so the click handler keeps
            // reading the same instance the adapter was given.
            list.clear()
            list.addAll(it)
            detailsAdapter.setList(list)
        }
        taskVM.state.observe(viewLifecycleOwner) {
            ApiState.handleDefaultState(requireContext(), it)
        }
        taskVM.deleSucc.observe(viewLifecycleOwner) {
            initData()
        }
        // Adds and updates refresh through the host activity instead of initData, so this fragment
        // must sit in a WorkTimeDetailsActivity or the cast fails.
        taskVM.addUpdateWorkRecord.observe(viewLifecycleOwner) {
            (activity as WorkTimeDetailsActivity).refreshData()
        }
    }
    private fun initData() {
        taskVM.getWorkTimeDetails(mTaskId, 1)
    }
    private fun initClick() {
        binding?.tvAddTime?.setOnClickListener {
            val instance = AddWorkTimeDialog.getInstance(mTaskId, 0, workingHoursStatistics, null)
            // The callback delivers the start date fourth and the end date fifth.
            instance.callback = { hourNum, hourUserId, hourDescribe, hourEndDate, hourStartDate ->
                val updateWorkTimeModel = UpdateWorkTimeModel().apply {
                    this.hourDescribe = hourDescribe
                    this.hourEndDate = hourStartDate
                    this.hourStartDate = hourEndDate
                    this.hourType = 1
                    this.hourNum = hourNum
                    taskId = mTaskId
                    userId = hourUserId
                }
                taskVM.addWorkTimeRecord(updateWorkTimeModel)
            }
            instance.show(childFragmentManager)
        }
        detailsAdapter.setOnItemChildClickListener { _, view, position ->
            if (list.size < position + 1)
                return@setOnItemChildClickListener
            // Read once here, so the later delete or update acts on the record that was tapped
            // even if the list reloads while a dialog is open.
            val workTimeModel = list[position]
            when (view.id) {
                R.id.iv_delete -> {
                    // Asks the user to confirm deleting the planned work time; nothing is deleted
                    // unless sureCallback runs.
                    MeetingSkipOverDialog.newInstance("是否删除该计划工时？", "").apply {
                        sureCallback = {
                            taskVM.deleteWorkTimeRecord(workTimeModel.id.toString())
                        }
                    }.show(childFragmentManager)
                }
                R.id.iv_modify -> {
                    val instance = AddWorkTimeDialog.getInstance(
                        mTaskId,
                        0,
                        workingHoursStatistics,
                        workTimeModel
                    )
                    instance.callback = { hourNum, hourUserId, hourDescribe, hourEndDate, hourStartDate ->
                        val updateWorkTimeModel = UpdateWorkTimeModel().apply {
                            this.hourDescribe = hourDescribe
                            // Carrying the existing id makes this an update of the tapped record
                            // rather than a new one.
                            this.id = workTimeModel.id
                            // Same crossover as when adding, because the fourth callback value is
                            // the start date.
                            this.hourEndDate = hourStartDate
                            this.hourStartDate = hourEndDate
                            this.hourType = 1
                            this.hourNum = hourNum
                            taskId = mTaskId
                            userId = hourUserId
                        }
                        taskVM.updateWorkTimeRecord(updateWorkTimeModel)
                    }
                    instance.show(childFragmentManager)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
