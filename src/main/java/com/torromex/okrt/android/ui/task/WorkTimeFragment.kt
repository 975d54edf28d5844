/*
 * Shows a task's actual work-hour records (hour type 2) in a list and lets the user add, edit or
 * delete them. initView reads the task id and a JSON statistics string from the arguments,
 * attaches the adapter, then wires clicks, observers and the first load, in that order. Loading
 * goes through TaskVM.getWorkTimeDetails, whose LiveData refills the local list and the adapter. A
 * successful delete reloads the list here, while an add or update asks the hosting
 * WorkTimeDetailsActivity to refresh.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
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
import com.torromex.okrt.android.util.OkrLogger
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class WorkTimeFragment : BaseFragment() {

    /**
     * Nulled in onDestroyView, so the safe-call accesses below do nothing once the view is gone.
     */
    private var binding: FragmentPlanTimeBinding? = null

    companion object {
        fun newInstance(): WorkTimeFragment {
            return WorkTimeFragment()
        }
    }



    lateinit var rvList: RecyclerView

    /**
     * Assigned only when the arguments carry a statistics string; both the add and edit dialogs
     * read it.
     */
    lateinit var workingHoursStatistics: TaskWorkingHoursStatistics

    /**
     * Falls back to an empty string when the arguments lack a task id.
     */
    lateinit var mTaskId: String

    val taskVM: TaskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }

    private val detailsAdapter by lazy { WorkTimeDetailAdapter() }

    /**
     * Mirrors the adapter's contents so a clicked position can be mapped back to its record.
     */
    private val list = mutableListOf<WorkTimeModel>()

    override fun getContentView(): View {
        binding = FragmentPlanTimeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            mTaskId = it.getString("taskId") ?: ""
            it.getString("workingHoursStatistics")?.let { statistics ->
                val gson = Gson()
                // Kotson's reified fromJson infers the target type from the property, so no
                // TypeToken is needed.
                workingHoursStatistics = gson.fromJson(statistics)
            }
        }
        rvList = rootView.findViewById(R.id.rv_data_list)
        rvList.adapter = detailsAdapter
        // Shown by the adapter whenever the list it holds is empty.
        detailsAdapter.setEmptyView(R.layout.data_null_layout_custom)
        binding?.tvAddTime?.text = resources.getString(R.string.work_time)
        initClick()
        initObserve()
        initData()
    }

    private fun initObserve() {
        // Clearing before addAll replaces the whole list on each emission, keeping positions
        // aligned with the adapter.
        taskVM.workTimeDetailsList.observe(viewLifecycleOwner, { list ->
            this.list.clear()
            this.list.addAll(list)
            detailsAdapter.setList(this.list)
        })

        taskVM.state.observe(viewLifecycleOwner, { ApiState.handleDefaultState(requireContext(), it) })

        taskVM.deleSucc.observe(viewLifecycleOwner, {
            //删除成功
            initData()
        })

        // The cast requires this fragment to be hosted by WorkTimeDetailsActivity, or it throws
        // ClassCastException.
        taskVM.addUpdateWorkRecord.observe(viewLifecycleOwner, {
            (activity as WorkTimeDetailsActivity).refreshData()
        })
    }

    private fun initData() {
        //工时类型：2-实际工作量
        taskVM.getWorkTimeDetails(mTaskId,2)
    }

    private fun initClick() {
        binding?.tvAddTime?.setOnClickListener {
            // A null model opens the dialog for a new record.
            val dialog = AddWorkTimeDialog.getInstance(mTaskId,1, workingHoursStatistics,null)
            dialog.callback = { hoursNum, userId, hoursDescribe, hoursListStartDate, hoursListEndDate ->
                val updateModel = UpdateWorkTimeModel().apply {
                    hourDescribe = hoursDescribe
                    hourEndDate = hoursListEndDate
                    hourStartDate = hoursListStartDate
                    hourType = 2
                    hourNum = hoursNum
                    taskId = mTaskId
                    this.userId = userId
                }
                OkrLogger.e(Gson().toJson(updateModel))
                taskVM.addWorkTimeRecord(updateModel)
            }
            dialog.show(childFragmentManager)
        }

        detailsAdapter.setOnItemChildClickListener(){ _, view, i ->
            if (list.size < i + 1) return@setOnItemChildClickListener
            val model = list[i]
            when (view.id) {
                R.id.iv_delete -> {
                    val dialog = MeetingSkipOverDialog.newInstance("是否删除该实际工时？", "")
                    dialog.sureCallback = {
                        taskVM.deleteWorkTimeRecord(model.id.toString())
                    }
                    dialog.show(childFragmentManager)
                }
                R.id.iv_modify -> {
                    //编辑信息
                    val dialog = AddWorkTimeDialog.getInstance(mTaskId,1, workingHoursStatistics,model)
                    dialog.callback = { hoursNum, userId, hoursDescribe, hoursListStartDate, hoursListEndDate ->
                        val updateModel = UpdateWorkTimeModel().apply {
                            hourDescribe = hoursDescribe
                            // Copying the existing id is what marks this as an edit of that record
                            // rather than a new entry.
                            id = model.id
                            hourEndDate = hoursListEndDate
                            hourStartDate = hoursListStartDate
                            hourType = 2
                            hourNum = hoursNum
                            taskId = mTaskId
                            this.userId = userId
                        }
                        taskVM.updateWorkTimeRecord(updateModel)
                    }
                    dialog.show(childFragmentManager)
                }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }
}
