/*
 * Shows a paged list of performance dynamic entries for the performance id passed in the launch
 * intent. `open` puts the id under "performance_id", and `initializationData` reads it back and
 * requests the first page. Pull-to-refresh and load-more both call `request`, which sends the
 * current `mPage` to the view model. The list arrives through the `performanceDynamicList`
 * observer, which replaces or appends rows, decides whether more pages remain and then advances
 * `mPage`. So `mPage` always holds the next page to fetch.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceDynamicBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceDynamic
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceDynamicBinder
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.UtileUseKt

class ActivityPerformanceDynamic : BaseActivity() {
    companion object {
        /**
         * A null context does nothing; otherwise the screen starts with the given id, which may
         * itself be null.
         */
        fun open(context: Context?, performanceId: String?) {
            context?.let {
                val intent = Intent(context, ActivityPerformanceDynamic::class.java)
                // Starting an activity from a non-activity context, such as an application or
                // service, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // This key must match the one read in `initializationData`.
                intent.putExtra("performance_id", performanceId)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // A missing activity is only logged, so callers never see the failure.
                    LogUtils.d(e)
                }
            }
        }
    }

    private lateinit var mViewBinding: ActivityPerformanceDynamicBinding
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter()
    private val mVM: PerformanceVM by lazy {
        ViewModelProvider(this).get(PerformanceVM::class.java)
    }

    private var mPerformanceId: String? = null
    /**
     * The page sent by the next request; 1 also makes the observer replace the list instead of
     * appending.
     */
    private var mPage: Int = 1

    init {
        // The binder is registered at construction, so rows of this type can be rendered as soon
        // as data is set.
        mAdapter.addItemBinder(PerformanceDynamic::class.java, PerformanceDynamicBinder())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceDynamicBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.data_null_layout_performance)
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.refreshLayout.setOnRefreshListener {
            // The page is reset before requesting so the response replaces stale rows.
            mPage = 1
            request()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // No reset here: `mPage` was already advanced by the previous response.
            request()
        }
    }

    override fun initializationData() {
        super.initializationData()
        mPerformanceId = intent.getStringExtra("performance_id")
        request()
    }

    private fun request() {
        // The result is not returned; it is delivered later to the observers set up in
        // `createObserver`.
        mVM.performanceCommentList(mPage, mPerformanceId)
    }

    override fun createObserver() {
        super.createObserver()
        mVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        mVM.performanceDynamicList.observe(this) {
            // Both indicators are stopped because the same observer serves refresh and load-more.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            if (mPage == 1) {
                mAdapter.setList(it.rows)
            } else {
                // A null page of rows appends nothing, but `mPage` still advances below.
                if (it.rows != null) {
                    mAdapter.addData(it.rows!!)
                }
            }
            // For example, with 20 items shown and a total of 20, load-more is switched off; with
            // a total of 25 it stays on.
            mViewBinding.refreshLayout.setEnableLoadMore(mAdapter.itemCount < it.total)
            mPage += 1
        }
    }
}
