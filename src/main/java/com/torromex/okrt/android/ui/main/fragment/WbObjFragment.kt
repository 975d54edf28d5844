/*
 * Shows one tab of workbench objectives as a paged list with pull-to-refresh and load-more. The
 * tab title passed to newInstance is read in onCreate and turned into objType in initView, so
 * onCreate must run first. Refresh, load-more, tab visits and OKR events all call
 * WorkBenchVm.getObjList, and the objList observer rebuilds the shared objList for the adapter.
 * pageNum is shared state: the observer uses it to decide whether to replace or append rows and
 * whether more pages may exist.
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
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.WorkbenchObjModel
import com.torromex.okrt.android.ui.adapter.WbObjListAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.NetUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WbObjFragment : BaseFragment() {
    /**
     * Both view models are scoped to this fragment, so they are created on first use and kept
     * while the fragment lives.
     */
    val workBenchVm: WorkBenchVm by lazy { ViewModelProvider(this).get(WorkBenchVm::class.java) }
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }

    lateinit var wbObjRv: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout

    val adapter by lazy { WbObjListAdapter() }
    /**
     * Backing list that the adapter shows; item click positions index into it.
     */
    var objList: MutableList<WorkbenchObjModel> = arrayListOf()
    private var tabName: String = ""
    var objType = 1
    var pageNum = 1

    companion object {
        const val IDENTIFICATION = "identification"

        @JvmStatic
        fun newInstance(identification: String): WbObjFragment {
            val fragment = WbObjFragment()
            val bundle = Bundle()
            // The literal key equals IDENTIFICATION, which onCreate reads back.
            bundle.putString("identification", identification)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentView(): View {
        return layoutInflater.inflate(R.layout.fragment_wb_obj, null)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        wbObjRv = rootView.findViewById(R.id.wbObjRv)
        smartRefreshLayout = rootView.findViewById(R.id.swipe_view)

        wbObjRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, OKRDetailsActivity::class.java)
            // The list holds the same rows the adapter shows, so the position picks the clicked
            // objective; chargeUserId is null when it has no executor user.
            intent.putExtra("targetId", objList[position].objId)
            intent.putExtra("chargeUserId", objList[position].executorUser?.userId)
            startActivity(intent)
        }
        initObserver()

        smartRefreshLayout.setOnRefreshListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                objList.clear()
                // Starting again at page 1 makes the observer replace the rows and finish the
                // refresh animation.
                pageNum = 1
                workBenchVm.getObjList(objType, pageNum)
            } else {
                showToast("网络连接不可用")
                // Without a request no result arrives, so the spinner has to be stopped here.
                smartRefreshLayout.finishRefresh()
            }
        }
        smartRefreshLayout.setOnLoadMoreListener {
            if (NetUtil.hasNetWorkConnection(context)) {
                // The page is raised before the request, so the observer sees pageNum > 1 and
                // appends the rows.
                pageNum += 1
                workBenchVm.getObjList(objType, pageNum)
            } else {
                showToast("网络连接不可用")
                smartRefreshLayout.finishLoadMore()
            }
        }

        // The tab title decides which kind of objective list is requested
        objType = if (tabName.contains("部门"))
            // For example, a title containing "关注" gives 3; a title matching none of the checks
            // gives 1.
            2
        else if (tabName.contains("关注"))
            3
        else if (tabName.contains("对齐"))
            4
        else
            1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it1 ->
            tabName = it1.getString(IDENTIFICATION) ?: ""
        }
    }

    override fun fragmentVisit() {
        super.fragmentVisit()
        objList.clear()
        // Reloads from the first page with the current objType.
        pageNum = 1
        workBenchVm.getObjList(objType, pageNum)
    }

    private fun observeState() {
        workBenchVm.state.observe(viewLifecycleOwner) {
            when (it.status) {
                52014 -> {
                    startActivity(Intent(context, GetOutCompanyActivity::class.java))
                    // Status 52014 opens GetOutCompanyActivity; the observer above stays attached
                    // to the previous LiveData instance, so observeState observes the new one.
                    workBenchVm.state = MutableLiveData()
                    observeState()
                }
                else -> {
                    // Every status other than 52014 only shows its message.
                    showToast(it.message)
                }
            }
        }
    }

    private fun initObserver() {
        observeState()

        workBenchVm.objList.observe(viewLifecycleOwner) {
            // Page 1 replaces the list, while later pages add to what is already loaded.
            if (pageNum == 1) {
                objList.clear()
                smartRefreshLayout.finishRefresh()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
            // A response with null rows adds nothing, so an empty first page shows the empty view.
            if (null != it.rows) {
                objList.addAll(it.rows)
            }
            if (objList.isNotEmpty()) {
                this.view?.findViewById<LinearLayout>(R.id.main_null_ll)?.visibility = View.GONE
                wbObjRv.visibility = View.VISIBLE
                adapter.setList(objList)
            } else {
                this.view?.findViewById<LinearLayout>(R.id.main_null_ll)?.visibility = View.VISIBLE
                wbObjRv.visibility = View.GONE
            }

            // Load-more stays on only while every page so far held 20 rows: page 2 with 40 rows
            // keeps it on, while 35 rows turns it off.
            if (objList.size == pageNum * 20) {
                smartRefreshLayout.setEnableLoadMore(true)
            } else {
                smartRefreshLayout.setEnableLoadMore(false)
            }
        }

        // After a parent-alignment update, the list is cleared and the current page is requested
        // again with the current objType.
        okrVm.updateFatherAlignSucc.observe(viewLifecycleOwner) {
            objList.clear()
            workBenchVm.getObjList(objType, pageNum)
        }

        // A successful comment reloads the list in the same way.
        okrVm.commentSucc.observe(viewLifecycleOwner) {
            objList.clear()
            workBenchVm.getObjList(objType, pageNum)
        }

        okrVm.state.observe(viewLifecycleOwner) {
            // Failures from OkrVm go to the shared default handler, and then the refresh layout
            // with id main_okr_srlcontrol is stopped.
            ApiState.handleDefaultState(requireContext(), it)
            this.view?.findViewById<SmartRefreshLayout>(R.id.main_okr_srlcontrol)!!.finishRefresh()
        }
    }
}
