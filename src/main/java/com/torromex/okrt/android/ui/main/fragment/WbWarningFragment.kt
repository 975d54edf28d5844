/*
 * Shows a paged, pull-to-refresh list of warning reminders and lets the user act on each one. Page
 * 1 is requested on every resume and on pull-to-refresh, and later pages on load-more, all through
 * workBenchVm. A single warningList observer either replaces or extends warningRemindList, which
 * backs the adapter and which item clicks index into. An ignore success or a task update reloads
 * page 1. A status of 52014 from either view model opens GetOutCompanyActivity.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.ui.adapter.WarningRemindAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.NetUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WbWarningFragment : BaseFragment() {
    override fun getContentView(): View {
        return layoutInflater.inflate(R.layout.fragment_wb_task, null)
    }

    private val workBenchVm by lazy { ViewModelProvider(this)[WorkBenchVm::class.java] }

    private val taskVM by lazy { ViewModelProvider(this)[TaskVM::class.java] }

    lateinit var list: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var dialog: ModifyTaskStatusDialog

    val adapter by lazy { WarningRemindAdapter() }

    var warningRemindList: MutableList<WarningRemindModel> = ArrayList()

    /**
     * Shared by the requests and the warningList observer. The observer reads it to choose between
     * replacing and appending rows, so it must be set before each request is sent.
     */
    private var pageNum = 1

    override fun initView(rootView: View, savedInstanceState: Bundle?) {

        list = rootView.findViewById(R.id.list)

        smartRefreshLayout = rootView.findViewById(R.id.task_swipe_view)

        list.adapter = adapter

        initClick()

        initObserver()
        smartRefreshLayout.setEnableLoadMore(true)

        // pageNum is increased before the next page is requested. When offline, the indicator is
        // stopped and pageNum is left unchanged.
        smartRefreshLayout.setOnLoadMoreListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                pageNum++
                workBenchVm.getWarningList(pageNum)
            } else {
                showToast("网络连接不可用")
                smartRefreshLayout.finishLoadMore()
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                refreshList()
            }else{
                showToast("网络连接不可用")
                smartRefreshLayout.finishRefresh()
            }
        }
    }

    private fun initClick() {
        // Positions at or past the end of warningRemindList are ignored, so a click never indexes
        // beyond the rows this fragment holds.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position >= warningRemindList.size){
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_operation -> {
                    val warningRemind = warningRemindList[position]
                    // A remindType of 1 opens WbGotoRemindActivity, passing the whole reminder as
                    // JSON under the key "warningRemind". Any other type, including null, falls
                    // through to ignoring or dealing with the reminder.
                    if (warningRemind.remindType != null && warningRemind.remindType == 1) {
                        val intent = Intent(context, WbGotoRemindActivity::class.java)
                        intent.putExtra(
                            "warningRemind",
                            Gson().toJson(warningRemind)
                        )
                        startActivity(intent)
                    } else {
                        //忽略
                        if (warningRemind.dispose != null && warningRemind.dispose == 3) {
                            // When dispose is 3, the reminder is ignored by its riskWarningIndex,
                            // and nothing is sent if that index is null. The ignoreSucc observer
                            // then reloads page 1.
                            warningRemind.riskWarningIndex?.let {
                                workBenchVm.ignoreRemind(it)
                            }
                        } else {
                            // The id and dispose values are sent as strings, so a null value
                            // becomes "null". Switching MainActivity to the OKR list does not wait
                            // for this request to finish.
                            workBenchVm.dealRemind(
                                DealRemind(
                                    warningRemind.riskWarningRemindId.toString(),
                                    warningRemind.dispose.toString()
                                )
                            )
                            (activity as MainActivity).gotoOkrList(
                                warningRemind.cycleId, warningRemind.cycleInfoId
                            )
                        }
                    }

                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from WbGotoRemindActivity shows page 1
        // again.
        refreshList()
    }

    fun refreshList() {
        pageNum = 1
        // The list is emptied before page 1 is requested; the warningList observer also empties it
        // again for every page 1 response.
        warningRemindList.clear()
        workBenchVm.getWarningList(pageNum)
    }

    private fun initObserver() {
        workBenchVm.state.observe(viewLifecycleOwner) {
            // A status of 52014 opens GetOutCompanyActivity and returns before the message toast.
            // Every other status only shows its message.
            if(it.status == 52014){
                val intent = Intent(context, GetOutCompanyActivity::class.java)
                startActivity(intent)
                return@observe
            }
            showToast(it.message)
        }

        // One observer serves both refresh and load-more, so both indicators are finished. A page 1
        // response replaces the list and later pages append their rows.
        workBenchVm.warningList.observe(viewLifecycleOwner) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (pageNum == 1) {
                warningRemindList.clear()
            }
            it.rows?.let {
                warningRemindList.addAll(it)
            }
            if (warningRemindList.isNotEmpty()) {
                val layout2: LinearLayout? = view?.findViewById(R.id.main_null_ll)
                layout2?.visibility = View.GONE
                list.visibility = View.VISIBLE
                adapter.setList(warningRemindList)

                // Load-more stays enabled only while every requested page came back full with 20
                // rows. For example, on page 2 with 35 rows in total, 35 < 40 turns it off; with
                // 40 rows it stays on.
                if(warningRemindList.size < pageNum * 20){
                    smartRefreshLayout.setEnableLoadMore(false)
                }else{
                    smartRefreshLayout.setEnableLoadMore(true)
                }
            } else {
                val layout2: LinearLayout? = view?.findViewById(R.id.main_null_ll)
                layout2?.visibility = View.VISIBLE
                list.visibility = View.GONE
            }
        }

        workBenchVm.ignoreSucc.observe(viewLifecycleOwner) {
            refreshList()
        }

        taskVM.updateSucc.observe(viewLifecycleOwner){
            refreshList()
        }

        observeState()
    }

    private fun observeState() {
        taskVM.state.observe(viewLifecycleOwner) {
            if(it.status == 52014){
                val intent = Intent(context, GetOutCompanyActivity::class.java)
                startActivity(intent)
                // After opening GetOutCompanyActivity, state is replaced with a new LiveData and
                // observed again through a recursive call. Unlike the workBenchVm handler, this
                // one still toasts the message afterwards.
                taskVM.state = MutableLiveData()
                observeState()
            }
            showToast(it.message)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): WbWarningFragment {
            return WbWarningFragment()
        }
    }
}
