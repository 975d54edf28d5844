/*
 * Builds a white rounded card that stacks an inflated title bar above a RecyclerView of score
 * rows, with the title's arrow toggling the list. The init block inflates the title, then adds the
 * list, then wires the toggle, and this order matters because the toggle reads and changes the
 * list. setData later gives the list a fresh adapter that renders ScoreUserDto and String entries
 * from one mixed list.
 */
package com.torromex.okrt.android.ui.performance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceOperateTitleLayoutBinding
import com.torromex.okrt.android.ext.getDp2px
import com.torromex.okrt.android.pojo.ScoreUserDto
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceTotalScoreBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceTotalScoreDimensionBinder
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.visible

class PerformanceOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var mOperateTitleVb: PerformanceOperateTitleLayoutBinding
    var mRv: RecyclerView

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_white_corner_16)
        mOperateTitleVb =
            PerformanceOperateTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The list fills the width and wraps its height, and its 16dp top padding is converted to
        // pixels by getDp2px.
        mRv = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, getDp2px(16), 0, 0)
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
        addView(mRv)
        onExpand()
    }

    private fun onExpand() {
        mOperateTitleVb.run {
            ivExpandable.setOnClickListener {
                // Each branch changes the arrow angle, the list visibility and the dimension bar
                // background together, so the three stay in step.
                if (mRv.isVisible) {
                    // 折叠
                    ivExpandable.animate().rotation(180f).duration = 100
                    mRv.gone()
                    llDimension.setBackgroundResource(R.drawable.shape_bg_f6f8ff_16)
                } else {
                    ivExpandable.animate().rotation(0f).duration = 100
                    mRv.visible()
                    llDimension.setBackgroundResource(R.drawable.shape_bg_f6f8ff_top_16)
                }
            }
            // A newly created RecyclerView is visible, so this programmatic click takes the
            // collapse branch, and the card starts collapsed with the arrow at 180 degrees.
            ivExpandable.performClick()
        }
    }

    // 设置数据
    fun setData(config: PerformanceIndexViews.Config, scoreList: List<Any>) {
        // A new adapter is built on every call, so calling setData again replaces the previous
        // rows instead of adding to them.
        val performanceIndexAdapter = PerformanceIndexAdapter(config).apply {
            // 写入binder
            addItemBinder(ScoreUserDto::class.java, PerformanceTotalScoreBinder())
            // Entries are matched to binders by class, so ScoreUserDto and String items in
            // scoreList each get their own binder.
            addItemBinder(String::class.java, PerformanceTotalScoreDimensionBinder())
        }
        mRv.adapter = performanceIndexAdapter
        performanceIndexAdapter.setList(scoreList)

    }
}
