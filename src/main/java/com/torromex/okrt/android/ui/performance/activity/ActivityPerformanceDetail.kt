/*
 * Shows one performance review: a header with examinee, plan, cycle, date range and current step,
 * and three tabs that share one list adapter. open() passes a PerformanceInfoModel as an extra,
 * and initializationData reads it back, fills the header, registers a binder for each row class
 * and then loads the selected tab. Tab 0 pages through records fetched by PerformanceVM and
 * delivered to the performanceDynamicList observer, tab 1 lists process steps held in the model,
 * and tab 2 clears the list. mViewBinding is lateinit and set in initView, so initView must run
 * before any other hook touches it.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceDetailBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ExamineProcessDto
import com.torromex.okrt.android.pojo.PerformanceDynamic
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceAdjustResultBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceDetailBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceDetailMemberRatingBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceDynamicBinder
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.google.android.material.tabs.TabLayout

class ActivityPerformanceDetail : BaseActivity() {

    companion object {
        /**
         * A null info is still put as an extra, and a missing target activity is only logged, so
         * callers never see the exception.
         */
        fun open(context: Context, info: PerformanceInfoModel?) {
            val intent = Intent(context, ActivityPerformanceDetail::class.java)
            // Starting from a non-activity context requires a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This key must match the one read in initializationData.
            intent.putExtra("performance_info", info)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.d(e)
            }
        }
    }

    /**
     * Stays null if the extra is absent; then the header stays blank, no binders are registered
     * and no tab is loaded.
     */
    private var mInfoModel: PerformanceInfoModel? = null

    private lateinit var mViewBinding: ActivityPerformanceDetailBinding
    private val mVM by lazy {
        ViewModelProvider(this).get(PerformanceVM::class.java)
    }

    /**
     * The order of these titles fixes tab positions 0, 1 and 2, which the when branches below rely
     * on.
     */
    private val mTitles = mutableListOf("考核动态", "考核流程", "结果调整记录")
    /**
     * Next page to request for tab 0. It is reset to 1 on every tab selection and advanced only
     * after a page arrives while tab 0 is selected.
     */
    private var mPage = 1

    /**
     * One adapter serves all tabs, and each row is routed to a binder by its class.
     */
    private val mAdapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initTabLayout()
        mViewBinding.rv.adapter = mAdapter
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener { finish() }
        // Load-more asks for mPage, which the observer has already advanced past the last page
        // received.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            when (mViewBinding.tabLayout.selectedTabPosition) {
                0 -> {
                    mVM.performanceCommentList(mPage, mInfoModel?.performanceId)
                }
                // These tabs have no further pages, so the load-more spinner is stopped at once.
                1, 2 -> {
                    mViewBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        // The spinner is stopped before the tab check so it cannot stay running after a tab
        // switch. A late reply for tab 0 is dropped because the adapter then holds another tab's
        // rows. Page 1 replaces the list and later pages append. For example, with total 25,
        // load-more stays on while the adapter holds 20 rows and turns off once it holds 25.
        mVM.performanceDynamicList.observe(this) {
            mViewBinding.refreshLayout.finishLoadMore()
            if (mViewBinding.tabLayout.selectedTabPosition != 0) return@observe
            if (mPage == 1) {
                mAdapter.setList(it.rows)
            } else {
                it.rows?.let { list ->
                    mAdapter.addData(list)
                }
            }
            mViewBinding.refreshLayout.setEnableLoadMore(mAdapter.itemCount < it.total)
            mPage++
        }
    }

    override fun initializationData() {
        super.initializationData()
        mInfoModel = intent.getParcelableExtra<PerformanceInfoModel>("performance_info")
        mInfoModel?.apply {
                mViewBinding.ifvExaminee.load(this.userDto?.avatar)
                mViewBinding.tvExaminee.text = this.userDto?.name
                mViewBinding.tvDepartment.text = this.userDto?.departName
                mViewBinding.tvPlan.text = this.examineDto?.name

                // Stays empty when there is no cached cycle list or no entry matches, so the cycle
                // line then shows only the year.
                var cycleType = ""
                val cycles = CacheUtil.getPerformanceCycle()
                cycles?.let {
                    cycleType = cycles.find { it.cycleType == this.examineDto?.cycleType }?.name
                        ?: ""
                }
                mViewBinding.tvCycle.text =
                    this.examineDto?.cycleYear + cycleType

                // Dates are parsed with TimeUtils' default pattern and shown in a Chinese
                // year-month-day form.
                val startDate = TimeUtils.millis2String(
                    TimeUtils.string2Millis(examineDto?.startDate), "yyyy年MM月dd日"
                )
                val endDate = TimeUtils.millis2String(
                    TimeUtils.string2Millis(examineDto?.endDate), "yyyy年MM月dd日"
                )
                mViewBinding.tvDateTime.text = "$startDate-$endDate"
                // currentProcessStep is used as an index, so it must be within the
                // performance_process array or this throws.
                mViewBinding.tvProcess.text =
                    resources.getStringArray(R.array.performance_process)[currentProcessStep]

                // Binders are registered before the first load so that each row class already has
                // a binder. The process binder is given the current step.
                mAdapter.addItemBinder(
                    ExamineProcessDto::class.java, PerformanceDetailBinder(this.currentProcessStep)
                )
                mAdapter.addItemBinder(
                    PerformanceIndex::class.java, PerformanceDetailMemberRatingBinder()
                )
                mAdapter.addItemBinder(
                    PerformanceDynamic::class.java, PerformanceDynamicBinder()
                )
                mAdapter.addItemBinder(
                    String::class.java, PerformanceAdjustResultBinder()
                )
                // An explicit first load is needed because tab 0 was selected before the listener
                // was attached, so no callback fired for it.
                onTabSelected()
            }
    }

    /**
     * The first tab is given the selected style by hand, because the listener attached below does
     * not see its initial selection.
     */
    private fun initTabLayout() {
        repeat(mTitles.size) { index ->
            mViewBinding.tabLayout.newTab().apply {
                setCustomView(R.layout.tab_view)
                customView?.findViewById<TextView>(R.id.tv)?.apply {
                    text = mTitles[index]
                    if (index == 0) {
                        textSize = 16f
                        setTextColor(
                            ContextCompat.getColor(context, R.color.color_3f425a)
                        )
                        typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }.also {
                mViewBinding.tabLayout.addTab(it, index == 0)
            }
        }
        // The listener is added after the tabs so that adding tab 0 as selected does not start a
        // load before mInfoModel is read.
        mViewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv)?.apply {
                    textSize = 16f
                    setTextColor(
                        ContextCompat.getColor(context, R.color.color_3f425a)
                    )
                    typeface = Typeface.DEFAULT_BOLD
                }
                onTabSelected()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv)?.apply {
                    textSize = 14f
                    setTextColor(
                        ContextCompat.getColor(context, R.color.color_6f7183)
                    )
                    typeface = Typeface.DEFAULT
                }
            }

            // Tapping the current tab again does not reload it.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Starts a tab from page 1 whichever tab was shown before.
     */
    private fun onTabSelected() {
        mPage = 1
        when (mViewBinding.tabLayout.selectedTabPosition) {
            0 -> {
                mVM.performanceCommentList(mPage, mInfoModel?.performanceId)
            }
            1 -> {
                // With plain let rather than ?.let, setList also runs when the step list is null.
                mInfoModel?.examineDto?.examineProcessDtoList.let {
                    mAdapter.setList(it)
                    mViewBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
            2 -> {
                // Tab 2 only empties the list. Its load-more is ended at once by the listener in
                // onActionListener.
                mAdapter.setList(null)
            }
        }
    }

}
