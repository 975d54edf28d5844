/*
 * Shows an assessment in its completed state on top of ActivityPerformanceIndexFormulation.
 * initView recolors the title bar and swaps the process and default panels for the completed
 * panel, configIndexViews turns delete and import off, and onIndexViews, after the base call,
 * fills the completed header from mInfoModel and the cached cycle list.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.graphics.Color
import android.os.Bundle
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.loadWithBorder
import com.torromex.okrt.android.util.extension.visible

/**
 * 已完成
 *
 */
class ActivityPerformanceCompleted : ActivityPerformanceIndexFormulation() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.setBackgroundResource(R.color.color_597efe)
        mViewBinding.titleView.setThemeColor(Color.WHITE)
        mViewBinding.titleView.mViewBinding.tvTitle.text = ""
        mViewBinding.llProcessInfo.gone()
        mViewBinding.llDefaultInfo.gone()
        mViewBinding.layoutCompleted.root.visible()
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        // The rater shows only when scoreWay is 0; a null mInfoModel makes the comparison false,
        // so the rater stays hidden.
        config.showRater = mInfoModel?.scoreWay == 0
        config.showImport = false
    }

    override fun onIndexViews() {
        super.onIndexViews()
        mViewBinding.stvTopScoreTip.gone()
        mViewBinding.layoutCompleted.let { layoutCompleted ->
            val performanceCycle = CacheUtil.getPerformanceCycle()
            val cycleYear = mInfoModel?.examineDto?.cycleYear
            // The cycle name comes from the cached cycle whose cycleType matches; no cache or no
            // match gives empty text.
            val cycleText = performanceCycle?.find {
                it.cycleType == mInfoModel?.examineDto?.cycleType
            }?.name.orEmpty()
            // Year, cycle name and assessment name are joined with no separators.
            val assessmentTitle = StringBuilder()
                .append(cycleYear).append(cycleText)
                .append(mInfoModel?.examineDto?.name).toString()
            layoutCompleted.tvAssessmentTitle.text = assessmentTitle
            // Name, position, department and avatar are set only when userDto is present.
            mInfoModel?.userDto?.let {
                with(layoutCompleted) {
                    tvName.text = it.name
                    tvPosition.text = it.jobTitle
                    tvDepartment.text = it.departName
                    ifvHead.loadWithBorder(it.avatar, 3f)
                }
            }
        }
    }

    override fun setUserScoreGrade() {
        // The score view inside the completed panel is what setPerformanceUserScore fills.
        mViewBinding.layoutCompleted.includeUserScore.run {
            setPerformanceUserScore(this)
        }
    }

}
