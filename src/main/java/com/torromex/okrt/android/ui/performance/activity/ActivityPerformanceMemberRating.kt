/*
 * Shows a performance review's indexes for member rating, reusing the index-formulation screen
 * with delete and import hidden and raters shown. onIndexViews wires item clicks and, when
 * editable(), a score preview with save and end buttons, then calls onNext, which rebinds the
 * single bottom button to match the review state: pick reviewers, overall score, overall grade,
 * score the next index, or submit. Each scoring path writes into mInfoModel, refreshes the preview
 * through updatePreview and saves through mVM.performanceScore. Results from the index score
 * screen come back through scoreLauncher, which calls onNext again so the button label follows the
 * remaining count.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.ext.dialogOverallRating
import com.torromex.okrt.android.ext.dialogOverallScore
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class ActivityPerformanceMemberRating :
    ActivityPerformanceIndexFormulation() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Set after super.initView, so any title the parent sets is overwritten; onNext may
        // replace it again when reviewers still have to be selected.
        mViewBinding.titleView.mViewBinding.tvTitle.text = "成员评定"
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        // Placeholders appear only when the page is editable and the model uses scoreType 2, the
        // mode in which tapping an index opens the score screen.
        config.showPlaceholder = editable() && mInfoModel?.scoreType == 2
        config.showImport = false
        config.showRater = true
    }

    override fun onIndexViews() {
        super.onIndexViews()

        // Tapping a dimension whose own score info has scoreType 1 replays a click on the bottom
        // button, running whatever listener onNext last attached to it; other dimensions do
        // nothing.
        mViewBinding.indexViews.mOnDimensionClickListener = { config, _, dimension ->
            if (dimension.performanceProcessScoreUserInfoDto?.scoreType == 1) {
                mViewBinding.stvSubmit.performClick()
            }
        }
        // With scoreType 2 an index opens the score screen and waits for a result; otherwise it
        // opens a detail screen with no result expected, the OKR one when config.showOkr is set.
        mViewBinding.indexViews.setOnIndexItemClickListener { config, index ->
            if (mInfoModel?.scoreType == 2) {
                scoreLauncher.launch(ActivityPerformanceIndexScore.newIntent(this, index))
            } else {
                if (config.showOkr) {
                    val context: Context = this
                    val intent = ActivityPerformanceOkrDetail.newIntent(
                        this,
                        index,
                        true,
                        false
                    )
                    // A missing target activity is only logged, so this screen stays open and
                    // unchanged.
                    try {
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.d(e)
                    }
                } else {
                    val context: Context = this
                    // The process step and field-entry list are passed as null when mInfoModel or
                    // its process setup is null.
                    val intent = ActivityPerformanceIndexDetail.newIntent(
                        this,
                        index,
                        mInfoModel?.currentProcessStep,
                        mInfoModel?.examineProcessSetUp?.examineProcessFieldEnterInfoDtoList,
                        false
                    )
                    try {
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.d(e)
                    }
                }
            }
        }

        // Everything in this block appears only when editable(); otherwise the page shows the
        // indexes and the bottom button that onNext binds.
        val isScore = editable()
        if (isScore) {
            mViewBinding.rlTopScorePreview.root.visible()
            updatePreview()
            // The tip shows only for scoreType 2 when isNeedMemberRating() is not true; a null
            // model keeps it hidden because scoreType is then null.
            if (mInfoModel?.scoreType == 2 && mInfoModel?.isNeedMemberRating() != true) {
                mViewBinding.stvTopScoreTip.visible()
            }
            mViewBinding.stvSave.show(mInfoModel?.scoreType == 2)
            // Save stores the model with status 0 and stays on the page; the button is visible
            // only for scoreType 2.
            mViewBinding.stvSave.setOnClickListener {
                mVM.performanceScore(
                    mInfoModel?.apply { status = 0 })
            }
            // The end button needs scoreType 0 or 1 and isScoredMemberRating() true; a null
            // scoreType is not in 0..1, so a null model hides it. The overall score and grade
            // dialogs also make it visible after a result.
            mViewBinding
                .stvEnd
                .show(
                    mInfoModel?.scoreType in 0..1
                            &&
                            mInfoModel?.isScoredMemberRating() == true
                )
            mViewBinding.stvEnd.setOnClickListener {
                // Ending goes through submitWithDialog and saves with status 1, the same status
                // the submit branch of onNext uses.
                submitWithDialog {
                    mVM.performanceScore(
                        mInfoModel?.apply { status = 1 }
                    )
                }
            }
        }
        onNext()
    }

    fun updatePreview() {
        mViewBinding.rlTopScorePreview.apply {
            // gradeDtoType 0 pairs with the numeric overall score dialog in onNext, so the title
            // reads as a score preview; any other value, including null, reads as a grade preview.
            tvPreviewTitle.text =
                if (mInfoModel?.examineDto?.gradeDtoType == 0)
                    "当前分数预览"
                else
                    "当前等级预览"
            tvPreview.text = mInfoModel?.getPreviewMemberRating()
        }
    }

    /**
     * Branches are tested in order and only the first match binds the button, so businessType 11
     * (reviewer selection) wins over every scoring mode. Each call replaces the label and listener
     * set by the previous one.
     */
    private fun onNext() {
        mViewBinding.run {
            val next = stvSubmit
            val performanceTodoDto = mInfoModel?.performanceTodoDto
            val type = performanceTodoDto?.businessType
            if (type == 11) {
                rlTopScorePreview.root.gone()
                titleView.mViewBinding.tvTitle.text = "待选考评人"
                stvTopScoreTip.gone()
                next.text = "选择考评人"
                next.setOnClickListener {
                    // The selection screen's RESULT_OK is handled by selectReviewersLauncher,
                    // which closes this page.
                    selectReviewersLauncher.launch(
                        ActivityPerformanceSelectReviewers.newIntent(
                            this@ActivityPerformanceMemberRating,
                            mInfoModel?.performanceId,
                            mInfoModel?.performanceTodoId,
                            mInfoModel?.currentPerformanceProcessId,
                            mInfoModel?.userDto
                        )
                    )
                }
            } else if (mInfoModel?.scoreType in 0..1 && mInfoModel?.examineDto?.gradeDtoType == 0) {
                next.text = "整体评分"
                next.setOnClickListener {
                    // With scoreType 1 the range is the needed dimension's own range; with
                    // scoreType 0 and scoreWay other than 0 (including null) it is examineDto's
                    // scoreLimitStart to scoreLimitEnd; with scoreType 0 and scoreWay 0 it comes
                    // from getIndexTemplateScoreRange.
                    val dto = mInfoModel?.getTemplateOrDimensionScoreUserInfoDto()
                    val dimension = mInfoModel?.scoreType == 1
                    dialogOverallScore(
                        dto?.offScore == 1,
                        dto?.offComment == 1,
                        dto?.score,
                        dto?.comment,
                        if (dimension)
                            mInfoModel?.getNeedScoreDimension()?.getDimensionRange()?.first
                        else if (mInfoModel?.scoreWay != 0)
                            mInfoModel?.examineDto?.scoreLimitStart
                        else
                            mInfoModel?.getIndexTemplateScoreRange()?.first,
                        if (dimension)
                            mInfoModel?.getNeedScoreDimension()?.getDimensionRange()?.second
                        else if (mInfoModel?.scoreWay != 0)
                            mInfoModel?.examineDto?.scoreLimitEnd
                        else
                            mInfoModel?.getIndexTemplateScoreRange()?.second
                    ) { score, comment ->
                        if (mInfoModel?.scoreType == 1) {
                            // The score goes in the first argument and the grade slot stays null;
                            // the grade dialog below fills the second argument instead.
                            mInfoModel?.doDimensionScore(score, null, comment)
                        } else {
                            mInfoModel?.doTemplateScore(score, null, comment)
                        }
                        updatePreview()
                        // The result is saved at once with status 0 and the end button is shown,
                        // so the user can end without pressing save.
                        mVM.performanceScore(
                            mInfoModel?.apply { this.status = 0 })
                        stvEnd.visible()
                    }
                }
            } else if (mInfoModel?.scoreType in 0..1 && mInfoModel?.examineDto?.gradeDtoType == 1) {
                next.text = "整体评等级"
                next.setOnClickListener {
                    val dto = mInfoModel?.getTemplateOrDimensionScoreUserInfoDto()
                    // Grade choices come from examineDto.gradeScoreDtoList, and the dialog starts
                    // from the stored gradeScoreName and comment.
                    dialogOverallRating(
                        dto?.offScore == 1,
                        dto?.offComment == 1,
                        dto?.gradeScoreName,
                        dto?.comment,
                        mInfoModel?.examineDto?.gradeScoreDtoList
                    ) { score, comment ->
                        if (mInfoModel?.scoreType == 1) {
                            mInfoModel?.doDimensionScore(null, score, comment)
                        } else {
                            mInfoModel?.doTemplateScore(null, score, comment)
                        }
                        updatePreview()
                        mVM.performanceScore(
                            mInfoModel?.apply { this.status = 0 })
                        stvEnd.visible()
                    }
                }
            } else if (mViewBinding.indexViews.getTotalCount(2).also { total ->
                    if (total > 0) {
                        // The count is read inside the branch condition: also binds the next-score
                        // action when getTotalCount(2) is positive, then the comparison decides
                        // the submit branch. For example, a total of 3 gives a label ending in (3)
                        // and no submit; a total of 0 skips this and binds submit.
                        next.text = "下一个评分($total)"
                        next.setOnClickListener {
                            // getNextIndex(2) may return null, in which case the click launches
                            // nothing.
                            val nextIndex = mViewBinding.indexViews.getNextIndex(2)
                            nextIndex?.run {
                                scoreLauncher.launch(
                                    ActivityPerformanceIndexScore.newIntent(
                                        this@ActivityPerformanceMemberRating,
                                        this
                                    )
                                )
                            }
                        }
                    }
                } <= 0) {
                // Reached only when getTotalCount(2) is 0 or less; submitting saves with status 1
                // after submitWithDialog.
                next.text = "提交"
                next.setOnClickListener {
                    submitWithDialog {
                        mVM.performanceScore(
                            mInfoModel?.apply { this.status = 1 }
                        )
                    }
                }
            }
        }
    }

    /**
     * Going back stores the current scores with status 0, the same status the save button uses, so
     * in-progress scoring is kept.
     */
    override fun onBackSave(save: () -> Unit) {
        mVM.performanceScore(mInfoModel?.apply {
            this.status = 0
        }, true)
    }

    /**
     * 评分页面跳转
     * performance_target_index（选中index）
     * performance_score（(String)分数或等级）
     * performance_comment（String）备注
     * performance_process_score_user_info_extend_dto_list 考评记录
     */
    private val scoreLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Results other than RESULT_OK, a missing data intent or a missing index are
                // ignored, leaving both the view and the model unchanged.
                result.data?.also { intent ->
                    val index: TargetIndex? =
                        intent.getParcelableExtra("performance_target_index")
                    val score: String? = intent.getStringExtra("performance_score")
                    val comment: String? =
                        intent.getStringExtra("performance_comment")
                    val scores: ArrayList<PerformanceProcessScoreUserInfoExtendDto>? =
                        intent.getParcelableArrayListExtra(
                            "performance_process_score_user_info_extend_dto_list"
                        )
                    if (index != null) {
                        // The view row is addressed by adapterIndex and itemIndex while the model
                        // is keyed by adapterIndex and templateIndexId; both receive the string
                        // score with a null grade.
                        mViewBinding.indexViews.addScoreItem(
                            index.adapterIndex,
                            index.itemIndex,
                            score,
                            null,
                            comment,
                            scores
                        )
                        mInfoModel?.doIndexScore(
                            index.adapterIndex,
                            index.performanceIndex?.templateIndexId,
                            score,
                            null,
                            comment,
                            scores
                        )
                        // onNext recounts getTotalCount(2), so the button label drops to the new
                        // remaining count or switches to submit.
                        updatePreview()
                        onNext()
                    }
                }
            }
        }
    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires launchers to be registered before the activity is started.
     */
    private val selectReviewersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Passes RESULT_OK on to this page's caller and closes the page once reviewers are
                // chosen.
                setResult(RESULT_OK)
                finish()
            }
        }
}
