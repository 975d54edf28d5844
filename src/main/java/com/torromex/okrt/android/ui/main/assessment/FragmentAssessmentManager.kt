/*
 * Shows a paged list of public assessments with pull-to-refresh and load-more, and reports the
 * total to the host through callback. Every load goes through getListData, which asks the
 * activity-scoped AssessmentVm for page pageNum. Results arrive through publicExamineList, where
 * initObserver replaces the list on page 1 and appends to it otherwise. Refresh, resume and the
 * MyHandlerRefreshData callback reset pageNum to 1, while load-more increments it.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentAssessmentManagerBinding
import com.torromex.okrt.android.pojo.AssessmentHomeMessageNum
import com.torromex.okrt.android.pojo.AssessmentPublicList
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.util.UtileUseKt
import java.io.Serializable

/**
 * @描述        考核管理
 */
class FragmentAssessmentManager : BaseFragment() {


    private var binding: FragmentAssessmentManagerBinding? = null
    var callback: ((chooseData: AssessmentHomeMessageNum) -> Unit)? = null

    override fun getContentView(): View {
        binding = FragmentAssessmentManagerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    val lists = mutableListOf<AssessmentPublicList>()
    /**
     * Scoped to the activity, so each fragment of that activity asking for AssessmentVm gets this
     * same instance and its LiveData.
     */
    val assessmentVm by lazy { ViewModelProviders.of(requireActivity()).get(AssessmentVm::class.java) }
    var pageNum = 1
    var page = 10
    val adapter by lazy { AdapterAssessmentManager(requireContext(), lists) }
    @SuppressLint("FragmentLiveDataObserve")
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val recycler = rootView?.findViewById<RecyclerView>(R.id.recycler)
        recycler?.layoutManager = LinearLayoutManager(activity)
        recycler?.adapter = adapter
        // Receives the clicked position and passes that item's id, templateId and the whole item,
        // plus from = 1, to the details screen.
        adapter.itemClick = {
            var intent = Intent(activity, ActivityPublicAssessmentDetails::class.java)
            intent.putExtra("id",  lists[it].id)
            intent.putExtra("templateId",  lists[it].templateId)
            intent.putExtra("data", lists[it] as Serializable)
            intent.putExtra("from", 1)
            startActivity(intent)
        }
        initObserver()
        binding?.mainOkrSrlcontrol?.setOnRefreshListener {
            pageNum = 1
            getListData()
        }
        binding?.mainOkrSrlcontrol?.setOnLoadMoreListener {
            pageNum++
            getListData()
        }
        binding?.addAssessment?.setOnClickListener {
            startActivity(Intent(activity,ActivityAddAssessment::class.java))
        }
        // Assigning replaces whatever callback MyHandlerRefreshData held; it reloads page 1 only
        // for the REFRESH_ASSESSMENT_MANAGEER_LIST code and ignores other codes.
        MyHandlerRefreshData.callback = { whatCode, data ->
            if (whatCode == UtileUseKt.REFRESH_ASSESSMENT_MANAGEER_LIST) {
                pageNum = 1
                getListData()
            }
        }
        // Kept so onDestroyView can pass this same callback to MyHandlerRefreshData.release.
        registeredRefresh = MyHandlerRefreshData.callback
    }

    private var registeredRefresh: Any? = null

    override fun onResume() {
        super.onResume()
        // Reloads on every resume starting again from the first page.
        pageNum = 1
        getListData()
    }

    fun getListData() {
        assessmentVm.getPublicDeleteList(pageNum,page,-1)
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initObserver() {
        assessmentVm.publicExamineList.observe(this,
            Observer {
                // total is text: null or empty counts as 0, otherwise it is parsed, so "25"
                // becomes a count of 25 reported under the third tab name.
                val totalNum = it.total.run { if (isNullOrEmpty()) 0 else it.total!!.toInt() }
                callback?.invoke(
                    AssessmentHomeMessageNum(
                        resources.getStringArray(R.array.assessment_tab_name)[2],
                        totalNum
                    )
                )
                // Both indicators are stopped on every result, since nothing records whether a
                // refresh or a load-more started the request.
                binding?.let { binding ->
                    binding.mainOkrSrlcontrol?.let { srcontrol ->
                        srcontrol.finishRefresh()
                        srcontrol.finishLoadMore()
                    }
                }
                // On page 1 the old rows are dropped and the adapter notified even if no rows come
                // back, so an empty first page shows an empty list; for pageNum 2 onward rows are
                // appended.
                if (pageNum == 1) {
                    lists.clear()
                    adapter.notifyDataSetChanged()
                }
                if (it.rows!=null&&it.rows.isNotEmpty()){
                    lists.addAll(it.rows)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun fragmentVisit() {
        super.fragmentVisit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        MyHandlerRefreshData.release(registeredRefresh)
        registeredRefresh = null
        binding = null
    }
}
