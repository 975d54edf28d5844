/*
 * Lets the user pick key results from a paged, searchable list and hands the picks back to the
 * caller as PerformanceIndex entries. Fetches go through OkrVm.getKeyresultsCycleList using the
 * chosen cycle, the search text, the user id from the launch intent and any previously chosen
 * indexes. Search, pull-to-refresh and cycle changes reset mPage to 1 before fetching, while
 * load-more keeps it. The krPageModel observer then replaces or appends rows and advances mPage.
 * mViewBinding is lateinit and is set in initView, so every callback that touches the views
 * depends on initView having run first.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexOkrImportBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceImportOkrIndexBinder
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtileUseKt

class ActivityPerformanceIndexOkrImport : BaseActivity() {
    private lateinit var mViewBinding: ActivityPerformanceIndexOkrImportBinding
    /**
     * Previously chosen indexes from the launch intent, passed unchanged into every fetch.
     */
    private var mPrePerformanceIndexList: MutableList<PerformanceIndex>? = null
    private var mUserId: String? = null
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(SynchronizeKr::class.java, PerformanceImportOkrIndexBinder())
    }
    private val mOkrVM: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * Page number for the next fetch. Only the observer advances it, by one after each response,
     * so request() itself never changes it.
     */
    private var mPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceIndexOkrImportBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        // The search key starts a fresh query at page 1. Returning true consumes the action, and
        // any other action falls through to default handling.
        mViewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            // 3 == EditorInfo.IME_ACTION_SEARCH
            if (actionId == 3) {
                mPage = 1
                request()
                return@setOnEditorActionListener true
            }
            false
        }
        mViewBinding.stvImport.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val dataList = mAdapter.data.filter { (it as SynchronizeKr).select } as List<SynchronizeKr>
            // This writes into the activity's own launch intent, so the result also carries the
            // original extras, such as user_id, next to the replaced list and the import flag.
            intent.putParcelableArrayListExtra("performance_index_list", convertData(dataList))
            intent.putExtra("import_from_kr", true)
            setResult(RESULT_OK, intent)
            finish()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            request()
        }
        // Load-more leaves mPage as the last response set it, so it asks for the following page.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            request()
        }
        mAdapter.addChildClickViewIds(R.id.iv_select)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val kr = mAdapter.getItem(position) as SynchronizeKr
            when (view.id) {
                R.id.iv_select -> {
                    // The flag is flipped on the item object itself, so a selection lasts until a
                    // page-1 response replaces the rows through setList.
                    kr.select = !kr.select
                    adapter.notifyItemChanged(position)
                }
            }
        }
        mViewBinding.vOkrCycle.mCallback = { _, _ ->
            mPage = 1
            request()
        }
    }

    override fun initializationData() {
        mPrePerformanceIndexList = intent.getParcelableArrayListExtra("performance_index_list")
        mUserId = intent.getStringExtra("user_id")
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.data_null_layout_performance)
    }

    override fun createObserver() {
        mOkrVM.apply {
            state.observe(this@ActivityPerformanceIndexOkrImport) {
                ApiState.handleDefaultState(this@ActivityPerformanceIndexOkrImport, it)
            }
            // No fetch starts from initializationData. Rows first arrive after a search, a refresh
            // or the cycle callback.
            krPageModel.observe(this@ActivityPerformanceIndexOkrImport) {
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.finishLoadMore()
                // A page-1 response replaces the list and any later page is appended. A null rows
                // value on a later page adds nothing.
                if (mPage == 1) {
                    mAdapter.setList(it.rows)
                } else {
                    it.rows?.let { rows -> mAdapter.addData(rows) }
                }
                // Load-more stays enabled while fewer items are shown than the server total. For
                // example, with 10 rows shown and a total of 25 it is on, and with 25 of 25 it is
                // off. A null total counts as 0, which turns it off.
                mViewBinding.refreshLayout.setEnableLoadMore(mAdapter.itemCount < (it.total
                    ?: 0))
                mPage++
            }
        }
    }

    private fun request() {
        mOkrVM.getKeyresultsCycleList(
            mPage,
            mViewBinding.vOkrCycle.getCycleInfoId(),
            mUserId,
            mViewBinding.etSearch.text.toString(),
            mPrePerformanceIndexList
        )
    }

    /**
     * Each key result becomes one PerformanceIndex with five template fields, built from the
     * weight and the quantification values. The weight is stored twice, as text in a field and as
     * the index weight. A null or empty list gives an empty result.
     */
    private fun convertData(krList: List<SynchronizeKr>?): ArrayList<PerformanceIndex> {
        val dataList = arrayListOf<PerformanceIndex>()
        krList?.forEach {
            val performanceFieldList = arrayListOf<PerformanceField>()
            performanceFieldList.add(
                PerformanceField(
                    name = "权重",
                    value = it.weight?.toString(),
                    typeIdentifying = 1
                )
            )
            performanceFieldList.add(
                PerformanceField(
                    name = "量化单位",
                    value = it.quantificationUnit,
                    typeIdentifying = 4
                )
            )
            performanceFieldList.add(
                PerformanceField(
                    name = "初始值",
                    value = it.quantificationStart,
                    typeIdentifying = 5
                )
            )
            performanceFieldList.add(
                PerformanceField(
                    name = "目标值",
                    value = it.quantificationEnd,
                    typeIdentifying = 6
                )
            )
            performanceFieldList.add(
                PerformanceField(
                    name = "完成值",
                    value = it.quantificationActualValue,
                    typeIdentifying = 9
                )
            )
            dataList.add(
                PerformanceIndex(
                    name = it.title,
                    type = 3,
                    weight = it.weight,
                    objValue = it.id,
                    templateFieldList = performanceFieldList,
                    explainIndex = it.content
                )
            )
        }
        return dataList
    }

    companion object {
        /**
         * Builds the launch intent. The extra keys must match the ones read in initializationData.
         */
        fun newIntent(
            context: Context,
            preList: ArrayList<PerformanceIndex>?,
            adapterIndex: Int,
            userId: String?
        ): Intent {
            return Intent(context, ActivityPerformanceIndexOkrImport::class.java).apply {
                putParcelableArrayListExtra("performance_index_list", preList)
                putExtra("dimension_position", adapterIndex)
                putExtra("user_id", userId)
            }
        }
    }

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { intent ->
                intent.getParcelableExtra<TargetIndex>("performance_target_index")?.let { index ->
                    index.performanceIndex?.let { p -> mAdapter.setData(index.itemIndex, p) }
                }
            }
        }
    }
}
