/*
 * Shows a paged list of the user's assessments, backed by an AssessmentVm shared across the
 * activity. Pull-to-refresh, load-more, the history checkbox, onResume and a global refresh
 * callback each set pageNum and call getListData, which asks the view model for a page. The
 * observer then clears or appends rows and reports the total through callback. The handler
 * callback set in onViewCreated is released in onDestroyView, together with the binding.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentMyAssessmentBinding
import com.torromex.okrt.android.pojo.AssessmentDataBean
import com.torromex.okrt.android.pojo.AssessmentHomeMessageNum
import com.torromex.okrt.android.pojo.MeAssessmentListSubmitBean
import com.torromex.okrt.android.pojo.MyAssessmentBean
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.util.UtileUseKt
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FragmentMyAssessment : BaseFragment(){

    /**
     * Holds the latest emitted result; reading it before the first emission throws.
     */
    lateinit var bean: AssessmentDataBean

    private var binding: FragmentMyAssessmentBinding? = null

    var callback: ((AssessmentHomeMessageNum) -> Unit)? = null

    /**
     * Sent as the status filter: 0 normally, -2 while the history checkbox is checked.
     */
    var status = 0

    val lists = mutableListOf<MyAssessmentBean>()

    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     */
    val assessmentVm: AssessmentVm by lazy {
        ViewModelProviders.of(requireActivity()).get(AssessmentVm::class.java)
    }

    /**
     * pageNum starts at 1; page is the page size sent with each request.
     */
    var pageNum = 1
    var page = 10

    override fun getContentView(): View? {
        binding = FragmentMyAssessmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val assessment = AdapterMyAssessment(requireContext(), lists, 0)

        binding?.apply {
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = assessment

            // The index refers to lists, the same list instance the adapter renders.
            assessment.itemClick = { index: Int ->
                val intent = Intent(activity, ActivityAssessmentDetails::class.java)
                intent.putExtra("id", lists[index]?.id)
                intent.putExtra("templateId", lists[index]?.templateId)
                intent.putExtra("currentType", lists[index]?.performanceProcess?.type)
                startActivity(intent)
            }

            assessmentVm.myAssementList.observe(viewLifecycleOwner) { it ->
                bean = it
                callback?.invoke(
                    AssessmentHomeMessageNum(
                        resources.getStringArray(R.array.assessment_tab_name)[0],
                        it.total ?: 0
                    )
                )
                // Both are finished because either gesture may have triggered this emission.
                mainOkrSrlcontrol.finishRefresh()
                mainOkrSrlcontrol.finishLoadMore()
                // Refreshing sets pageNum to 1, so old rows are dropped; load-more at pageNum 3
                // with needClear false appends instead.
                if (it.needClear || pageNum == 1) {
                    lists.clear()
                    assessment.notifyDataSetChanged()
                }
                if (it.rows != null) {
                    lists.addAll(it.rows!!)
                }
                assessment.notifyDataSetChanged()
            }
            mainOkrSrlcontrol.setOnRefreshListener(OnRefreshListener {
                pageNum = 1
                getListData(true)
            })
            mainOkrSrlcontrol.setOnLoadMoreListener(OnLoadMoreListener {
                // Incremented before the request, so after page 1 the next call asks for page 2.
                pageNum++
                getListData(false)
            })

            checkHistory.setOnCheckedChangeListener { buttonView, isChecked ->
                pageNum = 1
                if(isChecked){
                    status = -2
                    getListData(true)
                }else{
                    status = 0
                    getListData(true)
                }
            }
        }

        // Replaces the shared static callback; only ASSESSMENT_LIST_REFRESH with data true reloads
        // the list.
        MyHandlerRefreshData.callback = { msg, data ->
            if (msg == UtileUseKt.ASSESSMENT_LIST_REFRESH) {
                if (data == true) {
                    pageNum = 1
                    getListData(true)
                }
            }
        }
        // Keeps this callback so onDestroyView can release exactly this one.
        registeredRefresh = MyHandlerRefreshData.callback
    }

    private var registeredRefresh: Any? = null

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, such as returning from the details screen.
        pageNum = 1
        getListData(true)
    }

    fun getListData(needClear: Boolean) {
        assessmentVm.getMeAssessmentList(
            MeAssessmentListSubmitBean(
                page, pageNum, 2021, -1, status,
            ), needClear
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MyHandlerRefreshData.release(registeredRefresh)
        registeredRefresh = null
        // Cleared because the view no longer exists after onDestroyView.
        binding = null
    }
}
