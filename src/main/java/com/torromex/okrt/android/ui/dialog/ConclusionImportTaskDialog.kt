/*
 * Shows a tall dialog for choosing existing tasks to hand back to the caller, with a status
 * filter, a sort order and paged loading. Every reload goes through TaskVM.getSummarizeTaskList
 * with the current status, dateSort and pageNum fields, and the ranloTaskList observer turns each
 * response into the list shown. pageNum is shared state: when it is 1, the next response replaces
 * dataList, and when it is higher, the response is appended. onResume sets the window size and
 * triggers the first page-1 load, so the list is also reloaded each time the dialog resumes.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogConclusionImportTaskBinding
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.ConclusionImportTaskAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.popup.TaskStatusMenuPopup
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.DeviceUtil

/**
 * 添加任务
 */
class ConclusionImportTaskDialog : OkrBaseDialog() {

    /**
     * Scoped to this dialog through ViewModelProvider(this), so its LiveData lasts as long as this
     * dialog fragment instance.
     */
    val taskVM by lazy { ViewModelProvider(this)[TaskVM::class.java] }

    /**
     * Set in getBindingContentView and cleared in onDestroyView; the observer reaches it through
     * ?. so a response that arrives without a view does nothing to the layout.
     */
    private var binding: DialogConclusionImportTaskBinding ?= null

    /**
     * Receives adapter.selectedList only when Done is tapped; Cancel dismisses without calling it.
     */
    var callback: ((data: MutableList<TaskInfoModel>) -> Unit)? = null

    val adapter by lazy { ConclusionImportTaskAdapter() }

    /*任务列表状态*/
    var choosePosition = 0
    /**
     * Index into titlesTime of the current sort, handed to the popup so it can mark the current
     * choice; like choosePosition for titles, it starts at 0, which matches the default status and
     * dateSort.
     */
    var chooseTimePosition = 0
    /**
     * Holds every loaded row across pages; the adapter is given this same list after each
     * response.
     */
    var dataList = mutableListOf<TaskInfoModel>()
    var titles = mutableListOf("全部", "待处理", "进行中", "已完成")
    var titlesTime = mutableListOf("按最近创建的", "按最近开始的", "按最近截止的", "按最近更新的")
    /**
     * Sent to the view model as a string; the observer compares it with 1 to decide between
     * replacing and appending.
     */
    var pageNum = 1
    var status = "1,2,3" //查询因子 1/待处理，2/进行中，3/已完成
    var dateSort = "6" //排序因子 6/最近创建，1/最近开始，8/最近截止，4/最近更新

    companion object {
        fun newInstance(): ConclusionImportTaskDialog {
            return ConclusionImportTaskDialog()
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogConclusionImportTaskBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancel.setOnClickListener { dismiss() }
            tvDone.setOnClickListener {
                callback?.invoke(adapter.selectedList)
                dismiss()
            }
            tvAddTask.setOnClickListener {
                // Once a task is created quickly, page 1 is requested again so the new task can
                // appear; the old rows are replaced when the response arrives, because pageNum is
                // then 1.
                CreateQuicklyTaskDialog.getInstance(0, null, null).apply {
                    callback = {
                        pageNum = 1
                        taskVM.getSummarizeTaskList(status, "", dateSort, pageNum.toString())
                    }
                    show(this@ConclusionImportTaskDialog.childFragmentManager)
                }
            }
            rvDataList.adapter = this@ConclusionImportTaskDialog.adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
            swipeRefreshLayout.setOnRefreshListener {
                pageNum = 1
                taskVM.getSummarizeTaskList(status, "", dateSort, pageNum.toString())
            }
            // pageNum is incremented before the request, so the observer sees the new page number
            // and appends the rows.
            swipeRefreshLayout.setOnLoadMoreListener {
                pageNum++
                taskVM.getSummarizeTaskList(status, "", dateSort, pageNum.toString())
            }
            tvTaskStatus.setOnClickListener {
                // The popup passes back the chosen index; the when maps it to a label and a
                // status, and setSelectedStatus then reloads from page 1.
                TaskStatusMenuPopup(requireActivity(), tvTaskStatus, titles, choosePosition) {
                    choosePosition = it
                    when (it) {
                        0 -> {
                            tvTaskStatus.text = "全部"
                            status = "1,2,3"
                        }
                        1 -> {
                            tvTaskStatus.text = "待处理"
                            status = "1"
                        }
                        2 -> {
                            tvTaskStatus.text = "进行中"
                            status = "2"
                        }
                        3 -> {
                            tvTaskStatus.text = "已完成"
                            status = "3"
                        }
                    }
                    setSelectedStatus()
                }
            }
            tvTaskTime.setOnClickListener {
                TaskStatusMenuPopup(requireActivity(), tvTaskTime, titlesTime, chooseTimePosition) {
                    chooseTimePosition = it
                    when (it) {
                        0 -> {
                            tvTaskTime.text = "按最近创建的"
                            dateSort = "6"
                        }
                        1 -> {
                            tvTaskTime.text = "按最近开始的"
                            dateSort = "1"
                        }
                        2 -> {
                            tvTaskTime.text = "按最近截止的"
                            dateSort = "8"
                        }
                        3 -> {
                            tvTaskTime.text = "按最近更新的"
                            dateSort = "4"
                        }
                    }
                    setSelectedStatus()
                }
            }
        }
        initObserver()
    }

    /**
     * Used by both popups and by onResume: it resets to page 1, empties dataList at once and
     * requests the list with the current status and dateSort.
     */
    fun setSelectedStatus() {
        pageNum = 1
        dataList.clear()
        taskVM.getSummarizeTaskList(status, "", dateSort, pageNum.toString())
    }

    private fun initObserver() {
        taskVM.ranloTaskList.observe(viewLifecycleOwner) {
            // For example, after a refresh (pageNum 1) the old rows are dropped and the spinner is
            // stopped; after a load-more to page 2, the new rows are added after the first 20.
            if (pageNum == 1) {
                dataList.clear()
                binding?.swipeRefreshLayout?.finishRefresh()
            } else {
                binding?.swipeRefreshLayout?.finishLoadMore()
            }
            it.rows?.let { it1 -> dataList.addAll(it1) }
            adapter.setList(dataList)
            // Load more stays enabled only while every page so far was full at 20 rows: on page 2,
            // 40 rows enables it and 35 disables it.
            if (dataList.size == pageNum * 20) {
                binding?.swipeRefreshLayout?.setEnableLoadMore(true)
            } else {
                binding?.swipeRefreshLayout?.setEnableLoadMore(false)
            }
        }

        // Messages from the view model's state are shown as toasts.
        taskVM.state.observe(viewLifecycleOwner) {
            toast("${it.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Full width and nine tenths of the device height, for example 1800 pixels on a 2000-pixel
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(requireActivity()) * 9 / 10
        )
        setSelectedStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
