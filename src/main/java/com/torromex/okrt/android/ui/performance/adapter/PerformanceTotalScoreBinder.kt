/*
 * Binds one judge's score row for PerformanceIndexAdapter. The row shows the avatar, name,
 * position, score, a scoring-way label, a tag that tells self-assessment from member assessment,
 * and the comment. Whether the score and the comment appear depends on the adapter's mConfig flags
 * and on whether the row is a self-assessment or belongs to the logged-in user. The binder reads
 * its config by casting the adapter, so it works only when registered in that adapter.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.LayoutPerformanceIndexAssessmentBinding
import com.torromex.okrt.android.ext.setLevel
import com.torromex.okrt.android.ext.setScore
import com.torromex.okrt.android.pojo.ScoreUserDto
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class PerformanceTotalScoreBinder :
    QuickViewBindingItemBinder<ScoreUserDto, LayoutPerformanceIndexAssessmentBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutPerformanceIndexAssessmentBinding {
        return LayoutPerformanceIndexAssessmentBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<LayoutPerformanceIndexAssessmentBinding>,
        data: ScoreUserDto
    ) {
        // The cast throws if this binder is registered in an adapter of another type.
        val config = (adapter as PerformanceIndexAdapter).mConfig
        holder.viewBinding.apply {
            ifvHead.load(data.judgesUser?.avatar)
            tvName.text = data.judgesUser?.name
            val departNameAndJobTitle = data.judgesUser?.departNameAndJobTitle
            // The position line is hidden when the text is null or empty.
            tvPosition.show(!departNameAndJobTitle.isNullOrEmpty())
            tvPosition.text = departNameAndJobTitle
            tvScore.run {
                // A scoreStatus of 4 shows a fixed label in smaller grey text.
                when (data.scoreStatus) {
                    4 -> {
                        visible()
                        text = "已跳过"
                        setTextSize(2, 14f)
                        setTextColor(ContextCompat.getColor(tvScore.context, R.color.color_888693))
                    }

                    else -> {
                        // Size and colour are set again here because a recycled view may still
                        // carry the smaller grey style.
                        setTextSize(2, 18f)
                        setTextColor(ContextCompat.getColor(tvScore.context, R.color.color_3f425a))
                        // The score is hidden only when all three hold: showIndexScore is off,
                        // userType is not 0 and the judge is not the logged-in user. For example,
                        // with the flag off, userType 1 and another judge's id, the fixed hidden
                        // text is shown; when no user is loaded, judgesId is compared with null.
                        if (!config.showIndexScore && data.userType != 0
                            && data.judgesId != MyApplication.getInstance().userPojo?.userInfo?.id
                        ) {
                            text = "不可见"
                        } else {
                            // An examineScoreWay of 2 shows the grade name through setLevel; every
                            // other value shows the numeric score through setScore.
                            if (data.examineScoreWay == 2) {
                                setLevel(data.gradeScoreName)
                            } else {
                                setScore(data.score)
                            }
                        }
                    }
                }
            }
            // The label is chosen from examineScoreWay and examineTemplateType, and also from
            // evaluationScoreWay when examineScoreWay is 0. For example, 0, 1 and 0 give the
            // per-dimension indicator label. Any other combination gives empty text, but the view
            // stays visible.
            tvScoreWay.visible()
            tvScoreWay.text =
                if (data.examineScoreWay == 1 && data.examineTemplateType == 0) {
                    "按整体评分"
                } else if (data.examineScoreWay == 1 && data.examineTemplateType == 1) {
                    "按维度整体评分"
                } else if (data.examineScoreWay == 2 && data.examineTemplateType == 0) {
                    "按整体评等级"
                } else if (data.examineScoreWay == 2 && data.examineTemplateType == 1) {
                    "按维度整体评等级"
                } else if (data.examineScoreWay == 0
                    && data.examineTemplateType == 0 && data.evaluationScoreWay == 0
                ) {
                    "按指标评分"
                } else if (data.examineScoreWay == 0
                    && data.examineTemplateType == 0 && data.evaluationScoreWay == 1
                ) {
                    "按整体评分"
                } else if (data.examineScoreWay == 0
                    && data.examineTemplateType == 1 && data.evaluationScoreWay == 0
                ) {
                    "按维度指标评分"
                } else if (data.examineScoreWay == 0
                    && data.examineTemplateType == 1 && data.evaluationScoreWay == 1
                ) {
                    "按维度整体评分"
                } else {
                    ""
                }
            stvTag.run {
                // userType 0 gets the self-assessment text and colours; any other value gets the
                // member pair.
                if (data.userType == 0) {
                    text = "员工自评"
                    setTextColor(ContextCompat.getColor(context, R.color.color_4b73fe))
                    setSolid(ContextCompat.getColor(context, R.color.color_f6f8ff))
                } else {
                    text = "成员评定"
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e5bf9))
                    setSolid(ContextCompat.getColor(context, R.color.color_f9f7ff))
                }
            }
            // Same visibility rule as the score, applied to comments. Returning here skips
            // everything below, so the typeface is set in this branch too.
            if (!config.showIndexComment && data.userType != 0 &&
                data.judgesId != MyApplication.getInstance().userPojo?.userInfo?.id
            ) {
                tvComment.visible()
                tvComment.text = "评语：不可见"
                tvComment.typeface = Typeface.DEFAULT
                return
            }
            // A non-empty comment is shown with a prefix and is bold only for self-assessment
            // rows.
            if (!data.comment.isNullOrEmpty()) {
                tvComment.visible()
                tvComment.text = "评语：${data.comment}"
                if (data.userType == 0) {
                    tvComment.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvComment.typeface = Typeface.DEFAULT
                }
            } else {
                // The text is cleared as well as hidden, so a recycled view shows nothing from an
                // earlier row.
                tvComment.text = ""
                tvComment.gone()
            }

        }
    }
}
