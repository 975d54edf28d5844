/*
 * Shows one performance target index for scoring and returns the score, the comment and any per-KR
 * scores to the caller through setResult. The TargetIndex arrives as an intent extra;
 * initializationData picks the current user's score record from it and sets up the score field,
 * range tip, input filter, detail view and KR list. The confirm handler then reads the state that
 * setup left behind (mIsKr, mScoreWay, mStartValue, the adapter rows) to validate and pack the
 * result. mViewBinding is only assigned in initView, so every other override relies on running
 * after it.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexScoreBinding
import com.torromex.okrt.android.ext.dialogSingleChooseOnTap
import com.torromex.okrt.android.ext.getDp2px
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.pojo.TemplateDimensionScoringDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexKrScoreBinder
import com.torromex.okrt.android.util.ScoreInputFilter
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class ActivityPerformanceIndexScore : BaseActivity() {

    companion object {
        /**
         * The same extra key is read back in initializationData; with a null index every config
         * lookup there falls back to null, false or 0.0.
         */
        fun newIntent(context: Context, index: TargetIndex?): Intent = Intent(context, ActivityPerformanceIndexScore::class.java)
            .putExtra("performance_target_index", index)
    }

    private lateinit var mViewBinding: ActivityPerformanceIndexScoreBinding
    private var mTargetIndex: TargetIndex? = null
    /**
     * Chooses between the OKR detail view and the index detail view, both for display and for what
     * tvExpandable collapses.
     */
    private var mIsOkr = false
    /**
     * True when okrScoreWay is 1: the total comes from per-KR scores, so the main field is
     * disabled and an empty total is accepted on confirm.
     */
    private var mIsKr = false
    /**
     * Lower bound parsed from scoreRangeStart; a confirmed typed score below it is raised to it.
     */
    private var mStartValue = 0.0
    /**
     * Upper bound from scoreRangeEnd, later raised by scoreRangeExtUp when that is allowed, e.g.
     * 0~100 with an extra 10 caps input at 110.
     */
    private var mEndValue = 0.0
    /**
     * Value 1 means the score is picked from templateDimensionScoringDtoList instead of typed.
     */
    private var mScoreWay: Int? = null
    /**
     * Holds the KR rows; its data list is what the confirm handler returns.
     */
    private val mKrScoresAdapter = BaseBinderAdapter()
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts; an OK result replaces the shown comment and
     * relabels the edit button.
     */
    private val commentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.apply {
                val editContent = getStringExtra("edit_content")
                mViewBinding.tvComment.visible()
                mViewBinding.tvComment.text = editContent
                mViewBinding.tvCommentEdit.text = "修改"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceIndexScoreBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        mViewBinding.apply {
            ivBack.setOnClickListener { finish() }
            tvCommentEdit.setOnClickListener {
                // The current comment text is passed along so editing starts from it.
                commentLauncher.launch(ActivityEditContent.newIntent(this@ActivityPerformanceIndexScore, tvComment.text.toString(), "评语", 1000))
            }
            stvConfirmScore.setOnClickListener {
                // Score stays null when the score row is hidden, i.e. scoring is switched off for
                // this user.
                val score = if (llScore.isVisible) {
                    et.text.toString().trim().let {
                        if (mScoreWay != 1) {
                            // Returning from the listener with a toast aborts the confirm without
                            // setting any result.
                            if (it.isEmpty() && !mIsKr) return@setOnClickListener ToastUtils.showShort("请填写评分")
                            // Low values are clamped to the start as a Double string, e.g. start
                            // 60 and input "45" give "60.0"; the upper bound is enforced while
                            // typing by ScoreInputFilter.
                            if ((it.toDoubleOrNull() ?: 0.0) < mStartValue) mStartValue.toString() else it
                        } else {
                            if (it.isEmpty() && !mIsKr) return@setOnClickListener ToastUtils.showShort("请选择评分")
                            it
                        }
                    }
                } else null
                // Every KR row needs a score; the first empty row aborts with its 1-based number
                // in the message.
                if (mIsKr && rvKrScores.isVisible) (rvKrScores.adapter as? BaseBinderAdapter)?.data?.apply {
                    forEachIndexed { index: Int, any: Any ->
                        if ((any as? PerformanceProcessScoreUserInfoExtendDto)?.score.isNullOrEmpty()) return@setOnClickListener ToastUtils.showShort("请填写「KR${index + 1}」的评分")
                    }
                }
                // A comment is required only when tvCommentSymbol is shown (offComment == 1), and
                // it is trimmed before the check.
                val comment = if (tvCommentSymbol.isVisible) {
                    tvComment.text.toString().trim().apply { if (isNullOrEmpty()) return@setOnClickListener ToastUtils.showShort("请填写评语") }
                } else null
                // The result is written onto the launching intent, so it still carries the
                // original target index extra; the KR list is null if the adapter data is not an
                // ArrayList.
                setResult(RESULT_OK, intent.putExtra("performance_score", score)
                    .putExtra("performance_comment", comment)
                    .putParcelableArrayListExtra("performance_process_score_user_info_extend_dto_list", (mKrScoresAdapter.data as? ArrayList<PerformanceProcessScoreUserInfoExtendDto>)))
                finish()
            }
            tvExpandable.setOnClickListener {
                val arrowDown = R.drawable.arrow_down
                val arrowUp = R.drawable.arrow_up
                if (mIsOkr) {
                    vOkrDetail.apply {
                        if (isVisible) {
                            gone()
                            tvExpandable.text = "展开"
                            tvExpandable.setDrawable(null, null, arrowDown)
                        } else {
                            visible()
                            tvExpandable.text = "收起"
                            tvExpandable.setDrawable(null, null, arrowUp)
                        }
                    }
                } else {
                    vIndexDetail.apply {
                        if (isVisible) {
                            gone()
                            tvExpandable.text = "展开"
                            tvExpandable.setDrawable(null, null, arrowDown)
                        } else {
                            visible()
                            tvExpandable.text = "收起"
                            tvExpandable.setDrawable(null, null, arrowUp)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initializationData() {
        // Everything below derives from this extra, so a missing extra leaves the screen on
        // defaults.
        mTargetIndex = intent.getParcelableExtra("performance_target_index")
        val currentProcessStep = mTargetIndex?.config?.currentProcessStep
        mIsOkr = mTargetIndex?.config?.showOkr ?: false
        mScoreWay = mTargetIndex?.config?.dimension?.scoreWay
        mViewBinding.apply {
            // offScore and offComment on this record decide whether scoring and commenting apply
            // to the current user.
            val performanceProcessScoreUserInfoDto = getPerformanceProcessScoreUserInfoDto(currentProcessStep)
            llScore.show(performanceProcessScoreUserInfoDto?.offScore == 1)
            tvCommentSymbol.show(performanceProcessScoreUserInfoDto?.offComment == 1)
            et.setText(StringUtils.omitZero(performanceProcessScoreUserInfoDto?.score))
            // A stored non-empty comment is shown and the button reads as modify rather than add.
            performanceProcessScoreUserInfoDto?.comment?.apply {
                if (this.isNullOrEmpty()) return@apply
                tvComment.visible()
                tvComment.text = this
                tvCommentEdit.text = "修改"
            }
            mIsKr = mTargetIndex?.config?.dimension?.okrScoreWay == 1
            mStartValue = mTargetIndex?.config?.dimension?.scoreRangeStart?.toDoubleOrNull() ?: 0.0
            mEndValue = mTargetIndex?.config?.dimension?.scoreRangeEnd?.toDoubleOrNull() ?: 0.0
            val scoreRangeExtUp = mTargetIndex?.config?.dimension?.scoreRangeExtUp    //上浮
            val scoreRangeExtUpPower = mTargetIndex?.config?.dimension?.scoreRangeExtUpPower == 1
            // The tip shows the base range; the extension is added to mEndValue only after this
            // text is built.
            val rangeContent = if (scoreRangeExtUpPower) {
                "范围" + StringUtils.omitZero(mStartValue.toString()) + "~" + StringUtils.omitZero(mEndValue.toString()) + "分，在此基础上允许上浮$scoreRangeExtUp" + "分"
            } else {
                "范围" + StringUtils.omitZero(mStartValue.toString()) + "~" + StringUtils.omitZero(mEndValue.toString()) + "分"
            }
            // Automatic index scoring (scoreWay 1) disables manual input whatever the dimension
            // settings; otherwise typed scoring shows the range, and select scoring hides the tip.
            if (mTargetIndex?.performanceIndex?.scoreWay == 1) {
                et.isEnabled = false
                tvScoreTip.text = "(自动评分，不可手动输入)"
            } else if (mScoreWay != 1) {
                if (mIsKr) {
                    et.isEnabled = false
                    tvScoreTip.text = "对KR打分，自动计算O的分数，" + rangeContent
                } else {
                    tvScoreTip.text = "($rangeContent)"
                }
            } else {
                tvScoreTip.gone()
            }
            nestedScrollview.scrollTo(0, 0)
            if (scoreRangeExtUpPower) {
                mEndValue += scoreRangeExtUp?.toDoubleOrNull() ?: 0.0
            }
            // The range filter only applies to typed scores; selected scores come from the
            // template list.
            if (mScoreWay != 1) {
                et.filters = arrayOf(ScoreInputFilter(mEndValue))
            }
            vIndexDetail.show(!mIsOkr)
            vOkrDetail.show(mIsOkr)
            // The KR list appears only in KR mode when the index itself is scored manually
            // (scoreWay 0).
            rvKrScores.show(mIsKr && mTargetIndex?.performanceIndex?.scoreWay == 0)
            if (mIsOkr) {
                // KR rows are set up only when this user may score.
                if (mIsKr && performanceProcessScoreUserInfoDto?.offScore == 1) {
                    krScore(performanceProcessScoreUserInfoDto)
                }
                vOkrDetail.setData(mTargetIndex?.performanceIndex?.getOkrObjValue())
                // With no stored KR rows, rows are built from the KR data vOkrDetail reports,
                // keeping each KR id and its weight truncated by toInt, e.g. 33.5 becomes 33.
                if (mKrScoresAdapter.itemCount == 0) {
                    vOkrDetail.callback = { data ->
                        mKrScoresAdapter.setList(data?.map { krDto ->
                            PerformanceProcessScoreUserInfoExtendDto(
                                null,
                                null,
                                null,
                                0,
                                krDto.id,
                                krDto.weight.toInt()
                            )
                        })
                    }
                }
            } else {
                vIndexDetail.setData(mTargetIndex?.performanceIndex)
            }
            // Runs last so select mode can override the field state set above.
            scoreSelect()
        }
    }

    /**
     * A single record on the index wins; otherwise the first list entry whose userType is 1 at
     * process step 4 (else 0) and whose non-empty judgesId equals the logged-in user's id, so an
     * empty judgesId never matches.
     */
    private fun getPerformanceProcessScoreUserInfoDto(currentProcessStep: Int?): PerformanceProcessScoreUserInfoDto? {
        return mTargetIndex?.performanceIndex?.performanceProcessScoreUserInfoDto ?: let {
            mTargetIndex?.performanceIndex?.performanceProcessScoreUserInfoDtoList?.firstOrNull { userInfo ->
                userInfo.userType == (if (currentProcessStep == 4) 1 else 0) && !userInfo.judgesId.isNullOrEmpty() && userInfo.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id
            }
        }
    }

    private fun krScore(performanceProcessScoreUserInfoDto: PerformanceProcessScoreUserInfoDto?) {
        mViewBinding.apply {
            // The main field only mirrors the total that the KR binder sends through
            // onEditTextChanged.
            et.isEnabled = false
            rvKrScores.show(mIsKr && mTargetIndex?.performanceIndex?.scoreWay == 0)
            tvScoreName.text = "OKR评分"
            rvKrScores.itemAnimator = null
            rvKrScores.addItemDecoration(
                DefaultItemDecoration(
                    ContextCompat.getColor(
                        this@ActivityPerformanceIndexScore,
                        R.color.line3
                    ), 0, 12.getDp2px()
                )
            )
            mKrScoresAdapter.addItemBinder(
                PerformanceProcessScoreUserInfoExtendDto::class.java,
                PerformanceIndexKrScoreBinder(mScoreWay, mStartValue, mEndValue).apply {
                    onEditTextChanged = { et.setText(it) }
                })
            // In select mode a tapped KR row opens the score chooser; the chosen score is stored
            // on that row and only that row is rebound.
            mKrScoresAdapter.setOnItemClickListener { _, _, position ->
                if (mScoreWay == 1) {
                    val item = mKrScoresAdapter.getItem(position) as PerformanceProcessScoreUserInfoExtendDto
                    this@ActivityPerformanceIndexScore.dialogSingleChooseOnTap(
                        mTargetIndex?.config?.dimension?.templateDimensionScoringDtoList, { _, selectItem ->
                        item.score = StringUtils.omitZero((selectItem as TemplateDimensionScoringDto).score)
                        mKrScoresAdapter.notifyItemChanged(position)
                    }, { stvItem, scoreItem ->
                        stvItem.text = "${(scoreItem as TemplateDimensionScoringDto).name} (${StringUtils.omitZero(scoreItem.score)}分)"
                    })
                }
            }
            // The adapter is attached with the stored KR rows, which may be null and leave the
            // list empty.
            rvKrScores.adapter = mKrScoresAdapter.apply { setList(performanceProcessScoreUserInfoDto?.performanceProcessScoreUserInfoExtendDtoList) }
        }
    }

    /**
     * Only select mode without KR scoring turns the score row into a chooser: the field is
     * disabled, the unit is blanked until a choice restores it, and the chosen score fills et.
     */
    private fun scoreSelect() {
        if (mScoreWay == 1) {
            if (!mIsKr) {
                mViewBinding.apply {
                    et.isEnabled = false
                    tvUnit.text = ""
                    tvUnit.setDrawable(null, null, R.drawable.arrow_right)
                    et.hint = "选择评分"
                    llScore.setOnClickListener {
                        this@ActivityPerformanceIndexScore.dialogSingleChooseOnTap(
                            mTargetIndex?.config?.dimension?.templateDimensionScoringDtoList, { _, selectItem ->
                            tvUnit.text = "分"
                            et.setText(StringUtils.omitZero((selectItem as TemplateDimensionScoringDto).score))
                        }, { stvItem, scoreItem ->
                            stvItem.text = "${(scoreItem as TemplateDimensionScoringDto).name} (${StringUtils.omitZero(scoreItem.score)}分)"
                        })
                    }
                }
            }
        }
    }
}
