/*
 * RecyclerView adapter for one dimension's indicators. Each bind sets the fixed labels and fills
 * in name, standard and weight. It then switches between the unscored and scored layouts,
 * depending on whether scoreBean is present. The scoring button is shown only when currentType
 * equals inType, and its tap is handed to the listener set through setAddevaluation.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.databinding.AdapterMonthAssessmentDetailsBinding
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.DimensionIndicator
import com.torromex.okrt.android.util.extension.load

/**
 * The indicators of one assessment dimension: name, standard, weight, and the score and comment
 * given with the judge who gave them. Scoring ("评分") is offered only when the current user is of
 * the type the scores are taken from (currentType equals inType).
 */
class AdapterAssessmentDetails(
    val context: Context,
    val lists: MutableList<DimensionIndicator>,
    private val currentType: Int,
    private val inType: Int,
    private val assessmentData: AssessmentDimensionDataBean?
) : RecyclerView.Adapter<AdapterAssessmentDetails.ViewHolder>() {

    /**
     * While this is null, taps on the scoring button do nothing.
     */
    private var addevaluation: ((position: Int) -> Unit)? = null

    /** Hears a tap on an indicator's scoring button, with its position. */
    fun setAddevaluation(callback: ((position: Int) -> Unit)?) {
        addevaluation = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterMonthAssessmentDetailsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = lists.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lists[position]
        val scoreBean = item.scoreBean
        holder.binding.apply {
            tvIndicatorNameTitle.text = "指标名称"
            tvIndiacatorNameContent.text = item.title ?: ""
            tvEvaluationStandardTitle.text = "考核标准"
            tvEvaluationStandardContent.text = item.standard ?: ""
            tvWeightTitle.text = "权重"
            // A null weight is shown as "0 %".
            tvWeightContent.text = "${item.weight ?: 0} %"
            tvScoreTitle.text = "评分"
            // With no score, the status shows 未评分 and the score shows "-". Both the score detail
            // row and the comment row are hidden.
            if (scoreBean == null) {
                tvStatus.text = "未评分"
                tvScoreContent.text = "-"
                con3.visibility = View.GONE
                con4.visibility = View.GONE
            } else {
                tvStatus.text = "已评分"
                tvScoreContent.text = AssessmentUtils.scoreChangeFloat(scoreBean.score) + " 分"
                con3.visibility = View.VISIBLE
                // With a score but an empty or null comment, only the comment row is hidden; the
                // judge row stays.
                con4.visibility = if (scoreBean.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvOkrCommone.text = scoreBean.comment ?: ""
                // The judge's name and avatar are taken from the indicator's user, not from
                // scoreBean.
                tvOkrCommonName.text = item.user?.name ?: ""
                ivCommonHeadImg.load(item.user?.avatar)
            }
            val canScore = currentType == inType
            tvAddEvaluation.visibility = if (canScore) View.VISIBLE else View.GONE
            // The button reads 评分 before a score exists and 修改评分 after one exists.
            tvAddEvaluation.text = if (scoreBean == null) "评分" else "修改评分"
            tvAddEvaluation.setOnClickListener {
                // The position is read at tap time, so it follows any moves after binding. It is
                // RecyclerView.NO_POSITION (-1) if the row has since been removed.
                addevaluation?.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    class ViewHolder(val binding: AdapterMonthAssessmentDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}
