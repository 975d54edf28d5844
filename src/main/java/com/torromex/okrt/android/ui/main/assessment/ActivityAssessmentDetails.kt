/*
 * Shows one performance assessment as a list of process steps, each with its judges and their
 * per-dimension scores, and lets the current user score, save, submit, approve, reject or
 * resubmit. Data moves as a chain of view-model results: the process-list result fills processList
 * and asks for the assessment details. The header observer then trims processList to the steps
 * reached so far, links each step to its performance process, and sets editability and buttons; it
 * also asks for dimensions and scores. The dimension observer gives each judge entry its own
 * copies of the dimensions, and the score observer merges the fetched scores into those copies.
 * processList is shared in place with processAdapter. Every action that changes the assessment
 * ends in refreshData, which starts the chain again, and screens opened from a row hand back an
 * edited dimension through onActivityResult at the position saved in changePosition.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAssessmentDetailsBinding
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.AssessmentProcessManager
import com.torromex.okrt.android.pojo.AssessmentSubmitData
import com.torromex.okrt.android.pojo.ChangePosition
import com.torromex.okrt.android.pojo.CollaboratorsDto
import com.torromex.okrt.android.pojo.CommonScoreData
import com.torromex.okrt.android.pojo.Dimension
import com.torromex.okrt.android.pojo.DimensionIndicator
import com.torromex.okrt.android.pojo.Indicator
import com.torromex.okrt.android.pojo.KeyScore
import com.torromex.okrt.android.pojo.OKrScore
import com.torromex.okrt.android.pojo.ProcessJudges
import com.torromex.okrt.android.pojo.ScoreDimensionDto
import com.torromex.okrt.android.pojo.ScoreIndicator
import com.torromex.okrt.android.pojo.ScoreKeyresults
import com.torromex.okrt.android.pojo.ScoreObjectivesListItem
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.DialogMeKnow
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import java.util.ArrayList

class ActivityAssessmentDetails : BaseActivity() {
    private lateinit var binding: ActivityAssessmentDetailsBinding
    /**
     * Obtained through ViewModelProviders on this activity, so the same AssessmentVm and its
     * LiveData survive configuration changes.
     */
    val assessmentVm by lazy {
        ViewModelProviders.of(this)[AssessmentVm::class.java]
    }
    /**
     * processAdapter is constructed with this same list object, and the observers only clear and
     * refill it rather than reassigning it. The list has to be declared before processAdapter,
     * because property initializers run in declaration order.
     */
    var processList: MutableList<AssessmentProcessManager> = arrayListOf()
    /**
     * Assigned only in the header observer, which falls back to a default ScoreRulesDto when the
     * performance has none; it is passed as the "scoreRule" extra to every scoring screen.
     */
    lateinit var scoreRulesDto: ScoreRulesDto

    /**
     * Its initIds are rebuilt alongside this activity's own initIds on every header update.
     */
    val dialog: AddProjectMemberDialogCanInit by lazy {
        AddProjectMemberDialogCanInit.newInstance()
    }
    var templateId: String? = ""
    val processAdapter: AdapterAssessmentProcess = AdapterAssessmentProcess(this, processList)

    /**
     * The arrays loaded in onCreate are indexed directly by a step type (null read as 0). For
     * example, assessmentStatus[2] labels the header when the last performance step has type 2.
     */
    lateinit var assessmentStatus: List<String>//考核-头部状态数组
    lateinit var assessmentProcessStatus: List<String>//考核-流程状态数组
    lateinit var assessmentcolor: List<Int>//考核-头部状态颜色数组
    /**
     * Starts from the "currentType" intent extra and is then overwritten by each header update
     * with the type of the last entry in performanceProcessList.
     */
    var currentType: Int = 0                                 // 当前待办所处哪个流程 currentType

    var performanceId: String? = "" //考核绩效id
    var performanceProcessId: String? = ""//提交人流程id
    var currentProcessId: String? = "" //当前考核流程id
    /**
     * Set true in saveOrSubmitData when a save ("0") is sent, and set false again when that save
     * result arrives. The submit button is therefore ignored only while a save is outstanding.
     */
    var isSave: Boolean = false//是否已保存，保存后不再允许提交
    /**
     * Holds the judge user ids of every step of type 1, rebuilt on each header update; a judge
     * without a user object contributes "".
     */
    var initIds = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssessmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        assessmentStatus =
            resources.getStringArray(R.array.assessment_type).toMutableList()
        assessmentProcessStatus =
            resources.getStringArray(R.array.assessment_process_type)
                .toMutableList()
        assessmentcolor = resources.getIntArray(R.array.assessment_color).toMutableList()
        // Without an "id" extra the method returns right after setting the content view, so no
        // listeners or observers are registered and nothing is requested.
        val id = intent.getStringExtra("id") ?: return
        templateId = intent.getStringExtra("templateId")
        currentType = intent.getIntExtra("currentType", 0)
        processAdapter.currentType = currentType
        // Sets up the RecyclerView and registers the process-list observer, whose result is what
        // triggers the detail request for this id.
        initProcess(id)
        // The header observer makes this label non-clickable once currentType is above 3, when the
        // label shows the final total instead of the rule name.
        binding.tvTenPoints.setOnClickListener {
            // Does nothing until the header observer has assigned scoreRulesDto.
            if (!::scoreRulesDto.isInitialized) return@setOnClickListener
            val scoreRule =
                TitleSetting(scoreRulesDto.name).apply {
                    // The subtitle is built from the rule's bounds; a rule with scoreMin 0 and
                    // scoreMax 10 yields a range part reading 0-10.
                    subTitle = "评分规则: ${scoreRulesDto.scoreMin}-${scoreRulesDto.scoreMax}分"
                }
            DialogMeKnow(this, scoreRule) {}.show()
        }
        //退出考核
        binding.ivFinish.setOnClickListener {
            finish()
        }
        //重新提交
        binding.tvResetSubmit.setOnClickListener {
            // performanceId is only known after the header observer has run; until then an empty
            // id is sent.
            assessmentVm.resetSubmit(performanceId ?: "")
        }
        //同意
        binding.tvPassCheck.setOnClickListener {
            // currentProcessId is the id of the current user's own entry in the current step,
            // found by the header observer.
            assessmentVm.passCheck(currentProcessId ?: "")
        }
        //同意
        assessmentVm.passCheck.observe(this) {
            // Approval changes server state, so the whole chain is reloaded, starting from the
            // process list.
            refreshData()
        }
        //获取考核流程
        assessmentVm.queryExaminationprocess(templateId ?: "")
        //获取考核信息-头部
        assessmentVm.assessmentHeadDeails.observe(this) {
            if (it == null) return@observe
            // Both id lists are cleared because this observer appends to them on every run;
            // without this, judges would be duplicated after each refresh.
            initIds.clear()
            dialog.initIds.clear()
            //绩效考核名字
            binding.tvTitle.text = it.performance.name
            performanceId = it.id
            binding.tvTitleTop.text = "${it.user.name}的考核"
            //绩效考核流程
            binding.tvStep.setTextColor(assessmentcolor[it.performanceProcessList[it.performanceProcessList.size - 1].type ?: 0])//当前所处流程
            binding.tvStep.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            var startTime = UtileUseKt.timeFormatTools(time = it.performance.startDate) //考核开始时间
            var endTime = UtileUseKt.timeFormatTools(time = it.performance.endDate) // 考核结束时间
            binding.tvTime.text = "$startTime - $endTime"
            binding.tvTenPoints.text = "${
                it.performance.scoreRulesDto?.name
            }"
            scoreRulesDto = it.performance.scoreRulesDto ?: ScoreRulesDto()
            //获取模版维度
            assessmentVm.getDimensionList(it.id)
            //当前处于哪个流程
            currentType = it.performanceProcessList[it.performanceProcessList.size - 1].type ?: 0
            binding.tvStep.text =
                assessmentStatus[it.performanceProcessList[it.performanceProcessList.size - 1].type ?: 0]
            processAdapter.currentType = currentType
            // Accumulates across every entry of every step, so the last entry that assigns it
            // decides; an assignment at 203 or 204 can still override it afterwards.
            var isClick = false
            it.performanceProcessList?.forEach { process ->
                if (process.type == 1) {
                    // If several steps have type 1, the id of the last one is kept.
                    performanceProcessId = process.id
                }
                process.performanceProcessInfoList?.let { infoList ->
                    if (infoList.size == 0) isClick = false
                    infoList.forEach { info ->
                        if (process.type == 1) {
                            // Judges of type-1 steps are recorded in both lists regardless of the
                            // current step.
                            dialog.initIds.add(info.judgesUser?.id ?: "")
                            initIds.add(info.judgesUser?.id ?: "")
                        }
                        // Only entries of the step whose type equals currentType affect
                        // editability, currentProcessId and the action buttons.
                        if (process.type == currentType) {
                            // Outside step type 1, editing is allowed when the current user is
                            // one of the judges. In step type 1 only the current user's own entry
                            // counts: status 1 locks it, any other status or null unlocks it.
                            if (process.type != 1) {
                                if (info.judgesId == MyApplication.getInstance().userPojo.userInfo?.id) {
                                    isClick = true
                                }
                            } else {
                                if (MyApplication.getInstance().userPojo.userInfo?.id == info.judgesId) {
                                    info.status?.let {
                                        if (it == 1) {
                                            isClick = false
                                        } else {
                                            isClick = true
                                        }
                                    } ?: {
                                        isClick = true
                                    }.invoke()
                                }
                            }
                            //当前所在角色（第几个流程）
                            if (info.judgesId == MyApplication.getInstance().userPojo.userInfo?.id) {
                                currentProcessId = info.id
                            }
                            // In step type 4 only the approve button is offered. INVISIBLE rather
                            // than GONE keeps the save and submit buttons' space in the layout.
                            if (currentType == 4) {
                                binding.tvPassCheck.isVisible = true
                                binding.btSave.visibility = View.INVISIBLE
                                binding.btSubmit.visibility = View.INVISIBLE
                            } else {
                                binding.tvPassCheck.isVisible = false
                                binding.btSave.visibility = View.VISIBLE
                                binding.btSubmit.visibility = View.VISIBLE
                            }
                            // This visibility can still be replaced at 235, which recomputes the
                            // reject button from the step's permissions whenever currentType is
                            // not 4.
                            if (currentType == 2 || currentType == 3 || currentType == 4) {
                                binding.btTurnDown.visibility = View.VISIBLE
                            } else {
                                binding.btTurnDown.visibility = View.GONE
                            }
                            val status = info.status
                            // An entry with status 2 that belongs to the current user locks
                            // editing, even if an earlier check unlocked it.
                            if (status == 2 && info.judgesId == MyApplication.getInstance().userPojo.userInfo?.id) {
                                isClick = false
                            }
                            if (status == 3) {
                                //如果被驳回，仅被考核者可重新编辑并提交
                                if (MyApplication.getInstance().userPojo.userInfo?.id == it.userId) {
                                    isClick = true
                                }
                                // A rejected entry replaces all action buttons with the resubmit
                                // button. The reason fetched next is shown in con2 by the
                                // rejectReason observer.
                                binding.btTurnDown.visibility = View.GONE
                                binding.btSubmit.visibility = View.GONE
                                binding.btSave.visibility = View.GONE
                                binding.tvPassCheck.isVisible = false
                                binding.tvResetSubmit.visibility = View.VISIBLE
                                assessmentVm.getTurnDownReason(id)
                            }
                        }
                    }
                }
            }
            // A turnDownStatus of 2 locks editing whatever the entries said.
            if (it.turnDownStatus == 2) isClick = false
            // The day count returned for the end date is converted to Int. A negative value hides
            // the editing bar con3 even when isClick is true.
            if (UtileUseKt.timeFormatToDayTools(time = it.performance.endDate).toInt() < 0) {
                binding.con3.visibility = View.GONE
            } else {
                if (!isClick) {
                    binding.con3.visibility = View.GONE
                } else {
                    binding.con3.visibility = View.VISIBLE
                }
            }
            // The copy is filtered while the original list is iterated, so removing from the list
            // being walked cannot throw ConcurrentModificationException. For example, with a last
            // performance step of type 2, template steps of types 3 and 4 are dropped, and steps
            // of types 0 to 2 remain.
            val processList2 = arrayListOf<AssessmentProcessManager>()
            processList2.addAll(processList)
            processList.forEach { manager ->
                if ((manager.type ?: 0) > (it.performanceProcessList[it.performanceProcessList.size - 1].type ?: 0)) {
                    processList2.remove(manager)
                }
            }
            processList.clear()
            processList.addAll(processList2)
            //决定是否可以驳回他人
            var isCanTurnDown = false
            var isCanAddPeople = false
            // Permissions come from the last remaining template step. power 3 sets isCanTurnDown
            // and power 5 sets isCanAddPeople. When currentType is 4 the block is skipped, so both
            // flags stay false and the reject button keeps its earlier visibility.
            processList[processList.size - 1].processSetList?.let {
                //驳回权限
                if (currentType != 4) {
                    it.forEach {
                      if(it.power==3){
                          isCanTurnDown=true
                      }else if( it.power==5){
                          isCanAddPeople=true
                      }
                    }
                    if (isCanTurnDown) {
                        binding.btTurnDown.visibility = View.VISIBLE
                    } else {
                        binding.btTurnDown.visibility = View.GONE
                    }
                }
            }
            for (i in 0 until processList.size) {
                // Cleared first so that a link from an earlier refresh does not survive when no
                // performance step matches this template step's id any more.
                processList[i].performanceprocess = null
                for (j in 0 until it.performanceProcessList.size) {
                    if (processList[i].id == it.performanceProcessList[j].templateProcessId) {
                        processList[i].performanceprocess = it.performanceProcessList[j]
                        val performanceprocess = processList[i].performanceprocess
                        //最后一个流程展开评分
                        if(i==processList.size-1&&performanceprocess!=null){
                            if(performanceprocess.performanceProcessInfoList!=null){
                                val infoList = performanceprocess.performanceProcessInfoList!!
                                if(infoList.size>0&&currentType<4){
                                    if(isCanAddPeople){
                                        //直接获取最后一个item的评分
                                        infoList[infoList.size-1].isShowProcess=true
                                        assessmentVm.getAssessmentScore(infoList[infoList.size-1].id)
                                        // Stores a CommonScoreData holding only the info id and
                                        // templateProcessId. The dimension observer later reads it
                                        // back by that info id through getAssessmentData and fills
                                        // in its dimension list.
                                        AssessmentUtils.saveAssessmentData(
                                            CommonScoreData(
                                                infoList[infoList.size-1].id, templateProcessId = infoList[infoList.size-1].templateProcessId
                                            )
                                        )
                                    }else{
                                        infoList.forEach { info ->
                                            if(MyApplication.getInstance().userPojo.userInfo?.id== info.judgesId){
                                                info.isShowProcess=true
                                                assessmentVm.getAssessmentScore(info.id)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Past step 3 the label shows the weighted total. Each step's score and its weight as
            // a fraction (weight 60 becomes 0.6) go through scoreCalculation and are summed, with
            // a null score or weight counting as 0.
            if (currentType > 3) {
                var total = 0.0
                processList.forEach {
                    total += AssessmentUtils.scoreCalculation(
                        it.performanceprocess?.score ?: 0.0,
                        (it.weight ?: 0) / 100.0
                    )
                }
                binding.tvTenPoints.text = "${AssessmentUtils.scoreChangeFloat(total)} 分 ${it.grade}"
                binding.tvTenPoints.isClickable = false
            } else {
                binding.tvTenPoints.isClickable = true
            }
            processAdapter.notifyDataSetChanged()
            // Scrolls to the last remaining step, which is the current one.
            binding.recyclerDatda.scrollToPosition(processList.size - 1)
        }

        //获取考核信息-模版维度
        assessmentVm.assessmentdimensiondatabean.observe(this) {
            if (it == null) return@observe
            for (i in processList) {
                i.performanceprocess ?: continue
                // Steps without a linked performance process or without judge entries are skipped.
                if (i.performanceprocess?.performanceProcessInfoList == null
                    || i.performanceprocess?.performanceProcessInfoList?.size ?: 0 <= 0
                ) continue
                for (j in i.performanceprocess?.performanceProcessInfoList!!) {
                    if (j.dimensionList == null || j.dimensionList?.isEmpty() == true) {
                        j.dimensionList = arrayListOf()
                    }
                    // The list is emptied on every run, so dimensions from an earlier fetch are
                    // replaced and not appended to.
                    j.dimensionList!!.clear()
                    // If this entry's cached score data has no dimension entries yet, isCreate
                    // makes the loop below add one empty ScoreDimensionDto per template dimension.
                    // If nothing is cached, scoredata is null and those additions do nothing.
                    val scoredata = AssessmentUtils.getAssessmentData(j.id ?: "")
                    var isCreate = false
                    if(scoredata?.scoreDimensionDtoList==null||scoredata.scoreDimensionDtoList?.isEmpty()==true){
                        scoredata?.scoreDimensionDtoList=arrayListOf()
                        isCreate=true
                    }
                        it.forEach {
                            // Set on the shared template bean just before it is copied, so each
                            // copy carries its own entry's flag. A status of null or 0 gives true,
                            // and 1 or above gives false.
                            it.isSCore = (j.status ?: 0) < 1
                        if (isCreate) {
                            val indicatorList1 = arrayListOf<ScoreIndicator>()
                            val objectivesList1 = arrayListOf<ScoreObjectivesListItem>()
                            val dimensionDtoItem = ScoreDimensionDto(
                                scoreIndicatorList = indicatorList1,
                                scoreObjectivesList = objectivesList1
                            )
                            // A dimension with indicators gets one empty ScoreIndicator per
                            // indicator id. Only a dimension without indicators gets objective
                            // items, each holding one ScoreKeyresults per key result.
                            if(!it.dimensionIndicatorList.isNullOrEmpty()){
                                it.dimensionIndicatorList?.forEach {
                                    indicatorList1.add(ScoreIndicator(templateIndicatorId = it.id))
                                }
                            }else if(!it.dimensionObjectivesDtoList.isNullOrEmpty()){
                                it.dimensionObjectivesDtoList?.forEach{
                                    val o =ScoreObjectivesListItem(dimensionObjectivesId = it.id)
                                    val scoreKeyresultlist = arrayListOf<ScoreKeyresults>()
                                    it.dimensionKeyresultsDtoList?.forEach{
                                        scoreKeyresultlist.add(ScoreKeyresults(
                                            dimensionKeyresultsId= it.id,
                                        ))
                                    }
                                    // Key-result entries are attached only when the new item's
                                    // scoreKeyresultsList is non-null.
                                    o.scoreKeyresultsList?.addAll(scoreKeyresultlist)
                                    objectivesList1.add(o)
                                }
                            }
                                scoredata?.scoreDimensionDtoList?.add(
                                    dimensionDtoItem
                                )
                        }
                            //深复制，防止数据操作
                            val dimensionDataBean = it.deepCopy()
                            // Each copy is stamped with the entry's judge, which keeps different
                            // judges' scores on separate objects.
                            dimensionDataBean?.user = j.judgesUser
                            j.dimensionList?.add(dimensionDataBean)
                    }
                }
            }
            processAdapter.notifyDataSetChanged()
        }
        //获取考核信息-模版得分
        assessmentVm.scoredatabeans.observe(this) { t ->
            val scoreData = ArrayList<CommonScoreData?>()
            // Without fetched data, the data cached under the last step's id is used instead; that
            // lookup may return null, and a null entry then matches nothing below.
            if (t == null) {
                scoreData.add(
                    AssessmentUtils.getAssessmentData(processList[processList.size - 1].id ?: "")
                )
            } else {
                //这边是每个流程具体同事的评分
                scoreData.addAll(t)
            }
            for (i in processList) {
                for (j in scoreData) {
                    if (i.id == j?.templateProcessId) {
                        //存到缓存
                        AssessmentUtils.saveAssessmentData(j)
                        i.performanceprocess ?: continue
                        if (i.performanceprocess?.performanceProcessInfoList == null) continue
                        for (k in i.performanceprocess?.performanceProcessInfoList!!) {
                            if (k.id == j?.id) {
                                //每个同事的流程维度结果
                                k.commonscoredata = j
                                //存到缓存
                                AssessmentUtils.saveAssessmentData(j)
                                val dtoList = j?.scoreDimensionDtoList
                                // Here continue moves on to the next judge entry of the same step.
                                if (dtoList == null || dtoList.isEmpty()) continue
                                //遍历详情的的每个维度具体操作id
                                for (dto in dtoList) {
                                    val dimensionList = k.dimensionList
                                    if (dimensionList == null || dimensionList.isEmpty()) continue
                                    for (bean in dimensionList) {
                                        //比较id相同的维度，替换一块数据
                                        if (dto?.templateDimensionId == bean.id) {
                                            //维度总成绩
                                            bean.scoredimensiondto = dto
                                            //当前维度所有指标
                                            bean.dimensionIndicatorList?.forEach { indicator ->
                                                if (dto == null) return@forEach
                                                val scoreIndicatorList = dto.scoreIndicatorList ?: return@forEach
                                                //遍历详情的的每指标
                                                for (scoreIndicator in scoreIndicatorList) {
                                                    // The matched indicator also records the entry's
                                                    // judge as its user.
                                                    if (scoreIndicator!!.templateIndicatorId == indicator.id) {
                                                        indicator.scoreBean = scoreIndicator
                                                        indicator.user = k.judgesUser
                                                    }
                                                }
                                            }
                                            //当前维度所有OKR
                                            bean.dimensionObjectivesDtoList?.forEach { objectives ->
                                                if (dto == null) return@forEach
                                                val scoreObjectivesList = dto.scoreObjectivesList ?: return@forEach
                                                //遍历详情的的每目标
                                                for (item in scoreObjectivesList) {
                                                    if (item.dimensionObjectivesId == objectives.id) {
                                                        objectives.scoreBean = item
                                                        objectives.user = k.judgesUser
                                                    }
                                                    //当前维度所有KR
                                                    objectives.dimensionKeyresultsDtoList?.forEach { keyresultsDto ->
                                                        val scoreKeyresultsList = item.scoreKeyresultsList ?: return@forEach
                                                        for (keyresults in scoreKeyresultsList) {
                                                            if (keyresultsDto.id == keyresults.dimensionKeyresultsId) {
                                                                keyresultsDto.scoreKeyresult = keyresults
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A type-1 dimension keeps its single score on the
                                            // first indicator. If it has none, one
                                            // DimensionIndicator built from the dimension's own id
                                            // is created so that the first score indicator and its
                                            // comment have a place.
                                            if (bean.type == 1) {
                                                bean.scoredimensiondto = dto
                                                val scoreIndicatorList = dto?.scoreIndicatorList
                                                if (scoreIndicatorList != null) {
                                                    if (bean.dimensionIndicatorList.isNullOrEmpty()) {
                                                        bean.dimensionIndicatorList = mutableListOf(
                                                            DimensionIndicator(bean.id, null, bean.id, null, 100)
                                                        )
                                                    }
                                                    bean.dimensionIndicatorList!![0].scoreBean = scoreIndicatorList[0]
                                                    bean.comment = scoreIndicatorList[0]?.comment
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            processAdapter.notifyDataSetChanged()
            // As in the header observer, the list scrolls back to the current step after the
            // merge.
            binding.recyclerDatda.scrollToPosition(processList.size - 1)
        }
        //保存OR提交按钮
        binding.btSave.setOnClickListener {
            saveOrSubmitData("0")
        }
        binding.btSubmit.setOnClickListener {
            // While a save is outstanding, the submit confirmation is not shown at all.
            if (isSave) return@setOnClickListener
            val meetingSkipOverDialog =
                MeetingSkipOverDialog.newInstance("是否提交", "提交后内容将无法修改哦~")
            // On confirmation, control passes to ActivityAssessmentDetailsSaveSubmitAction, which
            // is given this activity.
            meetingSkipOverDialog.sureCallback = ActivityAssessmentDetailsSaveSubmitAction(this)
            meetingSkipOverDialog.show(supportFragmentManager)
        }
        initInvationPeople()
        // Every state message from the view model is shown as a toast; a null message shows an
        // empty one.
        assessmentVm.state.observe(this, Observer {
            ToastUtils.toast(this, it.message ?: "")
        })
        //驳回按钮
        binding.btTurnDown.setOnClickListener {
            DialogTurnDown(ActivityAssessmentDetailsTurnDownAction(this, binding)).show(supportFragmentManager)
        }
        initObser()
    }


    private fun initObser() {
        // Any save or submit result reloads the chain; only a save ("0") also shows the toast and
        // releases isSave.
        assessmentVm.saveOrSubmit.observe(this) { t ->
            //保存状态
            if ("0" == t.type) {
                ToastUtils.toast(this, "保存成功")
                isSave = false
            }
            refreshData()
        }
        assessmentVm.addUser.observe(this) {
            refreshData()
        }
        //驳回考核
        assessmentVm.turnDownResult.observe(this) {
            // Rejecting and resubmitting both end this screen: a list-refresh signal goes out
            // under ASSESSMENT_LIST_REFRESH, and then the activity finishes.
            UtileUseKt.sendData(UtileUseKt.ASSESSMENT_LIST_REFRESH, true)
            finish()
        }
        //重新提交
        assessmentVm.resetSubmit.observe(this) {
            UtileUseKt.sendData(UtileUseKt.ASSESSMENT_LIST_REFRESH, true)
            finish()
        }
        assessmentVm.rejectReason.observe(this) {
            // The reject panel con2 is shown only once a reason has been fetched, which happens
            // when an entry of the current step has status 3.
            binding.con2.visibility = View.VISIBLE
            binding. tvTurnDownName.text = "驳回人: ${it.rejectUser?.name}"
            binding. tvRejectReason.text = "驳回原因: ${it.rejectContent}"
        }
    }

    private fun initInvationPeople() {
        // The callback is reassigned on every invite click, and the dialog is shown only if it is
        // not already showing, so repeated taps do not stack dialogs.
        processAdapter.invationNewColleague = {
            dialog.callback = ActivityAssessmentDetailsInvitePeopleAction(this)
            if (!dialog.isShowing) {
                dialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * Restarts the load chain from the process list. That result clears processList and requests
     * the details again, and everything downstream is then rebuilt.
     */
    fun refreshData() {
        assessmentVm.queryExaminationprocess(templateId ?: "")
    }


    /**
     * Gathers the current user's dimensions from the last step, checks them, and computes nested
     * weighted totals. It sends them with type "0" for a save; any other value is passed through
     * unchanged. The first failed check shows a toast and returns at once, so nothing is sent and
     * con3 stays as it was.
     */
    internal fun saveOrSubmitData(type: String) {
        val dimension_list = arrayListOf<Dimension>()
        var total = 0.0
        val datalist=arrayListOf<AssessmentDimensionDataBean>()
        var performanceProcessInfoId: String? = ""
        // If the user has more than one entry in the last step, all their dimensions are
        // collected, but only the last entry's id is sent.
        processList[processList.size - 1].performanceprocess?.performanceProcessInfoList?.forEach {
            if (it.judgesId == MyApplication.getInstance().userPojo.userInfo?.id) {
                performanceProcessInfoId=it.id
                it.dimensionList?. let {
                    datalist.addAll(it)
                }
            }
        }
        datalist.forEach { bean ->
            val indicatorlist = arrayListOf<Indicator>()
            val okrScorelsit = arrayListOf<OKrScore>()
            var total2 = 0.0
            bean.dimensionIndicatorList?.let {
                if (it.size > 0) {
                    it.forEach { indicator ->
                        indicator.scoreBean?.let {
                            if (it.score.toString().isEmpty()) {
                                ToastUtils.toast(this, "有尚未填写得评分")
                                return
                            }
                            if (it.comment.toString().isEmpty()) {
                                if((bean.isComment==0&&bean.type==0)||bean.type==1){
                                    ToastUtils.toast(this, "有尚未填写得评价")
                                    return
                                }
                            }
                        } ?: run {
                            ToastUtils.toast(this,"${bean.title}维度尚未评分")
                            return
                        }
                        //指标dto
                        val indicator1 = Indicator(
                            indicator.scoreBean?.comment,
                            score = AssessmentUtils.scoreChangeFloat(indicator.scoreBean?.score),
                            templateIndicatorId = indicator.id
                        )
                        indicatorlist.add(indicator1)
                        // Each indicator adds its score with weight/100 through scoreCalculation.
                        // For example, two indicators weighted 40 and 60 pass 0.4 and 0.6.
                        total2 +=
                            AssessmentUtils.scoreCalculation(
                                indicator.scoreBean?.score,
                                indicator.weight!! / 100.0
                            )
                    }
                }
            }
            // A type-2 dimension needs at least one objective. Each objective must have a
            // non-empty comment and a score for every key result before the objective's weighted
            // total is added to total2.
            if (bean.type == 2) {
                if (bean.dimensionObjectivesDtoList==null) {
                    ToastUtils.toast(this, "请至少插入一个OKR")
                    return
                }
                if (bean.dimensionObjectivesDtoList!!.size <= 0) {
                    ToastUtils.toast(this, "请至少插入一个OKR")
                    return
                }
                bean.dimensionObjectivesDtoList?.forEach {
                    var resultScore = 0.0
                    val keyscorelist = arrayListOf<KeyScore>()
                    if(it.scoreBean?.comment?.isEmpty()==true){
                        ToastUtils.toast(this, "okr评价尚未填写")
                        return
                    }
                    it.dimensionKeyresultsDtoList?.forEach {
                        if (it.scoreKeyresult?.score == null) {
                            ToastUtils.toast(this, "还有尚未填写的okr评分")
                            return
                        }
                        // resultScore is the objective's own total, built from its key results'
                        // scores and their weight fractions; it is then weighted again by the
                        // objective's weight.
                        resultScore += AssessmentUtils.scoreCalculation(
                            it.scoreKeyresult?.score,
                            it.weight!! / 100.0
                        )
                        val keyScore =
                            KeyScore(it.id, it.scoreKeyresult?.score)
                        keyscorelist.add(keyScore)
                    }
                    val OKRscore = OKrScore(
                        it.scoreBean?.comment,
                        it.id,
                        keyscorelist,
                        resultScore
                    )
                    okrScorelsit.add(OKRscore)
                    total2 += AssessmentUtils.scoreCalculation(
                        resultScore,
                        it.weight!! / 100.0
                    )
                }
            }
            // The dimension total is sent as text (the Double's toString) and the dimension type
            // as its number in text.
            val dimension = Dimension(
                bean.comment,
                "",
                indicatorlist,
                okrScorelsit,
                total2.toString(),
                bean.id,
                bean.type.toString()
            )
            // The overall total weights each dimension's total by the dimension's weight/100, in
            // the same way as the lower levels.
            total += AssessmentUtils.scoreCalculation(
                total2,
                bean.weight / 100.0
            )
            dimension_list.add(dimension)
        }
        val submitData = AssessmentSubmitData(
            dimension_list,
            "",
            performanceProcessInfoId,
            total,
            type
        )
        // con3 is hidden at once, and a refresh after the result decides whether it comes back.
        if (type == "0") isSave = true
        assessmentVm.assessmentSave(submitData, type)
        binding.con3.visibility = View.GONE
    }


    /**
     * Binds the adapter and its row callbacks, and registers the observers for deleting a
     * colleague and for the process list, which starts the detail load.
     */
    private fun initProcess(id: String) {
        binding.recyclerDatda.layoutManager = LinearLayoutManager(this)
        binding. recyclerDatda.adapter = processAdapter
        //point 一级列表的position, childPosition 二级列表的position, childChildPoition 三级列表的position
        processAdapter.childChildItemClick = setChildChildItemClick@{ point, childPosition, childChildPoition ->
            val ischild =
                processList[point].performanceprocess?.performanceProcessInfoList?.get(childPosition)
                    ?.dimensionList
            // Rows of a step with status 3 that is also the current step do not open.
            if (processList[point].performanceprocess?.status == 3 && processList[point].performanceprocess?.type == currentType) {
                return@setChildChildItemClick
            }
            // The dimension type picks the screen: 0 (also used when the type is null) opens the
            // score screen with request 1, 1 opens the total check with request 3, and any other
            // type opens the OKR screen with request 2. Only the OKR screen also gets the
            // assessment id. changePosition is set just before each launch, so onActivityResult
            // knows where to write the returned bean.
            var type = ischild?.get(childChildPoition)?.type ?: 0
            if (type == 0) {
                val intent = Intent(this, ActivityAssessmentDetailsScore::class.java)
                val bean =
                    processList[point].performanceprocess?.performanceProcessInfoList?.get(
                        childPosition
                    )?.dimensionList?.get(childChildPoition)
                intent.putExtra("data", bean)
                intent.putExtra("scoreRule", scoreRulesDto)
                intent.putExtra("currentType", currentType)
                intent.putExtra("inType", processList[point].type)
                intent.putExtra(
                    "saveId",
                    processList[point].performanceprocess?.performanceProcessInfoList?.get(childPosition)?.id
                )
                changePosition = ChangePosition(point, childPosition, childChildPoition)
                startActivityForResult(intent, 1)
            } else {
                if (ischild?.get(childChildPoition)?.type == 1) {
                    val intent = Intent(this, ActivityAssessmentTotalCheck::class.java)
                    val bean =
                        processList[point].performanceprocess?.performanceProcessInfoList?.get(
                            childPosition
                        )?.dimensionList?.get(childChildPoition)
                    intent.putExtra("data", bean)
                    intent.putExtra("scoreRule", scoreRulesDto)
                    intent.putExtra("currentType", currentType)
                    intent.putExtra("inType", processList[point].type)
                    intent.putExtra(
                        "saveId",
                        processList[point].performanceprocess?.performanceProcessInfoList?.get(childPosition)?.id
                    )
                    changePosition = ChangePosition(point, childPosition, childChildPoition)
                    startActivityForResult(intent, 3)

                } else {
                    val intent = Intent(this, ActivityOkRDetailsScore::class.java)
                    val bean =
                        processList[point].performanceprocess?.performanceProcessInfoList?.get(
                            childPosition
                        )?.dimensionList?.get(childChildPoition)
                    intent.putExtra("data", bean)
                    intent.putExtra("scoreRule", scoreRulesDto)
                    intent.putExtra("id", id)
                    intent.putExtra("currentType", currentType)
                    intent.putExtra("inType", processList[point].type)
                    intent.putExtra(
                        "saveId",
                        processList[point].performanceprocess?.performanceProcessInfoList?.get(childPosition)?.id
                    )
                    changePosition = ChangePosition(point, childPosition, childChildPoition)
                    startActivityForResult(intent, 2)
                }
            }
        }
        //展示评分
        processAdapter.childItemClick = { it, position ->
            if (processList[it].performanceprocess?.performanceProcessInfoList?.get(position)?.isShowProcess == true) {
                processList[it].performanceprocess?.performanceProcessInfoList?.get(position)
                    ?.isShowProcess = false
                processAdapter.notifyDataSetChanged()
            } else {
                if ((processList[it].type ?: 0) < 4) {
                    processList[it].performanceprocess?.performanceProcessInfoList?.get(position)
                        ?.isShowProcess = true
                processList[it].performanceprocess?.performanceProcessInfoList?.get(position)?.id?.let { infoId ->
                    assessmentVm.getAssessmentScore(infoId)
                    AssessmentUtils.saveAssessmentData(
                        CommonScoreData(
                            processList[it].performanceprocess?.performanceProcessInfoList?.get(
                                position
                            )?.id, templateProcessId =
                            processList[it].performanceprocess?.performanceProcessInfoList?.get(position)?.templateProcessId
                        )
                    )
                }
                }
            }
        }
        //点击删除按钮
        processAdapter.invationCancel = { oneposition, twoposition ->
             val meetingSkipOverDialog =
                MeetingSkipOverDialog.newInstance("是否删除该同事？", "")
            meetingSkipOverDialog.sureCallback = ActivityAssessmentDetailsCancelInvitation(this, oneposition, twoposition)
            meetingSkipOverDialog.show(supportFragmentManager)

        }
        //删除同事
        assessmentVm.deleteUser.observe(this) {
            refreshData()
        }
        //考核信息-流程
        assessmentVm.processResult.observe(this) {
            if (it == null) return@observe
            AssessmentBean.isCheckoutPeople = false
            processList.clear()
            // Details are requested here, so the header observer, which trims and links
            // processList, follows each reload of the process list.
            assessmentVm.queryExaminationDetails(id)
            it.forEach() {
                if (it?.type != 0) {
                    if (it?.type == 4) {
                        it.processJudgesList?.forEach {
                            if (MyApplication.getInstance().userPojo.userInfo?.id == it?.judgesId) {
                                AssessmentBean.isCheckoutPeople = true
                            }
                        }
                    }
                }  else {
                    var judges = ProcessJudges(
                        MyApplication.getInstance()?.userPojo?.userInfo?.id,
                        MyApplication.getInstance()?.userPojo?.userInfo?.avatar,
                        MyApplication.getInstance()?.userPojo?.userInfo?.companyId,
                        MyApplication.getInstance()?.userPojo?.userInfo?.name,
                        0,
                        templateId,
                    )
                    it.processJudgesList?.add(judges)
                }
                processList.add(it)
            }


        }

    }

    /**
     * Written just before a scoring screen is launched and read back with !! in onActivityResult.
     */
    var changePosition: ChangePosition? = null

    /**
     * All three request codes do the same thing: the bean in the "info" extra replaces the
     * dimension at the saved step, entry and dimension positions. A result without that extra
     * changes nothing, and resultCode is not consulted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                val serializable = data?.getSerializableExtra("info")
                val bean: AssessmentDimensionDataBean? =
                    serializable as AssessmentDimensionDataBean?
                if (bean == null) return
                processList[changePosition?.oneposition!!].performanceprocess?.performanceProcessInfoList?.get(
                    changePosition?.twoposition!!
                )?.dimensionList?.set(changePosition?.threePosition!!, bean)
               processAdapter.notifyDataSetChanged()
            }
            2 -> {
                val serializable = data?.getSerializableExtra("info")
                val bean: AssessmentDimensionDataBean? =
                    serializable as AssessmentDimensionDataBean?
                if (bean == null) return
                processList[changePosition?.oneposition!!].performanceprocess?.performanceProcessInfoList?.get(
                    changePosition?.twoposition!!
                )?.dimensionList?.set(changePosition?.threePosition!!, bean)
                processAdapter.notifyDataSetChanged()
            }
            3 -> {
                val serializable = data?.getSerializableExtra("info")
                val bean: AssessmentDimensionDataBean? =
                    serializable as AssessmentDimensionDataBean?
                if (bean == null) return
                processList[changePosition?.oneposition!!].performanceprocess?.performanceProcessInfoList?.get(
                    changePosition?.twoposition!!
                )?.dimensionList?.set(changePosition?.threePosition!!, bean)
                processAdapter.notifyDataSetChanged()
            }
        }
    }


}
