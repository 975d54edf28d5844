/*
 * Shows a paged list of public assessment entries and opens a details screen when a row is tapped.
 * Requests are sent from onResume, pull-to-refresh and load-more, and each calls getListData with
 * the current pageNum. Results come back through the publicExamineList observer, which fills the
 * shared lists that the adapter displays. pageNum links the two sides, because the observer checks
 * it when data arrives to decide whether to replace the rows or append to them.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentPublicAssessmentBinding
import com.torromex.okrt.android.pojo.AssessmentPublicList
import com.torromex.okrt.android.ui.base.BaseFragment
import java.io.Serializable

/**
 * @Description: 公共考核库
 */
class FragmentPublicAssessment : BaseFragment() {
    private var binding: FragmentPublicAssessmentBinding? = null
    val lists = mutableListOf<AssessmentPublicList>()

    /**
     * The ViewModel comes from the activity's store, so any fragment in the same activity that
     * asks for AssessmentVm gets this same instance and its LiveData.
     */
    val assessmentVm: AssessmentVm by lazy {
        ViewModelProviders.of(requireActivity()).get(AssessmentVm::class.java)
    }
    /**
     * pageNum starts at 1, and page is the page size sent with every request.
     */
    var pageNum = 1
    var page: Int = 10
    val adapter: AdapterPublicAssessment by lazy {
        AdapterPublicAssessment(requireContext(), lists)
    }

    override fun getContentView(): View? {
        binding = FragmentPublicAssessmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@FragmentPublicAssessment.adapter
        }
        // The lambda receives the tapped position, which indexes the same lists the adapter was
        // built on.
        adapter.itemClick = {
            val intent = Intent(activity, ActivityPublicAssessmentDetails::class.java).apply {
                putExtra("id", lists[it]?.id)
                putExtra("templateId", lists[it]?.templateId)
                putExtra("data", lists[it] as Serializable)
                val superAdmin =
                    MyApplication.getInstance().userPojo.userInfo?.isSuperAdmin
                // from becomes 1 only when the user's isSuperAdmin is exactly 1; a null or any
                // other value leaves it at 0.
                var from = 0
                if (superAdmin != null && superAdmin == 1) {
                    from = 1
                }
                putExtra("from", from)
            }
            startActivity(intent)
        }
        initObserver()

        binding?.mainOkrSrlcontrol?.apply {
            setOnRefreshListener {
                // Resetting to 1 makes the observer clear the old rows before the fresh first page
                // is added.
                pageNum = 1
                getListData()
            }
            setOnLoadMoreListener {
                // The increment happens before the request, so after two load-mores pageNum is 3
                // and the third page of 10 is asked for.
                pageNum++
                getListData()
            }
        }
    }

    fun getListData() {
        assessmentVm.getPublicDeleteList(pageNum, page, 1)
    }

    private fun initObserver() {
        assessmentVm.publicExamineList.observe(this) { examine ->
            binding?.mainOkrSrlcontrol?.apply {
                // Both indicators are stopped whatever gesture started the request, because the
                // observer cannot tell which one did.
                finishRefresh()
                finishLoadMore()
            }

            // On page 1 the rows are replaced. On later pages they are appended, and an empty
            // later page leaves the list unchanged.
            if (pageNum == 1) {
                lists.clear()
                adapter.notifyDataSetChanged()
            }
            if (!examine.rows.isNullOrEmpty()) {
                lists.addAll(examine.rows)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume starting again from the first page.
        pageNum = 1
        getListData()
    }

    override fun fragmentVisit() {
        super.fragmentVisit()
    }
}
