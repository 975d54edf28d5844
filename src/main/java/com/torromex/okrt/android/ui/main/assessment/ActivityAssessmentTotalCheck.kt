/*
 * Shows the total score and evaluation of one assessment dimension, and lets the assessed user add
 * or change that score through a dialog. The dimension bean and scoring rule come in as intent
 * extras. A fallback indicator is added when the list is empty, so every later read of the first
 * indicator finds an element. The dialog callback stores the chosen ScoreBean on that first
 * indicator, and updateScore then copies its score into scoredimensiondto. Leaving the screen
 * returns the possibly edited bean to the caller.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAssessmentTotalCheckBinding
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.DimensionIndicator
import com.torromex.okrt.android.pojo.JudgesUser
import com.torromex.okrt.android.pojo.ScoreDimensionDto
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.BitmapManager
import java.io.Serializable

class ActivityAssessmentTotalCheck : BaseActivity() {

    private lateinit var binding: ActivityAssessmentTotalCheckBinding
    /**
     * Scoring rule read from the "scoreRule" extra; it is handed to the dialog and supplies
     * maxScore.
     */
    var scoreRulesDto: ScoreRulesDto? = null
    var assessmentData: AssessmentDimensionDataBean? = null
    /**
     * Taken from scoreRulesDto.scoreMax, falling back to 0 when no rule was passed.
     */
    var maxScore = 0

    /**
     * Total shown in tvScoreContent; first taken from scoredimensiondto, later recomputed by
     * updateScore from the first indicator's scoreBean.
     */
    var score: Double = 0.toDouble()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssessmentTotalCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        assessmentData = intent.getSerializableExtra("data") as AssessmentDimensionDataBean
        binding.tvFinish.setOnClickListener {
            onBackPressed()
        }
        if (assessmentData != null) {
            binding.tvTitle.text = assessmentData!!.title
            binding.tvWeightContent.text = assessmentData!!.weight.toString() + " %"
            score = AssessmentUtils.scoreChangeFloat(assessmentData!!.scoredimensiondto?.score).toDouble()
            binding.tTitle.text = assessmentData!!.user?.name + "的考核"
            //没有指标时补一个默认指标
            if (assessmentData!!.dimensionIndicatorList.isNullOrEmpty()) {
                // The get(0) lookups further down and in updateScore rely on this list having at
                // least one element.
                assessmentData!!.dimensionIndicatorList = mutableListOf(
                    DimensionIndicator(
                        assessmentData!!.id ?: "",
                        null,
                        assessmentData?.id,
                        null,
                        100,
                        null
                    )
                )
            }

            // An existing dimension score shows the evaluation block and hides the add-evaluation
            // prompt.
            if (assessmentData!!.scoredimensiondto != null) {
                binding.con3.visibility = View.VISIBLE
                binding.tvAddEvaluation.visibility = View.GONE
                BitmapManager.loadImage(
                    this@ActivityAssessmentTotalCheck,
                    assessmentData?.user?.avatar,
                    binding.ivCommonHeadImg
                )
                // A null score is shown as "0分".
                binding.tvScoreContentChild.text = "${assessmentData!!.scoredimensiondto?.score ?: 0}分"
                binding.tvOkrCommonName.text = assessmentData?.user?.name
                binding.tvOkrCommone.text = assessmentData?.dimensionIndicatorList?.get(0)?.scoreBean?.comment

            } else {
                binding.con3.visibility = View.GONE
            }
        }
        val currentType = intent.getIntExtra("currentType", 0)
        val inType = intent.getIntExtra("inType", 0)
        val saveId = intent.getStringExtra("saveId")


        binding.backFinish.setOnClickListener {
            onBackPressed()
        }
        AssessmentUtils.getAssessmentData(saveId ?: "")
        scoreRulesDto = intent.getSerializableExtra("scoreRule") as ScoreRulesDto?
        if (currentType != inType) {
            binding.tvFinish.visibility = View.GONE
        } else {
            binding.tvFinish.visibility = View.VISIBLE
        }

        maxScore = scoreRulesDto?.scoreMax ?: 0

        binding.tvScoreContent.text = "$score 分"

        // Opens the dialog only when the two types match and the logged-in user's id equals the
        // assessed user's id; otherwise the click does nothing.
        binding.con4.setOnClickListener {
            if (currentType != inType) {
                return@setOnClickListener
            }
            //显示评分的弹框
            if (MyApplication.getInstance().userPojo.userInfo?.id != assessmentData?.user?.id) {
                return@setOnClickListener
            }
            // The callback receives the ScoreBean chosen in the dialog, redraws the evaluation
            // block with the current user's details and refreshes the total.
            val dialog = DialogAddevaluation {
                binding.con3.visibility = View.VISIBLE
                binding.tvAddEvaluation.visibility = View.GONE
                val indicator = assessmentData?.dimensionIndicatorList?.get(0)
                assessmentData?.comment = it.comment
                val userInfo = MyApplication.getInstance().userPojo.userInfo
                indicator?.user = JudgesUser(
                    userInfo?.id, userInfo?.avatar, userInfo?.name
                )
                // Storing the bean on the first indicator lets updateScore read it and lets the
                // dialog show it again when reopened.
                indicator?.scoreBean = it
                BitmapManager.loadImage(
                    this@ActivityAssessmentTotalCheck,
                    userInfo?.avatar,
                    binding.ivCommonHeadImg
                )
                binding.tvScoreContentChild.text = "${it.score ?: 0}分"
                binding.tvOkrCommonName.text = userInfo?.name
                binding.tvOkrCommone.text = it.comment
                updateScore()

            }
            // Rule and existing bean are set before show so the dialog opens with them.
            dialog.scoreRule = scoreRulesDto
            dialog.scoreBean =
                assessmentData?.dimensionIndicatorList?.get(0)?.scoreBean
            dialog.show(supportFragmentManager)
        }


    }


    /**
     * Reads the first indicator's score (0.0 when missing), shows it through scoreChangeFloat, and
     * creates scoredimensiondto if needed so the score travels back with the returned bean.
     */
    private fun updateScore() {
        score = assessmentData?.dimensionIndicatorList?.get(0)?.scoreBean?.score ?: 0.0
        binding.tvScoreContent.text = "${AssessmentUtils.scoreChangeFloat(score)} 分"
        if (assessmentData?.scoredimensiondto == null) {
            assessmentData?.scoredimensiondto = ScoreDimensionDto()
        }
        assessmentData?.scoredimensiondto?.score = score
    }


    /**
     * Both finish buttons route here too; the bean goes back under "info" with result code 17
     * whether or not it was edited.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("info", assessmentData as Serializable?)
        setResult(17, intent)
        finish()
    }
}
