/*
 * Shows the score detail for one performance index: its name, a highlighted score, an expandable
 * index detail view and an expandable list of rater comments. Callers start it through the
 * companion `open` function, which packs the index, the score string and a display config into
 * intent extras. The BaseActivity hooks then build the views: `initView` inflates the binding,
 * `onActionListener` wires the back and toggle buttons, and `initializationData` reads the extras
 * back to fill the header, the detail view and the comment list.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexScoreDetailBinding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceCommentBinder
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 * 更多的评分详情
 */
class ActivityPerformanceIndexScoreDetail : BaseActivity() {
    /**
     * Set in initView. onActionListener and initializationData both read it, so they throw
     * UninitializedPropertyAccessException if they run before initView.
     */
    private lateinit var mViewBinding: ActivityPerformanceIndexScoreDetailBinding
    /**
     * Created empty with the activity. It gets its row binder and its list only later, in
     * initializationData.
     */
    private val commentAdapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceIndexScoreDetailBinding.inflate(layoutInflater)

        setContentView(mViewBinding.root)
        // The 12 dp spacing is converted to pixels so the gap between comment rows scales with
        // screen density.
        mViewBinding.rvComments.addItemDecoration(
            DefaultItemDecoration(
                0,
                0,
                ConvertUtils.dp2px(12f)
            )
        )
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener { finish() }

        // Both toggles decide from the view's current visibility, then swap the label between "展开"
        // and "收起" and the arrow between down and up, so the label always reflects the state after
        // each click.
        mViewBinding.tvExpandableIndex.setOnClickListener {
            if (mViewBinding.vIndexDetail.isVisible) {
                mViewBinding.vIndexDetail.gone()
                mViewBinding.tvExpandableIndex.text = "展开"
                mViewBinding.tvExpandableIndex.setDrawable(rightRes = R.drawable.arrow_down)
            } else {
                mViewBinding.vIndexDetail.visible()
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
    }

    override fun initializationData() {
        val index = intent.getParcelableExtra<PerformanceIndex>("performance_index")
        val config = intent.getParcelableExtra<PerformanceIndexViews.Config>("performance_config")
        val score = intent.getStringExtra("performance_score")

        // With no config, no binder is registered for PerformanceProcessScoreUserInfoDto and the
        // RecyclerView gets no adapter. The comment list then shows nothing, even though setList
        // below still runs.
        if (config != null) {
            mViewBinding.rvComments.run {
                commentAdapter.addItemBinder(
                    PerformanceProcessScoreUserInfoDto::class.java,
                    PerformanceCommentBinder(config),
                    null
                )
                adapter = commentAdapter
            }
        }
        mViewBinding.tvName.text = index?.name

        // A null result from omitZero falls back to "0". setFontSize (20 sp) and
        // setForegroundColor style only the most recently appended span, so just the number is
        // enlarged and coloured; the "得分:" prefix and the "分" suffix keep the default style.
        SpanUtils.with(mViewBinding.tvScore)
            .append("得分:")
            .append(StringUtils.omitZero(score) ?: "0")
            .setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_f3592e))
            .append("分")
            .create()

        // The index may be null here, and it is passed on unchanged to both the detail view and
        // the adapter list.
        mViewBinding.vIndexDetail.setData(index)
        commentAdapter.setList(index?.performanceProcessScoreUserInfoDtoList)
    }

    companion object {

        fun open(
            context: Context,
            index: PerformanceIndex?,
            score: String?,
            config: PerformanceIndexViews.Config
        ) {
            val bundle = Intent(
                context, ActivityPerformanceIndexScoreDetail::class.java
            ).apply {
                // A non-Activity context has no task to launch into, so starting an activity from
                // one requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("performance_index", index)
                putExtra("performance_score", score)
                putExtra("performance_config", config)
            }
            // If the activity cannot be resolved, the ActivityNotFoundException is logged at debug
            // level instead of crashing the caller.
            try {
                context.startActivity(bundle)
            } catch (e: ActivityNotFoundException) {
                LogUtils.d(e)
            }
        }
    }
}
