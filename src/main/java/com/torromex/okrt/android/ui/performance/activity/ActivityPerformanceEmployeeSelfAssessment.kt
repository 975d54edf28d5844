/*
 * Runs the employee self-assessment screen on top of the index-formulation activity, shaping the
 * index list and buttons by the model's scoreWay. Per-index scores come from a separate score
 * screen reached through scoreLauncher, either from an item click when scoreType is 2 or from the
 * bottom button when scoreWay is neither 1 nor 2. Each returned score is written into both
 * indexViews and mInfoModel, then the preview and bottom button are rebuilt. With scoreWay 1 or 2
 * the bottom button opens an overall score or grade dialog instead. Saves send the model through
 * mVM.performanceScore with status 0, and final submission sends status 1.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.ext.dialogOverallRating
import com.torromex.okrt.android.ext.dialogOverallScore
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

/**
 * 员工自评
 */
class ActivityPerformanceEmployeeSelfAssessment : ActivityPerformanceIndexFormulation() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.mViewBinding.tvTitle.text = "员工自评"
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.apply {
            showDelete = false
            // The placeholder and rater columns only appear for per-index scoring (scoreWay 0),
            // and the placeholder also needs the form to be editable.
            showPlaceholder = editable() && mInfoModel?.scoreWay == 0
            showImport = false
            showRater = mInfoModel?.scoreWay == 0
        }
    }

    override fun onIndexViews() {
        super.onIndexViews()
        // Only scoreType 2 opens the score screen for a result; otherwise the item opens a
        // read-only OKR or index detail, chosen by config.showOkr.
        mViewBinding.indexViews.setOnIndexItemClickListener { config, targetIndex ->
            if (mInfoModel?.scoreType == 2) {
                scoreLauncher.launch(ActivityPerformanceIndexScore.newIntent(this, targetIndex))
            } else {
                if (config.showOkr) {
                    val intent = ActivityPerformanceOkrDetail.newIntent(
                        this,
                        targetIndex,
                        isOKr = true,
                        editable = false
                    )
                    // A missing target activity is logged instead of crashing the screen.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.d(e)
                    }
                } else {
                    val intent = ActivityPerformanceIndexDetail.newIntent(
                        this,
                        targetIndex,
                        mInfoModel?.currentProcessStep,
                        mInfoModel?.examineProcessSetUp?.examineProcessFieldEnterInfoDtoList,
                        editable = false
                    )
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.d(e)
                    }
                }
            }
        }
        // The preview, save and end controls are only set up when editable, but onNext below still
        // runs either way.
        if (editable()) {
            // 预览
            mViewBinding.rlTopScorePreview.root.visible()
            updatePreview()
            // true.not() is false, so the tip shows only when scoreWay is 0 and
            // isNeedEmployeeSelf() returns exactly false; a null model skips it.
            if (mInfoModel?.scoreWay == 0 && mInfoModel?.isNeedEmployeeSelf() == true.not()) {
                mViewBinding.stvTopScoreTip.visible()
            }
            mViewBinding.stvSave.show(mInfoModel?.scoreWay == 0)
            mViewBinding.stvSave.setOnClickListener {
                // apply sets status on the shared model in place and passes that same object, so
                // status 0 stays on mInfoModel after the call.
                mVM.performanceScore(mInfoModel?.apply { status = 0 })
            }
            // 结束考核
            mViewBinding.stvEnd.show(mInfoModel?.scoreWay in 1..2 && mInfoModel?.isScoredEmployeeSelf() == true)
            mViewBinding.stvEnd.setOnClickListener {
                submitWithDialog { mVM.performanceScore(mInfoModel?.apply { status = 1 }) }
            }
        }

        onNext()
    }

    private fun updatePreview() {
        mViewBinding.rlTopScorePreview.apply {
            // gradeDtoType 0 gives the score title; any other value, including a null model, gives
            // the grade title.
            tvPreviewTitle.text = if (mInfoModel?.examineDto?.gradeDtoType == 0) "当前分数预览" else "当前等级预览"
            tvPreview.text = mInfoModel?.getPreviewEmployeeSelf()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val scoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val targetIndex: TargetIndex? =
                    result.data?.getParcelableExtra("performance_target_index")
                val score: String? = result.data?.getStringExtra("performance_score")
                val comment: String? = result.data?.getStringExtra("performance_comment")
                val performanceProcessScoreUserInfoExtendDtoList = result.data
                    ?.getParcelableArrayListExtra<PerformanceProcessScoreUserInfoExtendDto>(
                        "performance_process_score_user_info_extend_dto_list"
                    )
                // Nothing is applied unless the target index extra came back; score and comment
                // may still be null, and grade is always passed as null here.
                targetIndex?.let {
                    mViewBinding.indexViews.addScoreItem(
                        it.adapterIndex, it.itemIndex, score, null, comment, performanceProcessScoreUserInfoExtendDtoList
                    )
                    // The view is addressed by adapterIndex and itemIndex, the model by
                    // adapterIndex and templateIndexId, so both must be updated to stay in step.
                    mInfoModel?.doIndexScore(
                        it.adapterIndex,
                        it.performanceIndex?.templateIndexId,
                        score,
                        null,
                        comment,
                        performanceProcessScoreUserInfoExtendDtoList
                    )
                    updatePreview()
                    // Rebuilds the bottom button so its label and handler reflect the latest
                    // getTotalCount(1) after this score.
                    onNext()
                }
            }
        }

    /**
     * Each call replaces stvSubmit's text and click listener, so it must run again whenever the
     * scoring state changes.
     */
    private fun onNext() {
        mViewBinding.stvSubmit.apply {
            if (mInfoModel?.scoreWay == 1) {
                text = "整体评分"
                setOnClickListener {
                    // Read at click time, so the dialog is prefilled with the latest overall score
                    // and comment.
                    val templateOrDimensionScoreUserInfoDto = mInfoModel?.getTemplateOrDimensionScoreUserInfoDto()
                    dialogOverallScore(
                        scorePower = mInfoModel?.examineProcessSetUp?.offScore == 1,
                        commentPower = mInfoModel?.examineProcessSetUp?.offComment == 1,
                        preScore = templateOrDimensionScoreUserInfoDto?.score,
                        preComment = templateOrDimensionScoreUserInfoDto?.comment,
                        scoreStart = mInfoModel?.examineDto?.scoreLimitStart,
                        scoreEnd = mInfoModel?.examineDto?.scoreLimitEnd,
                        onComplete = { score, comment ->
                            mInfoModel?.doTemplateScore(score, null, comment)
                            updatePreview()
                            mVM.performanceScore(mInfoModel?.apply {
                                status = 0
                            })
                            mViewBinding.stvEnd.visible()
                        })
                }
            } else if (mInfoModel?.scoreWay == 2) {
                text = "整体评等级"
                // Unlike the scoreWay 1 branch, this is read when onNext runs, so preGrade
                // reflects the model as of the last onNext call.
                val templateOrDimensionScoreUserInfoDto = mInfoModel?.getTemplateOrDimensionScoreUserInfoDto()
                setOnClickListener {
                    dialogOverallRating(
                        scorePower = mInfoModel?.examineProcessSetUp?.offScore == 1,
                        commentPower = mInfoModel?.examineProcessSetUp?.offComment == 1,
                        preGrade = templateOrDimensionScoreUserInfoDto?.gradeScoreName,
                        preComment = templateOrDimensionScoreUserInfoDto?.comment,
                        gradeScoreDtoList = mInfoModel?.examineDto?.gradeScoreDtoList,
                        onComplete = { grade, comment ->
                            mInfoModel?.doTemplateScore(null, grade, comment)
                            updatePreview()
                            mVM.performanceScore(mInfoModel?.apply {
                                status = 0
                            })
                            mViewBinding.stvEnd.visible()
                        })
                }
            } else {
                // For per-index scoring, a positive count turns the button into a "next" launcher
                // such as "自评下一个(3)", and zero turns it into the final submit.
                val totalCount = mViewBinding.indexViews.getTotalCount(1)
                if (totalCount > 0) {
                    text = "自评下一个($totalCount)"
                    setOnClickListener {
                        val indexItem = mViewBinding.indexViews.getNextIndex(1)
                        // A null next index makes the click do nothing.
                        indexItem?.let { scoreLauncher.launch(ActivityPerformanceIndexScore.newIntent(this@ActivityPerformanceEmployeeSelfAssessment, it)) }
                    }
                } else {
                    text = "提交"
                    setOnClickListener {
                        submitWithDialog { mVM.performanceScore(mInfoModel?.apply { status = 1 }) }
                    }
                }
            }
        }
    }

    /**
     * The save callback is not invoked; the model is instead sent with status 0 and the extra true
     * flag.
     */
    override fun onBackSave(save: () -> Unit) {
        mVM.performanceScore(mInfoModel?.apply { status = 0 }, true)
    }
}
