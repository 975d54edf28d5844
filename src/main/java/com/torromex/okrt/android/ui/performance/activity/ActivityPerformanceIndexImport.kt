/*
 * Shows a paged, searchable list of performance indices from PerformanceVM so the user can tick
 * some and send them back to the calling screen. Intent extras are read first, then request()
 * sends the current page, search text and caller data to the view model. The list observer either
 * replaces or appends rows and then advances mPage. The import button puts the ticked rows into
 * the incoming intent as the result, and the detail screen can replace a row when it returns.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexImportBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceImportIndexBinder
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.UtileUseKt

/**
 * 导入绩效指标list
 */
class ActivityPerformanceIndexImport : BaseActivity() {


    override fun initView(savedInstanceState: Bundle?) {
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceIndexImportBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    private lateinit var mViewBinding: ActivityPerformanceIndexImportBinding


    /**
     * Every row is a PerformanceIndex drawn by PerformanceImportIndexBinder, which is why click
     * handlers cast items to that type.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().addItemBinder(
        PerformanceIndex::class.java,
        PerformanceImportIndexBinder()
    )

    private val mVM by lazy {
        ViewModelProvider(this)[PerformanceVM::class.java]
    }

    /**
     * Next page to fetch. Search and pull-to-refresh reset it to 1, and it only grows after a
     * response arrives. For example, page 1 loads, mPage becomes 2, and load-more then asks for
     * page 2.
     */
    private var mPage = 1
    private var mInfoModel: PerformanceInfoModel? = null
    /**
     * Index list supplied by the caller. It is forwarded unchanged with every request.
     */
    private var mPrePerformanceIndexList: List<PerformanceIndex>? = null

    override fun initializationData() {
        // These extras must be read before request() runs, because the request uses mInfoModel's
        // userId.
        mInfoModel = intent.getParcelableExtra("performance_info")
        mPrePerformanceIndexList =
            intent.getParcelableArrayListExtra("performance_index_list")
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.data_null_layout_performance)
        request()
    }


    override fun onActionListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }

        mViewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Going back to page 1 makes the observer replace the list instead of
                    // appending the search results to the old rows.
                    mPage = 1
                    request()
                    true
                }
                else -> false
            }
        }

        mViewBinding.stvImport.setOnClickListener {
            // The incoming intent is reused as the result, and its input list is overwritten with
            // only the loaded rows whose select flag is set. If 10 rows are loaded and 2 are
            // ticked, the result holds those 2.
            intent.putParcelableArrayListExtra(
                "performance_index_list",
                ArrayList(mAdapter.data.filter { el -> (el as PerformanceIndex).select } as List<PerformanceIndex>)
            )
            setResult(RESULT_OK, intent)
            finish()
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            request()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            request()

        }

        mAdapter.addChildClickViewIds(R.id.tv_detail, R.id.iv_select)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.getItem(position) as PerformanceIndex
            when (view.id) {
                R.id.tv_detail -> {
                    // Opens the detail screen with the caller's dimension position (0 if absent)
                    // and this row's position. The row position comes back in
                    // TargetIndex.itemIndex.
                    launcher.launch(
                        ActivityPerformanceIndexDetail.newIntent(
                            this,
                            TargetIndex(
                                intent.getIntExtra("dimension_position", 0),
                                position,
                                model
                            ),
                            mInfoModel?.currentProcessStep,
                            mInfoModel?.examineProcessSetUp?.examineProcessFieldEnterInfoDtoList,
                            true
                        )
                    )
                }
                R.id.iv_select -> {
                    // The flag lives on the model itself, so it survives scrolling. Only this one
                    // row is redrawn.
                    model.select = !model.select
                    adapter.notifyItemChanged(position)
                }
            }

        }
    }

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Puts the returned model at target.itemIndex. A cancelled result or a missing target
        // leaves the list unchanged.
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            data?.let { intent ->
                val target =
                    intent.getParcelableExtra<TargetIndex>("performance_target_index")
                target?.performanceIndex?.let { model ->
                    mAdapter.setData(target.itemIndex, model)
                }
            }
        }
    }


    override fun createObserver() {
        mVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        mVM.performanceIndexList.observe(this) {
            // Both indicators are stopped because either a refresh or a load-more may have started
            // this response.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            if (mPage == 1) {
                mAdapter.setList(it.rows)
            } else {
                it.rows?.let { rows -> mAdapter.addData(rows) }
            }
            // Load-more stays enabled while fewer rows are shown than the server total. With a
            // total of 25 and 10 rows per page, it turns off once 25 rows are loaded.
            mViewBinding.refreshLayout.setEnableLoadMore(mAdapter.itemCount < it.total)
            mPage++
        }
    }

    /**
     * Sends the search box text as it currently stands, so paging continues the active search.
     */
    private fun request() {
        mVM.performanceIndexList(
            mPage,
            mViewBinding.etSearch.text.toString(),
            1,
            mInfoModel?.userId,
            mPrePerformanceIndexList,
        )
    }


    companion object {

        /**
         * The extra keys set here must match the ones read in initializationData and
         * onActionListener.
         */
        fun newIntent(
            context: Context,
            infoModel: PerformanceInfoModel?,
            preList: ArrayList<PerformanceIndex>?,
            adapterIndex: Int
        ): Intent {
            return Intent(context, ActivityPerformanceIndexImport::class.java).apply {
                putExtra("performance_info", infoModel)
                putParcelableArrayListExtra("performance_index_list", preList)
                putExtra("dimension_position", adapterIndex)
            }
        }
    }

}
