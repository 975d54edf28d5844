/*
 * Lists the assessment processes the user takes part in, paged with pull-to-refresh and load-more,
 * with a checkHistory toggle to switch to history. getListData sends page, pageNum and status to a
 * fragment-scoped AssessmentVm. Each invationMeList result is stored in bean and reported to the
 * host as the second tab's count. The result then either replaces lists (page 1) or extends it.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentMyAssessmentBinding
import com.torromex.okrt.android.pojo.AssessmentDataBean
import com.torromex.okrt.android.pojo.AssessmentHomeMessageNum
import com.torromex.okrt.android.pojo.MyAssessmentBean
import com.torromex.okrt.android.ui.base.BaseFragment
import java.io.Serializable

/**
 * @描述        考核进程
 */
class FragmentInvitionProcess : BaseFragment() {
    private var binding: FragmentMyAssessmentBinding? = null
    var callback: ((chooseData: AssessmentHomeMessageNum) -> Unit)? = null
    override fun getContentView(): View {
        binding = FragmentMyAssessmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    val lists = mutableListOf<MyAssessmentBean>()
    val assessmentVm by lazy { ViewModelProvider(this).get(AssessmentVm::class.java) }
    var status = 0
    var pageNum = 1
    var page = 10
    /**
     * Set only by the invationMeList observer, so reading it before the first result throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: AssessmentDataBean
    @SuppressLint("FragmentLiveDataObserve")
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val assessment = AdapterMyAssessment(requireContext(), lists, 1)
        binding?.recycler?.layoutManager = LinearLayoutManager(activity)
        binding?.recycler?.adapter = assessment
        // Opens the details screen with the item's performanceUserId as id, its templateId, and
        // its process type, which is null when performanceProcess is null.
        assessment.itemClick = {
            var intent = Intent(activity, ActivityAssessmentDetails::class.java)
            intent.putExtra("id",  lists[it].performanceUserId)
            intent.putExtra("templateId",  lists[it].templateId)
            intent.putExtra("currentType",  lists[it].performanceProcess?.type as Serializable?)
            startActivity(intent)
        }
        binding?.mainOkrSrlcontrol?.setOnRefreshListener {
            pageNum = 1
            getListData()
        }
        binding?.mainOkrSrlcontrol?.setOnLoadMoreListener {
            pageNum++
            getListData()
        }
        // Checking loads status -2 and unchecking loads status 0, both from page 1, so the toggled
        // list replaces the current one rather than being appended.
        binding?.checkHistory?.setOnCheckedChangeListener { compoundButton, b ->
            pageNum = 1
            if (b) {
                status = -2
                getListData()
            } else {
                status = 0
                getListData()
            }

        }
        assessmentVm.invationMeList.observe(this, Observer {
            bean = it
            callback?.invoke(
                AssessmentHomeMessageNum(
                    resources.getStringArray(R.array.assessment_tab_name)[1],
                    it.total ?: 0
                )
            )
            binding?.mainOkrSrlcontrol?.finishRefresh()
            binding?.mainOkrSrlcontrol?.finishLoadMore()
            // Page 1 clears before adding; null rows add nothing, but the adapter is still
            // notified, so a cleared list shows as empty.
            if (pageNum == 1) {
                lists.clear()
            }
            it.rows?.let { rows -> lists.addAll(rows) }
            assessment.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        pageNum = 1
        getListData()
    }

    fun getListData() {
        assessmentVm.IntervationDeleteList(page, pageNum, status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
