/*
 * Turns the inherited performance-index screen into a result-calibration screen: it relabels the
 * title and save button, shows a top block with the current and adjusted results, and hides the
 * delete and import actions on index rows. The save button opens a bottom-sheet dialog that
 * collects a new score, grade and explanation. The dialog writes them into mInfoModel through
 * doCalibration and sends the model with status 0. The submit button instead sends the same model
 * with status 1. Both paths share mInfoModel from the parent, so its examineDto, scoreWay and
 * performanceGradeDto must be loaded before the dialog or the index views are built.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Dialog
import android.text.InputFilter
import android.os.Bundle
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogPerformanceAdjustResultBinding
import com.torromex.okrt.android.ext.dialogSingleChooseOnTap
import com.torromex.okrt.android.ext.setScoreLevel
import com.torromex.okrt.android.pojo.GradeScoreDto
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.ScoreInputFilter
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class ActivityPerformanceResultCalibration : ActivityPerformanceIndexFormulation() {
    /**
     * Holds the latest bottom sheet so its Cancel and Complete listeners can dismiss it; it is
     * reassigned each time the dialog opens.
     */
    private var mDialog: Dialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.mViewBinding.tvTitle.text = "结果校准"
        mViewBinding.stvSave.text = "调整结果"
        // Reveals the calibration header that onIndexViews fills with the current and preview
        // results.
        mViewBinding.rlTopCalibration.root.visible()
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.stvSave.setOnClickListener {
            showAdjustResultDialog()
        }

        mViewBinding.stvSubmit.setOnClickListener {
            // Status 1 here marks a final submission, while the dialog's Complete path sends
            // status 0 for the same calibration call.
            submitWithDialog {
                mInfoModel?.status = 1
                mVM.performanceExamineProcessCalibration(mInfoModel)
            }
        }
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        // Rater columns appear only for scoreWay 0; every other scoring way hides them.
        config.showRater = mInfoModel?.scoreWay == 0
        config.showImport = false
    }

    override fun onIndexViews() {
        super.onIndexViews()
        val rateViews = mViewBinding.rlTopCalibration
        fun isGradeType(): Boolean {
            return when (mInfoModel?.scoreWay) {
                2 -> true
                else -> false
            }
        }
        // With scoreWay 2 only a grade name is shown, with no score; any other value shows score
        // and level together.
        if (isGradeType()) {
            // A null performanceGradeDto means no calibration has been made yet, so the original
            // gradeScoreName and score are shown; otherwise the calibration's "from" values are
            // shown.
            if (mInfoModel?.performanceGradeDto == null) {
                rateViews.tvCalibrationResult.text = mInfoModel?.gradeScoreName
            } else {
                rateViews.tvCalibrationResult.text = mInfoModel?.performanceGradeDto?.gradeFrom
            }
        } else {
            if (mInfoModel?.performanceGradeDto == null) {
                rateViews.tvCalibrationResult.setScoreLevel(
                    mInfoModel?.score, mInfoModel?.gradeScoreName
                )
            } else {
                rateViews.tvCalibrationResult.setScoreLevel(
                    mInfoModel?.performanceGradeDto?.scoreFrom,
                    mInfoModel?.performanceGradeDto?.gradeFrom
                )
            }
        }
        // The preview always reads the calibration's "to" values, so it gets nulls until a
        // calibration exists.
        rateViews.tvCalibrationPreview.setScoreLevel(
            mInfoModel?.performanceGradeDto?.scoreTo,
            mInfoModel?.performanceGradeDto?.gradeTo
        )

        // Calibration can only be started when the process setup's powerGrade is 1; otherwise the
        // button is hidden.
        mViewBinding.stvSave.show(
            mInfoModel?.examineProcessSetUp?.powerGrade == 1
        )
    }

    override fun initializationData() {
        super.initializationData()
    }

    private fun showAdjustResultDialog() {
        // The theme is set before inflating so that the dialog binding picks up the dialog
        // styling.
        setTheme(R.style.DialogAppTheme)
        val dialogViewBinding = DialogPerformanceAdjustResultBinding.inflate(layoutInflater)
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .lifecycleOwner(this)
            .customView(view = dialogViewBinding.root, scrollable = true, noVerticalPadding = true).cornerRadius(24f)
            .show {
                mDialog = this
                // Score inputs are hidden here when examineDto.gradeDtoType is 1, a different flag
                // from the scoreWay used for the "from" labels below.
                val isGradeType = mInfoModel?.examineDto?.gradeDtoType == 1
                dialogViewBinding.tvScoreTitle.show(!isGradeType)
                dialogViewBinding.tvScoreRange.show(!isGradeType)
                dialogViewBinding.rlScoreContent.show(!isGradeType)
                dialogViewBinding.vScoreLine.show(!isGradeType)
                // A missing or non-numeric bound parses to 0.0, so the range then counts as
                // starting or ending at zero.
                val gradeScoreStart = mInfoModel?.examineDto?.gradeScoreStart?.toDoubleOrNull() ?: 0.0
                val gradeScoreEnd = mInfoModel?.examineDto?.gradeScoreEnd?.toDoubleOrNull() ?: 0.0
                dialogViewBinding.tvScoreRange.text = "（分数区间：${
                    StringUtils.omitZero(mInfoModel?.examineDto?.gradeScoreStart)
                } ~ ${(StringUtils.omitZero(mInfoModel?.examineDto?.gradeScoreEnd))}）"
                // The score field's only filter is built from the upper bound; the lower bound is
                // applied on Complete instead.
                dialogViewBinding.etScore.filters = arrayOf<InputFilter>(ScoreInputFilter(gradeScoreEnd))
                if (mInfoModel?.scoreWay == 2) {
                    if (mInfoModel?.performanceGradeDto == null) {
                        dialogViewBinding.tvScoreFrom.text = ""
                        dialogViewBinding.tvGradeFrom.text = mInfoModel?.gradeScoreName
                    } else {
                        dialogViewBinding.tvScoreFrom.text = ""
                        dialogViewBinding.tvGradeFrom.text =
                            mInfoModel?.performanceGradeDto?.gradeFrom
                    }

                } else {
                    if (mInfoModel?.performanceGradeDto == null) {
                        dialogViewBinding.tvScoreFrom.text = StringUtils.omitZero(mInfoModel?.score)
                        dialogViewBinding.tvGradeFrom.text = mInfoModel?.gradeScoreName
                    } else {
                        dialogViewBinding.tvScoreFrom.text =
                            StringUtils.omitZero(mInfoModel?.performanceGradeDto?.scoreFrom)
                        dialogViewBinding.tvGradeFrom.text =
                            mInfoModel?.performanceGradeDto?.gradeFrom
                    }

                }

                dialogViewBinding.tvCancel.setOnClickListener { mDialog?.dismiss() }
                // Checks run in order (score, then grade, then explanation), and the first failure
                // shows a toast and keeps the dialog open.
                dialogViewBinding.tvComplete.setOnClickListener {
                    var score = dialogViewBinding.etScore.text.toString().trim()
                    if (!isGradeType) {
                        if (score.isEmpty()) {
                            ToastUtils.showShort("请填写调整后的分数")
                            return@setOnClickListener
                        }
                    }
                    val grade = dialogViewBinding.tvGrade.text.toString().trim()
                    if (grade.isEmpty()) {
                        ToastUtils.showShort("请先选择等级")
                        return@setOnClickListener
                    }
                    val instructions = dialogViewBinding.etInstruction.text.toString().trim()
                    if (instructions.isEmpty()) {
                        ToastUtils.showShort("请先填写调整说明")
                        return@setOnClickListener
                    }
                    // Scores below the start of the range are raised to it
                    val didGradeScoreStart = score.toDoubleOrNull() ?: 0.0
                    // Example: with a range start of 60 and an entry of 45, score becomes "60.0",
                    // which is Double.toString output rather than the user's text. In grade mode
                    // an empty score parses to 0.0, so it also becomes the start value whenever
                    // that start is above zero.
                    if (didGradeScoreStart < gradeScoreStart) {
                        score = gradeScoreStart.toString()
                    }
                    // The model is updated first, so the preview and the request below both use
                    // the new score, grade and explanation.
                    mInfoModel?.doCalibration(score, grade, instructions)
                    mViewBinding.rlTopCalibration.tvCalibrationPreview.setScoreLevel(score, grade)

                    mDialog?.dismiss()
                    mInfoModel?.status = 0
                    mVM.performanceExamineProcessCalibration(mInfoModel)
                }
                dialogViewBinding.rlGradeContent.setOnClickListener {
                    dialogSingleChooseOnTap(
                        mInfoModel?.examineDto?.gradeScoreDtoList, { _, option ->
                            dialogViewBinding.tvGrade.text = (option as GradeScoreDto?)?.name
                            // The chosen GradeScoreDto is kept on the tag, but Complete reads only
                            // the displayed name.
                            dialogViewBinding.tvGrade.tag = option
                        }, { stv, data -> stv.text = (data as GradeScoreDto).name })
                }
            }
    }

    /**
     * Back closes the activity directly and skips the parent's back handling.
     */
    override fun onBackPressed() = finish()
}
