/*
 * Shows one performance record for viewing or editing, and sends save, submit, reject, skip and
 * transfer requests back through PerformanceVM. initializationData reads the intent extras and
 * asks the view model for the record. The performanceInfo observer stores it in mInfoModel, fills
 * the header, configures indexViews, then calls onIndexViews and updateTotalWeight.
 * mPerformanceType decides editability and which bottom sections and buttons appear, while
 * processStatus and success results either close the screen with RESULT_OK or reload it.
 * mViewBinding is only set in initView, so every other hook needs initView to have run first.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexFormulationBinding
import com.torromex.okrt.android.databinding.LayoutPerformanceUserScoreBinding
import com.torromex.okrt.android.ext.dialog2Button
import com.torromex.okrt.android.ext.dialogReject
import com.torromex.okrt.android.ext.dialogSingleChooseOnTap
import com.torromex.okrt.android.ext.setScore
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.EvaluationGroupDto
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.PerformanceSkip
import com.torromex.okrt.android.pojo.PerformanceTransfer
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.ui.performance.view.PerformanceOperateView
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.loadWithBorder
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

open class ActivityPerformanceIndexFormulation : BaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity by ViewModelProvider, so all
     * requests and LiveData observers share one PerformanceVM instance.
     */
    internal val mVM: PerformanceVM by lazy { ViewModelProvider(this).get(PerformanceVM::class.java) }
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewBinding: ActivityPerformanceIndexFormulationBinding

    private var mPerformanceId: String? = null
    /**
     * Stays -1 when the intent has no "performance_type" extra. Value 0 makes editable() true, and
     * values 1 and 2 drive mineResultUndistribution and departmentPower.
     */
    private var mPerformanceType: Int = -1
    private var mPerformanceTodoId: String? = null
    /**
     * Null until the first performanceInfo emission. Save, submit and reject handlers mutate this
     * same object in place before handing it to the view model, so those changes stay on it
     * afterwards.
     */
    internal var mInfoModel: PerformanceInfoModel? = null
    /**
     * Kept so the success observer can dismiss the reject dialog before finishing.
     */
    private var mDialogReject: Dialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Runs before inflation so the layout is measured against the full window.
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceIndexFormulationBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        mViewBinding.titleView.mViewBinding.run {
            ivBack.setOnClickListener { onBackPressed() }
            ivRight.setOnClickListener {
                ActivityPerformanceDetail.open(this@ActivityPerformanceIndexFormulation, mInfoModel)
            }
            ivRight.gone()
        }
        mViewBinding.run {
            stvSave.setOnClickListener {
                // apply sets status 0 on the shared model and returns that same object; with no
                // model loaded, null is sent.
                mVM.performanceIndexMake(mInfoModel?.apply { status = 0 })
            }
            stvSubmit.setOnClickListener {
                // Submit runs three gates in order: weight mismatch, first unfilled required
                // field, then a confirm dialog. Each failing gate shows a toast and stops the
                // click.
                if (mInfoModel?.isWeightError() == true) {
                    ToastUtils.showShort("指标权重之和不等于维度权重哦")
                    return@setOnClickListener
                }
                // Yields a pair whose first and second both expose a name, used in the toast; null
                // means every required field is filled.
                val filed = indexViews.getEditIndexFiled(mInfoModel?.examineProcessSetUp?.examineProcessFieldEnterInfoDtoList)
                if (filed != null) {
                    ToastUtils.showShort("${filed.first.name}指标的${filed.second.name}字段还未填写")
                    return@setOnClickListener
                }

                submitWithDialog {
                    // Unlike Save, submit sends the model with status 1, and only after the user
                    // confirms the dialog.
                    mVM.performanceIndexMake(mInfoModel?.apply { status = 1 })
                }
            }
        }
    }

    override fun initializationData() {
        mPerformanceId = intent.getStringExtra("performance_id")
        mPerformanceType = intent.getIntExtra("performance_type", -1)
        mPerformanceTodoId = intent.getStringExtra("performance_todo_id")
        // Sent even when the id extras are missing; the ids are passed on as null.
        mVM.getPerformanceInfoWithTotalScore(mPerformanceId, mPerformanceType, mPerformanceTodoId)
        // Only type 0 keeps the bottom action bar; every other type hides it.
        if (mPerformanceType != 0) {
            mViewBinding.llBottom.gone()
        }
    }

    override fun createObserver() {
        mVM.state.observe(this) {
            // All VM request states go through ApiState's default handling.
            ApiState.handleDefaultState(this, it)
        }
        mVM.performanceInfo.observe(this) { model ->
            mInfoModel = model
            // indexOfLast returns -1 when no process matches the current step. In that case
            // preProcess is getOrNull(-2), which is null, and nextProcess is getOrNull(0), the
            // first process in the list.
            val currentProcess = model.examineDto?.examineProcessDtoList?.indexOfLast { it.processStep == model.currentProcessStep } ?: -1
            val preProcess = model.examineDto?.examineProcessDtoList?.getOrNull(currentProcess - 1)//上一个流程
            val nextProcess = model.examineDto?.examineProcessDtoList?.getOrNull(currentProcess + 1)//下一个流程
            val processList = resources.getStringArray(R.array.performance_process)
            // processStep indexes the performance_process string array. A null process or an
            // out-of-range step falls back to "无"; for example, step 2 shows processList[2].
            mViewBinding.tvPreProcess.text = "上个流程：${processList.getOrNull(preProcess?.processStep ?: -1) ?: "无"}"
            mViewBinding.tvNextProcess.text = "下个流程：${processList.getOrNull(nextProcess?.processStep ?: -1) ?: "无"}"
            // The cycle name comes from the cached cycle list matched on cycleType. It is empty
            // when nothing is cached or nothing matches.
            val type = CacheUtil.getPerformanceCycle()?.firstOrNull { it.cycleType == mInfoModel?.examineDto?.cycleType }?.name ?: ""
            val title = "${model.examineDto?.cycleYear}$type" + model.examineDto?.name
            mViewBinding.tvAssessmentTitle.text = title
            model.userDto?.run {
                mViewBinding.tvName.text = name
                mViewBinding.tvPosition.text = jobTitle
                mViewBinding.tvDepartment.text = departName
                mViewBinding.ifvHead.loadWithBorder(avatar, 3f)
            }
            // With no dimensions the observer returns before configuring indexViews, so
            // onIndexViews and updateTotalWeight are also skipped.
            if (model.templateDto?.templateDimensionDtoList.isNullOrEmpty()) {
                return@observe
            }

            mViewBinding.indexViews.run {
                // Subclasses adjust mConfig here before setData runs, so the new flags apply to
                // the first render.
                configIndexViews(mConfig)
                // Editing requires both editable() and a current step of 0 or 1; for example, type
                // 0 at step 2 is read-only.
                editable = editable() && model.currentProcessStep <= 1
                userId = model.userDto?.id
                setData(model, mineResultUndistribution())
                // Any dimension change recomputes the weight label and, at steps 0–1, merges the edits into the model.
                mDimensionChangeCallback = DimensionConvertAction(this@ActivityPerformanceIndexFormulation, model)
            }

            onIndexViews()
            updateTotalWeight()
        }

        // A success emission closes the reject dialog if one is open, then ends the activity
        // without setting a result.
        mVM.success.observe(this) {
            mDialogReject?.dismiss()
            finish()
        }

        // Codes 1 and -1 finish with RESULT_OK, and -1 first resets the index operation types.
        // Code -2 sets the result but leaves the screen open. Any other value resets the types and
        // reloads through performanceInfo, not getPerformanceInfoWithTotalScore.
        mVM.processStatus.observe(this) {
            if (it == 1) {
                ToastUtils.showShort("操作成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it == -1) {
                mInfoModel?.resetAllTemplateIndexOperationType()
                ToastUtils.showShort("保存成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it == -2) {
                ToastUtils.showShort("已查阅")
                setResult(Activity.RESULT_OK)
            } else {
                mInfoModel?.resetAllTemplateIndexOperationType()
                mVM.performanceInfo(mPerformanceId, mPerformanceType, mPerformanceTodoId)
                ToastUtils.showShort("保存成功")
            }
        }

        mVM.evaluationGroupDto.observe(this) {
            // At step 4 a reject needs at least one evaluation entry with users; otherwise a toast
            // replaces the dialog.
            if (mInfoModel != null && mInfoModel?.currentProcessStep == 4 && it?.evaluationDtoList?.firstOrNull { it.userDtoList.isNullOrEmpty().not() } == null) {
                ToastUtils.showShort("没有可以驳回的人员")
                return@observe
            }

            showDialogReject(it)
        }

        mVM.performanceTotalScoreList.observe(this) {
            onTotalScore(it)
        }
    }

    /**
     * Delete and import are offered only when editable() is true; subclasses may override this.
     */
    open fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = editable()
        config.showImport = editable()
    }

    open fun onIndexViews() {
        // The reject notice, score grade, communication and signature sections appear only when
        // mineResultUndistribution is false. onPowerMore runs in every case.
        if (mineResultUndistribution().not()) {
            showRejectNotice()
            setUserScoreGrade()
            onBottomCommunication()
            onBottomSign()
        }
        onPowerMore()
        if (mPerformanceType != 0) {
            mViewBinding.stvTopScoreTip.visible()
            val operateUserName = mInfoModel?.performanceProcessDto?.operatorUser?.name
            val processList = resources.getStringArray(R.array.performance_process)
            val process = processList.getOrNull(mInfoModel?.currentProcessStep ?: -1) ?: ""
            // Step 4, or an empty operator name, gives the generic waiting text; otherwise the
            // text names the operator and the current process.
            if (mInfoModel?.currentProcessStep == 4 || operateUserName.isNullOrEmpty()) {
                mViewBinding.stvTopScoreTip.text = "当前正在等待「${process}」"
            } else {
                mViewBinding.stvTopScoreTip.text = "等待 $operateUserName 完成「${process}」"
            }
        }
    }


    private fun showDialogReject(it: EvaluationGroupDto?) {
        // The callback receives the chosen target process, the entered explanation and the edited
        // evaluation group. Its result is kept in mDialogReject.
        mDialogReject = dialogReject(
            mInfoModel?.currentProcessStep ?: 0,
            it,
            mInfoModel?.examineDto?.examineProcessDtoList
        )
        { examineProcessDto, context, groupDto: EvaluationGroupDto? ->
            val member = groupDto?.evaluationDtoList?.firstOrNull { it.userDtoList.isNullOrEmpty().not() }
            // At step 4 a person must be picked, so the callback returns and the dialog stays as
            // it is.
            if (mInfoModel?.currentProcessStep == 4 && member == null) {
                ToastUtils.showShort("请选择驳回的人员")
                return@dialogReject
            }
            // With no person picked, a process-level reject is sent. The model's current step and
            // process id are overwritten with the chosen target before sending, and those values
            // remain on mInfoModel.
            if (member == null) {
                mVM.performanceReject(mInfoModel?.apply {
                    currentProcessStep = examineProcessDto?.processStep ?: 0//当前流程
                    currentPerformanceProcessId = examineProcessDto?.examineId//当前绩效流程ID
                    this.context = context//驳回说明
                })
            } else {
                // When examineTemplateScoreType is 1, the group attaches to the dimension whose id
                // matches performanceProcessScoreUserDto. If no dimension matches, only the
                // explanation is set; other score types attach the group to templateDto.
                val needScoreDimension = if (mInfoModel?.examineTemplateScoreType == 1) {
                    mInfoModel?.templateDto?.templateDimensionDtoList?.firstOrNull { it.templateDimensionId == mInfoModel?.performanceProcessScoreUserDto?.templateDimensionId }
                } else {
                    null
                }
                mVM.performanceMemberReject(mInfoModel?.apply {
                    if (examineTemplateScoreType == 1) {
                        needScoreDimension?.evaluationGroupDto = groupDto
                        this.context = context//驳回说明
                    } else {
                        templateDto?.evaluationGroupDto = groupDto
                        this.context = context//驳回说明
                    }
                })
            }
        }
    }

    private fun showRejectNotice() {
        // Returns without showing the notice when the record has no reject entry.
        val rejectModel = (mInfoModel?.performanceRejectDto ?: return)
        mViewBinding.tvTopNotice.visible()
        mViewBinding.tvTopNotice.text = "${rejectModel.createUser?.name}已「驳回」说明：${rejectModel.context}"
        mViewBinding.tvTopNotice.setOnClickListener {
            ActivityPerformanceTurnDownDetail.open(this@ActivityPerformanceIndexFormulation, rejectModel)
        }
    }

    open fun setUserScoreGrade() {
        // Below step 6 the score block is left unset; a null model counts as step 0.
        if ((mInfoModel?.currentProcessStep ?: 0) < 6) {
            return
        }
        setPerformanceUserScore(mViewBinding.includeUserScore)
    }

    /**
     * 设置评分等级
     */
    protected fun setPerformanceUserScore(userScoreBinding: LayoutPerformanceUserScoreBinding) {
        // The root becomes visible when results are distributed or at step 6, but the final else
        // branch can hide it again.
        userScoreBinding.root.show(mInfoModel?.resultDistributionStatus == 1 || mInfoModel?.currentProcessStep == 6)
        // From step 7, the offShowPerformanceScore and offShowPerformanceGrade flags set to 1 let
        // the score and grade show.
        val control1 = (mInfoModel?.currentProcessStep ?: 0) >= 7 && mInfoModel?.examineProcessSetUp?.offShowPerformanceScore == 1
        val control2 = (mInfoModel?.currentProcessStep ?: 0) >= 7 && mInfoModel?.examineProcessSetUp?.offShowPerformanceGrade == 1
        // scoreHidden is false, so the score may show, when department power, control1 or step
        // 6 holds. For example, step 7 with offShowPerformanceScore 1, score "85" and gradeDtoType
        // 0 gives scoreShow true.
        val scoreHidden = (departmentPower() || control1 || mInfoModel?.currentProcessStep == 6).not()
        val scoreShow = scoreHidden.not() && !mInfoModel?.score.isNullOrEmpty() && mInfoModel?.examineDto?.gradeDtoType == 0
        val gradeHidden = (departmentPower() || control2 || mInfoModel?.currentProcessStep == 6).not()
        // The grade also needs a non-empty gradeScoreName, while the score also needs gradeDtoType
        // 0 and a non-empty score.
        val gradeShow = gradeHidden.not() && !mInfoModel?.gradeScoreName.isNullOrEmpty()

        // Showing both uses the two-slot layout. Showing one reuses the single slot; for example,
        // a shown score with an empty grade name gives "最终得分" with the score.
        userScoreBinding.llTwoResult.show(scoreShow && gradeShow)
        userScoreBinding.llSingle.show((scoreShow && gradeShow).not())
        if (scoreShow && gradeShow) {
            //分数与等级都显示
            userScoreBinding.tvScore.setScore(mInfoModel?.score)
            userScoreBinding.tvGrade.text = mInfoModel?.gradeScoreName
        } else if (scoreShow) {
            //显示分数
            userScoreBinding.tvSingle.setScore(mInfoModel?.score)
            userScoreBinding.tvSingleTitle.text = "最终得分"
        } else if (gradeShow) {
            //显示等级
            userScoreBinding.tvSingle.text = mInfoModel?.gradeScoreName
            userScoreBinding.tvSingleTitle.text = "最终等级"
        } else {
            //不显示任何东西
            userScoreBinding.root.gone()
        }
    }

    internal fun updateTotalWeight() {
        val totalWeight = mViewBinding.indexViews.getTotalWeight()
        // A null model fails the range check and falls to the plain label. At steps 0–1, an
        // indexLimit of 0 prints the unlimited text, and any other value prints indexLimitScore.
        if (mInfoModel?.currentProcessStep in (0..1)) {
            if (mInfoModel?.templateDto?.indexLimit == 0) {
                mViewBinding.tvTotalWeight.text = "指标总权重限制：不限制 | 已添加：$totalWeight%"
            } else {
                mViewBinding.tvTotalWeight.text = "指标总权重限制：" + mInfoModel?.templateDto?.indexLimitScore + "% | 已添加：${totalWeight}%"
            }
        } else {
            mViewBinding.tvTotalWeight.text = "指标总权重$totalWeight%"
        }
    }

    open fun editable(): Boolean {
        // Only type 0 records can be edited.
        return mPerformanceType == 0
    }

    open fun departmentPower(): Boolean {
        // True only for type 2 when the shown user is not the logged-in user.
        return mPerformanceType == 2 && mInfoModel?.userDto?.id != MyApplication.getInstance().userPojo?.userInfo?.id
    }

    open fun mineResultUndistribution(): Boolean {
        // True for type 1 with resultDistributionStatus 0, or for type 2 on the logged-in user's
        // own record with status 0.
        return ((mPerformanceType == 1 && mInfoModel?.resultDistributionStatus == 0)
                || (mPerformanceType == 2 && mInfoModel?.userDto?.id == MyApplication.getInstance().userPojo?.userInfo?.id && mInfoModel?.resultDistributionStatus == 0))
    }

    /***********************************************************************************************
     *    更多转交，驳回，跳过
     **********************************************************************************************/

    open fun onPowerMore() {
        // Without a process set-up, neither power button is shown.
        val examineProcessSetUp = mInfoModel?.examineProcessSetUp ?: return
        val rejectOrMorePowerList = examineProcessSetUp.rejectOrMorePowerList
        // One permission gives a single button labelled with it, and several open a chooser routed
        // through PowerMoreClickAction. An empty list shows no button.
        if (rejectOrMorePowerList.size == 1) {
            val text = rejectOrMorePowerList[0]
            mViewBinding.stvSinglePower.visible()
            mViewBinding.stvSinglePower.text = text
            mViewBinding.stvSinglePower.setOnClickListener {
                onPowerMoreClick(text)
            }
        } else if (rejectOrMorePowerList.size > 1) {
            mViewBinding.stvMorePower.visible()
            mViewBinding.stvMorePower.setOnClickListener {
                dialogSingleChooseOnTap(rejectOrMorePowerList, PowerMoreClickAction(this@ActivityPerformanceIndexFormulation))
            }
        }
    }

    internal fun onPowerMoreClick(power: String?) {
        // The local non-null copy shadows the field, so the transfer callback uses the model as it
        // was when the click happened.
        val mInfoModel = mInfoModel ?: return
        if (power == null) {
            return
        }
        // Dispatch matches the exact label text; any other label does nothing.
        when (power) {
            "驳回" -> {
                // The dimension id comes from getNeedScoreDimension and is null when none applies.
                mVM.performanceProcessStepMemberReject(mInfoModel.performanceId, mInfoModel.currentPerformanceProcessId, mInfoModel.performanceTodoId, mInfoModel.getNeedScoreDimension()?.templateDimensionId)
            }
            "跳过" -> {
                mVM.performanceSkip(
                    PerformanceSkip(
                        mInfoModel.performanceId,
                        mInfoModel.examineId,
                        mInfoModel.examineTemplateId,
                        mInfoModel.templateId,
                        mInfoModel.userId,
                        mInfoModel.currentProcessStep,
                        mInfoModel.currentPerformanceProcessId,
                        mInfoModel.performanceTodoId
                    )
                )
            }
            "转交" -> {
                // The logged-in user's id is both the contact dialog argument and the sending
                // userId in the transfer; the target is the first selected contact.
                val userId = MyApplication.getInstance()?.userPojo?.userInfo?.id
                val instance = ContactDialog.getInstance(1, userId)
                // Only the first selected contact is used. An empty selection does nothing, and
                // choosing oneself only shows a toast.
                instance.callback = { list ->
                    if (list.isNotEmpty()) {
                        if (list[0].id == MyApplication.getInstance().userPojo?.userInfo?.id) {
                            ToastUtils.showShort("不能转交给自己")
                        } else {
                            mVM.performanceTransfer(
                                PerformanceTransfer(
                                    mInfoModel.performanceId,
                                    mInfoModel.examineId,
                                    mInfoModel.examineTemplateId,
                                    mInfoModel.templateId,
                                    userId,
                                    mInfoModel.currentProcessStep,
                                    mInfoModel.currentPerformanceProcessId,
                                    mInfoModel.performanceTodoId,
                                    list[0].id
                                )
                            )
                        }
                    }
                }
                instance.show(supportFragmentManager)
            }
        }
    }

    private fun onTotalScore(showList: List<Any>) {
        // The total-score view stays hidden for an empty list.
        if (showList.isEmpty().not()) {
            mViewBinding.vTotalScore.visible()
            mViewBinding.vTotalScore.mOperateTitleVb.tvIndexTitle.text = "员工总分"
            // Works on a copy so the step-7 visibility overrides do not change the shared
            // indexViews config.
            val tempConfig = mViewBinding.indexViews.mConfig.copy()
            if ((mInfoModel?.currentProcessStep ?: 0) >= 7) {
                // From step 7, total score and comment are shown when the set-up flag is 1 or the
                // viewer has department power.
                tempConfig.showIndexScore = mInfoModel?.examineProcessSetUp?.offShowTotalScore == 1 || departmentPower()
                tempConfig.showIndexComment = mInfoModel?.examineProcessSetUp?.offShowTotalComment == 1 || departmentPower()
            }
            mViewBinding.vTotalScore.setData(tempConfig, showList)
        }
    }

    private fun onBottomDimensionScore() {
        if ((mInfoModel?.currentProcessStep ?: 0) <= 4 && mInfoModel?.scoreType != 1) {
            return
        }
        mViewBinding.llDimensionScoreContainer.removeAllViews()
        mInfoModel?.templateDto?.templateDimensionDtoList?.forEach { dimension ->
            val performanceProcessScoreUserInfoDtoList = if (departmentPower()) {
                dimension.performanceProcessScoreUserInfoDtoList
            } else {
                if (mineResultUndistribution()) {
                    dimension.performanceProcessScoreUserInfoDtoList?.filter { it.userType == 0 || it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id }
                } else {
                    dimension.performanceProcessScoreUserInfoDtoList?.filter { it.showPower == 0 }
                }
            }
            if (performanceProcessScoreUserInfoDtoList.isNullOrEmpty()) {
                return@forEach
            }
            mViewBinding.llDimensionScoreContainer.visible()
            val view = PerformanceOperateView(this)
            mViewBinding.llDimensionScoreContainer.addView(view)
            if (mInfoModel?.examineDto?.gradeDtoType == 0) {
                view.mOperateTitleVb.tvIndexTitle.text = dimension.name + "整体评分"
            } else if (mInfoModel?.examineDto?.gradeDtoType == 1) {
                view.mOperateTitleVb.tvIndexTitle.text = dimension.name + "整体评等级"
            }
            val tempConfig = mViewBinding.indexViews.mConfig.copy()
            if ((mInfoModel?.currentProcessStep ?: 0) >= 7) {
                tempConfig.showIndexScore = mInfoModel?.examineProcessSetUp?.offShowTotalScore == 1 || departmentPower()
                tempConfig.showIndexComment = mInfoModel?.examineProcessSetUp?.offShowTotalComment == 1 || departmentPower()
            }
            view.setData(tempConfig, performanceProcessScoreUserInfoDtoList)
        }
    }

    private fun onBottomTemplateScore() {
        if ((mInfoModel?.currentProcessStep ?: 0) <= 4 && mInfoModel?.scoreType == 2) {
            return
        }

        val showList = if (departmentPower()) {
            mInfoModel?.templateDto?.performanceProcessScoreUserInfoDtoList
        } else if (mineResultUndistribution()) {
            mInfoModel?.templateDto?.performanceProcessScoreUserInfoDtoList?.filter { it.userType == 0 || it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id }
        } else {
            mInfoModel?.templateDto?.performanceProcessScoreUserInfoDtoList?.filter { it.showPower == 0 }
        }
        if (showList.isNullOrEmpty()) {
            return
        }

        mViewBinding.vBottomTemplateScore.visible()
        if (mInfoModel?.examineDto?.gradeDtoType == 0) {
            mViewBinding.vBottomTemplateScore.mOperateTitleVb.tvIndexTitle.text = "整体评分"
        } else if (mInfoModel?.examineDto?.gradeDtoType == 1) {
            mViewBinding.vBottomTemplateScore.mOperateTitleVb.tvIndexTitle.text = "整体评等级"
        }
        val tempConfig = mViewBinding.indexViews.mConfig.copy()
        if ((mInfoModel?.currentProcessStep ?: 0) >= 7) {
            tempConfig.showIndexScore = mInfoModel?.examineProcessSetUp?.offShowTotalScore == 1 || departmentPower()
            tempConfig.showIndexComment = mInfoModel?.examineProcessSetUp?.offShowTotalComment == 1 || departmentPower()
        }
        mViewBinding.vBottomTemplateScore.setData(tempConfig, showList)
    }

    private fun onBottomCommunication() {
        // Before step 7 the section is always hidden. From step 7 it shows only when the filtered
        // communication list, which depends on department power, is not empty.
        val show = if ((mInfoModel?.currentProcessStep ?: 0) >= 7) {
            mInfoModel?.examineProcessSetUp?.getCommunicationShowList(mInfoModel?.performanceCommunicationDtoList, departmentPower()).isNullOrEmpty().not()
        } else {
            false
        }
        mViewBinding.llBottomCommunication.root.show(show)
        if (show) {
            mViewBinding.llBottomCommunication.tvCommunicationDetail.text = "查看"
            mViewBinding.llBottomCommunication.tvCommunicationDetail.setOnClickListener {
                ActivityPerformanceCommunicationDetail.open(this@ActivityPerformanceIndexFormulation, mInfoModel, departmentPower())
            }
        }
    }

    private fun onBottomSign() {
        // The signature block is shown and loaded only for a non-empty signUrl.
        mViewBinding.clBottomSign.root.show(mInfoModel?.signUrl.isNullOrEmpty().not())
        if (mInfoModel?.signUrl.isNullOrEmpty().not()) {
            mViewBinding.clBottomSign.ivSign.load(mInfoModel?.signUrl ?: "")
        }
    }

    /***********************************************************************************************
     *    提交
     **********************************************************************************************/

    open fun submitWithDialog(request: () -> Unit = {}) {
        // The request runs only on the positive button; cancelling submits nothing.
        dialog2Button(
            "是否要提交当前内容？",
            onPositive = { request() }
        )
    }

    /***********************************************************************************************
     *    返回键
     **********************************************************************************************/

    override fun onBackPressed() {
        // Editable screens ask whether to save. The positive path saves through onBackSave, and
        // the negative path leaves without saving; read-only screens leave at once.
        if (editable()) {
            dialog2Button(
                "是否要保存当前内容？",
                onPositive = {
                    onBackSave {
                        // Same status 0 save as the Save button, plus the extra true argument that
                        // only the back-press path passes.
                        mVM.performanceIndexMake(mInfoModel?.apply { status = 0 }, true)
                    }
                },
                onNegative = {
                    super.onBackPressed()
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hook that runs the save immediately; subclasses can wrap or replace it, and the default
     * argument does nothing.
     */
    open fun onBackSave(save: () -> Unit = {}) {
        save()
    }

}
