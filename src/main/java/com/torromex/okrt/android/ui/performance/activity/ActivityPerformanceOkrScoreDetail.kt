/*
 * Shows one OKR-based performance index: its name, its score, the linked objective with its key
 * results, and the raters' comments. open() packs the index, the score string and the view config
 * into extras. initializationData() reads them back, fills the name, score and comment list, and
 * asks OkrVm for the objective details. The detailsPojo observer then fills the objective title,
 * avatar and key-result list. Every other method reads mViewBinding, so initView must assign it
 * first, and clicks on the objective block or on a key result open the objective page using the
 * last loaded details.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceOkrScoreDetailBinding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowKrAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceCommentBinder
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class ActivityPerformanceOkrScoreDetail : BaseActivity() {

    companion object {
        fun open(
            context: Context,
            index: PerformanceIndex?,
            score: String?,
            config: PerformanceIndexViews.Config,
        ) {
            val intent = Intent(context, ActivityPerformanceOkrScoreDetail::class.java)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These three keys must match the ones read in initializationData; the index and the
            // config are read back with getParcelableExtra.
            intent.putExtra("performance_index", index)
            intent.putExtra("performance_score", score)
            intent.putExtra("performance_config", config)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.d(e)
            }
        }
    }

    private val krAdapter by lazy { WbFollowKrAdapter() }

    /**
     * The ViewModel is scoped to this activity, so the detailsPojo observed here is the same one
     * toOkrDetail reads.
     */
    private val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }

    /**
     * An item binder is added only when a config arrives, but setList is called on this adapter
     * either way.
     */
    private val commentAdapter = BaseBinderAdapter()

    private lateinit var mViewBinding: ActivityPerformanceOkrScoreDetailBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceOkrScoreDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // 12dp is converted to pixels and passed with a zero as a transparent divider, which gives
        // the comment items spacing without a visible line.
        val space = ConvertUtils.dp2px(12f)
        mViewBinding.rvComments.addItemDecoration(
            DefaultItemDecoration(
                Color.TRANSPARENT,
                0,
                space
            )
        )
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener { finish() }
        // The toggle reads the block's current visibility rather than a stored flag, so the label
        // ("展开" or "收起") and the arrow always follow what is shown.
        mViewBinding.tvExpandableIndex.setOnClickListener {
            if (mViewBinding.llOkr.isVisible) {
                mViewBinding.llOkr.gone()
                mViewBinding.tvExpandableIndex.text = "展开"
                mViewBinding.tvExpandableIndex.setDrawable(rightRes = R.drawable.arrow_down)
            } else {
                mViewBinding.llOkr.visible()
                mViewBinding.tvExpandableIndex.text = "收起"
                mViewBinding.tvExpandableIndex.setDrawable(rightRes = R.drawable.arrow_up)
            }
        }
        mViewBinding.tvExpandableRater.setOnClickListener {
            if (mViewBinding.rvComments.isVisible) {
                mViewBinding.rvComments.gone()
                mViewBinding.tvExpandableRater.text = "展开"
                mViewBinding.tvExpandableRater.setDrawable(rightRes = R.drawable.arrow_down)
            } else {
                mViewBinding.rvComments.visible()
                mViewBinding.tvExpandableRater.text = "收起"
                mViewBinding.tvExpandableRater.setDrawable(rightRes = R.drawable.arrow_up)
            }
        }
        // Tapping the objective block and tapping any key result both lead to the same objective
        // page.
        mViewBinding.llOkr.setOnClickListener {
            toOkrDetail()
        }
        krAdapter.setOnItemClickListener { _, _, _ ->
            toOkrDetail()
        }
    }

    override fun createObserver() {
        super.createObserver()
        okrVm.detailsPojo.observe(this) {
            // Children are kept only when their father associations include businessType 0, and a
            // null association list drops the child; the kept list is used to render mentions
            // inside the content.
            val childObjectivesAssociationObjectivesList =
                it.childObjectivesAssociationObjectivesList.filter { targetPojo ->
                    val level1 =
                        targetPojo.fatherObjectivesAssociationList?.filter { level1KrModel ->
                            level1KrModel.businessType == 0
                        }
                    return@filter level1?.isNotEmpty() == true
                }.toMutableList()
            mViewBinding.tvOkrTitle.text =
                AtTextTransUtils.matcher(it.content, childObjectivesAssociationObjectivesList)
            mViewBinding.ifvOkrHead.load(it.chargeUser?.avatar)

            // Here businessType 1 selects objectives aligned under key results, so a child with
            // associations of types 0 and 1 appears in both lists.
            val keyresultsList =
                it.childObjectivesAssociationObjectivesList.filter { targetPojo ->
                    val level1 =
                        targetPojo.fatherObjectivesAssociationList?.filter { level1KrModel ->
                            level1KrModel.businessType == 1 // 找已经关联在这个KR下的目标
                        }
                    return@filter if (level1?.isNotEmpty() == true) {
                        true
                    } else {
                        false
                    }
                }.toMutableList()
            // The adapter is reattached on every emission, and alignedList is set before setList
            // so that rebinding uses the new alignment.
            mViewBinding.rvKrs.adapter = krAdapter
            krAdapter.alignedList = keyresultsList
            krAdapter.setList(it.keyresultsList)
        }
    }

    override fun initializationData() {
        val performanceIndex =
            intent.getParcelableExtra<PerformanceIndex>("performance_index")
        val config =
            intent.getParcelableExtra<PerformanceIndexViews.Config>("performance_config")
        val scoreInfo =
            intent.getStringExtra("performance_score")
        // Comment rows are bound with this config only when the launching side supplied one.
        if (config != null) {
            mViewBinding.rvComments.adapter = commentAdapter.apply {
                addItemBinder(
                    PerformanceProcessScoreUserInfoDto::class.java,
                    PerformanceCommentBinder(config)
                )
            }
        }
        mViewBinding.tvName.text = performanceIndex?.name
        // Details are requested only when the index yields an objective value; otherwise the
        // observer never fires and the objective section stays empty.
        performanceIndex?.getOkrObjValue()?.let { okrVm.getObjDetails(it) }
        // The score comes out as "得分:", then the score itself in 20sp and the highlight color,
        // then "分"; a null result from omitZero shows "0".
        SpanUtils.with(mViewBinding.tvScore)
            .append("得分:")
            .append(StringUtils.omitZero(scoreInfo) ?: "0")
            .setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_f3592e))
            .append("分")
            .create()

        commentAdapter.setList(performanceIndex?.performanceProcessScoreUserInfoDtoList)
    }

    /**
     * 跳转到OKR详情界面
     */
    private fun toOkrDetail() {
        // The latest loaded details are used, so a tap made before they arrive sends null targetId
        // and chargeUserId.
        val value = okrVm.detailsPojo.value
        startActivity(Intent(this, OKRDetailsActivity::class.java).apply {
            putExtra("targetId", value?.id)
            putExtra("chargeUserId", value?.chargeUserId)
        })
    }

}
