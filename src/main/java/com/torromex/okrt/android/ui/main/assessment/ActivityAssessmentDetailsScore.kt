/*
 * Shows the indicators of one assessment dimension, lets the user add an evaluation to any of
 * them, and returns the updated dimension to the caller. onCreate reads the dimension, score rule,
 * user types and saveId from the intent, fills lists and binds the adapter. Each dialog result
 * updates the tapped row and copies its score into the locally saved CommonScoreData.
 * recalculateScore then rebuilds the total and writes it into assessmentData. Both finish buttons
 * go through onBackPressed, which hands assessmentData back as the "info" result.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityMonthAssessmentDetailsBinding
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.CommonScoreData
import com.torromex.okrt.android.pojo.DimensionIndicator
import com.torromex.okrt.android.pojo.JudgesUser
import com.torromex.okrt.android.pojo.ScoreDimensionDto
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.ui.base.BaseActivity

class ActivityAssessmentDetailsScore : BaseActivity() {
    private lateinit var binding: ActivityMonthAssessmentDetailsBinding
    /**
     * Adapter rows, changed in place by the dialog callback so that notifyItemChanged(position)
     * redraws the edited row.
     */
    val lists = mutableListOf<DimensionIndicator>()
    var assessmentData: AssessmentDimensionDataBean? = null

    //评分规则
    var scoreRulesDto: ScoreRulesDto? = null
    /**
     * Total shown in tvScoreContent; starts from the stored dimension score and is rebuilt from
     * scratch by recalculateScore.
     */
    var score: Double = 0.0
    /**
     * Taken from the score rule's scoreMax, or 0 when no rule was passed.
     */
    var maxScore: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonthAssessmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The hard cast makes a "data" extra of this type a precondition of opening the screen.
        val data = intent.getSerializableExtra("data") as AssessmentDimensionDataBean
        val dimensionIndicatorLists = data.dimensionIndicatorList
        if (!dimensionIndicatorLists.isNullOrEmpty()) {
            lists.addAll(dimensionIndicatorLists)
        }
        assessmentData = data

        binding.apply {

            //保存按钮
            tvFinish.setOnClickListener {
                onBackPressed()
            }

            assessmentData?.run {
                tvTitle.text = this.title
                tvWeightContent.text= "${this.weight} %"
                score= AssessmentUtils.scoreChangeFloat(this.scoredimensiondto?.score).toDouble()
            }
            //当前用户的类型
            val currentType: Int = intent.getIntExtra("currentType", 0)
            //传入的类型
            val intype: Int = intent.getIntExtra("inType", 0)
            val saveId: String? = intent.getStringExtra("saveId")
            binding.backFinish.setOnClickListener {
                onBackPressed()
            }
            // An empty key is used when no saveId was passed; if this returns null, edits still
            // update the screen but nothing is saved.
            val commonScoreData: CommonScoreData? = AssessmentUtils.getAssessmentData(saveId ?: "")
            scoreRulesDto = intent.getSerializableExtra("scoreRule") as ScoreRulesDto?
            binding.tTitle.text = "${assessmentData?.user?.name}的考核"
            maxScore = scoreRulesDto?.scoreMax ?: 0
            binding.tvScoreContent.text = "$score 分"
            binding.recyclerAssessmentContent.layoutManager = LinearLayoutManager(this@ActivityAssessmentDetailsScore)
            val adapterAssessmentDetails =
                AdapterAssessmentDetails(this@ActivityAssessmentDetailsScore, lists, currentType, intype, assessmentData)
            binding.recyclerAssessmentContent.adapter = adapterAssessmentDetails

            // The finish button shows only when the current user's type equals the type the screen
            // was opened with.
            if (currentType != intype) {
                binding.tvFinish.visibility = View.GONE
            }else{
                binding.tvFinish.visibility = View.VISIBLE
            }
            adapterAssessmentDetails.setAddevaluation { position ->

                val addevaluation = DialogAddevaluation {
                    lists[position].scoreBean = it
                    val user = MyApplication.getInstance().userPojo.userInfo
                    lists[position].user =
                        JudgesUser(user?.id, user?.avatar, user?.name)
                    // Finds the dimension whose id matches the row and replaces each indicator
                    // whose templateIndicatorId equals the row's id; i follows the iterator so
                    // that set can address the same position.
                    commonScoreData?.scoreDimensionDtoList?.forEach {
                        if (it?.id == lists[position].id) {
                            val iterator = it?.scoreIndicatorList?.iterator()
                            var i = 0
                            while (iterator?.hasNext() == true) {
                                if (iterator.next()?.templateIndicatorId == lists[position].id) {
                                    it?.scoreIndicatorList?.set(i, lists[position].scoreBean!!)
                                }
                                i++
                            }
                        }
                    }
                    if (commonScoreData != null) {
                        AssessmentUtils.saveAssessmentData(commonScoreData)
                    }
                    // The total is recalculated before the row is redrawn, so the header and the
                    // row show the new score together.
                    recalculateScore()
                    adapterAssessmentDetails.notifyItemChanged(position)
                }
                addevaluation.scoreRule = scoreRulesDto
                // The dialog opens with the row's existing score, if any; canCommen falls back to
                // 0 when isComment is null.
                val scoreBean = lists[position].scoreBean
                addevaluation.scoreBean = scoreBean
                addevaluation.canCommen = assessmentData?.isComment ?: 0
                addevaluation.show(supportFragmentManager)
            }
        }
    }

    //计算分数
    private fun recalculateScore() {
        // Each scored row adds scoreCalculation(score, weight / 100.0), so a row weighted 30
        // passes 0.3.
        score = 0.0
        for (data in lists) {
            // Unscored rows are skipped, so later scored rows still count.
            if (data.scoreBean == null) {
                continue
            }
            score += AssessmentUtils.scoreCalculation(data.scoreBean?.score, data.weight!! / 100.0)
        }
        binding.tvScoreContent.text = AssessmentUtils.scoreChangeFloat(score) + " 分"
        // The dto is created when missing so the new total always reaches the caller through
        // assessmentData.
        if (assessmentData?.scoredimensiondto == null) {
            assessmentData?.scoredimensiondto = ScoreDimensionDto()
        }
        assessmentData?.scoredimensiondto?.score = score
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("info", assessmentData)

        // assessmentData is returned even when nothing was edited.
        setResult(17, intent)
        finish()
    }
}
