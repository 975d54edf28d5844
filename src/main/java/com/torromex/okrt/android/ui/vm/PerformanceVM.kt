/*
 * Backs the performance-review screens: each public method launches a coroutine in viewModelScope,
 * calls httpManager.service and publishes the result into one of the MutableLiveData fields for
 * the UI to observe. Most request methods follow one pattern: set state to SHOW_LOADING, await the
 * call, set HIDE_LOADING, then write the data on success or post an ApiState.error into state on
 * failure. Several fields are written by more than one method, among them performanceInfo,
 * processStatus, success, state and performanceTotalScoreList, so an observer cannot tell which
 * call produced a value. The two list methods share listJob so that a newer list request
 * supersedes an older one, while all other requests run independently and may finish in any order.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.EvaluationGroupDto
import com.torromex.okrt.android.pojo.ExamineCycle
import com.torromex.okrt.android.pojo.PerformanceCustomIndexDto
import com.torromex.okrt.android.pojo.PerformanceDynamicListModel
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceIndexListModel
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.PerformanceListModel
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.pojo.PerformanceSkip
import com.torromex.okrt.android.pojo.PerformanceTransfer
import com.torromex.okrt.android.pojo.PerformanceUnit
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.util.CacheUtil
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PerformanceVM : BaseViewModel() {

    /**
     * Shared status channel for the requests. SHOW_LOADING and HIDE_LOADING bracket each call, and
     * failures arrive here as ApiState.error(status, message). The guard clauses also post here,
     * with status 200 and a local message, before any request is made.
     */
    val state = MutableLiveData<ApiState.State>()
    /**
     * Set to true only after performanceSyncKr or performanceSyncKrCancel succeeds; failures go to
     * state instead, so this class never writes false here.
     */
    val success = MutableLiveData<Boolean>()
    // 筛选
    val filterTodo = MutableLiveData<PerformanceMainFilter>()
    val filterMine = MutableLiveData<PerformanceMainFilter>()
    val filterDepartment = MutableLiveData<PerformanceMainFilter>()
    val performanceList = MutableLiveData<PerformanceListModel>()
    /**
     * Sent as the page size by performanceIndexList.
     */
    val pageSize = 20
    // 获取绩效详情
    val performanceInfo = MutableLiveData<PerformanceInfoModel>()
    // 绩效指标列表
    val performanceIndexList = MutableLiveData<PerformanceIndexListModel>()
    val performanceIndex = MutableLiveData<PerformanceIndex>()
    // 绩效动态列表
    val performanceDynamicList = MutableLiveData<PerformanceDynamicListModel>()
    /**
     * Besides -1, this receives -2 when a confirm call made with isRead succeeds. Otherwise it
     * receives the submitted model's status, or 0 when the model or its status is null.
     */
    val processStatus = MutableLiveData<Int>() // -1 编辑提交成功
    val annexInfo = MutableLiveData<AnnexInfoModel>()
    val examineCycleList = MutableLiveData<ArrayList<ExamineCycle>>()
    /**
     * Written only by performanceProcessStepMemberReject; null means the call failed or the
     * response held no group.
     */
    val evaluationGroupDto = MutableLiveData<EvaluationGroupDto>()

    val performanceUnits = MutableLiveData<List<PerformanceUnit>>()
    // 相关OKR
    val syncKrList = MutableLiveData<List<SynchronizeKr>>()
    // 可关联绩效
    val performanceCanBeSyncList = MutableLiveData<List<PerformanceInfoModel>>()

    /**
     * Mixed-type list for display. After getPerformanceJudgesScore it holds score-user entries
     * interleaved with dimension names as String headers; getPerformanceInfoWithTotalScore fills
     * it from getTotalScoreShowList instead.
     */
    val performanceTotalScoreList = MutableLiveData<List<Any>>()

    // The list request under way; a new one cancels it, so only the latest request's page reaches performanceList.
    private var listJob: Job? = null

    //绩效待办
    fun performanceTodoList(pageNum: Int, examineProcessStep :String ?="", searchStr : String?=""){
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // this@PerformanceVM is needed because inside launch, this refers to the
            // CoroutineScope; the extra argument also means the call goes to another overload
            // rather than back to this method.
            performanceTodoList(this@PerformanceVM,pageNum,examineProcessStep,searchStr)
        }
    }
    //绩效列表
    fun performanceList(pageNum: Int,
                        businessType: Int,
                        businessId :String ? = null,
                        processStatusStr : String? = null,
                        currentProcessStepStr : String? = null,
                        examineStartDate : String ? = null,
                        examineEndDate : String ? = null,
                        searchStr : String? = null){
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // Shares listJob with performanceTodoList, so starting either list cancels a pending
            // load of the other.
            loadPerformanceList(pageNum,
                businessType,businessId,
                processStatusStr,currentProcessStepStr,examineStartDate,examineEndDate,searchStr)
        }
    }

    // 获取绩效详情
    fun performanceInfo(performanceId: String?, type: Int? = null, performanceTodoId: String? = null) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceInfo(
                if (type == 0) null else performanceId, null, if (type == 0) performanceTodoId else null)
            // Loading is hidden before the result is checked, so the spinner closes on both
            // success and failure.
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                performanceInfo.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 获取绩效详情 - 加上allListTotalScore
    fun getPerformanceInfoWithTotalScore(performanceId: String?, type: Int? = null, performanceTodoId: String? = null) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            // 同时请求两个接口
            val resultInfo = async { httpManager.service.performanceInfo(
                if (type == 0) null else performanceId, null, if (type == 0) performanceTodoId else null) }
            // Unlike the info request, this one always sends both performanceId and
            // performanceTodoId, whatever the type.
            val resultTotalScore = async { httpManager.service.getPerformanceJudgesScore(performanceId, performanceTodoId) }

            val pojo = resultInfo.await()
            val totalScorePojo = resultTotalScore.await()
            state.value = ApiState.State.HIDE_LOADING

            if (pojo.isSuccess()) {
                performanceInfo.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }

            // && binds tighter than ||, so points are shown when type is 1 and
            // resultDistributionStatus is 0, or when type is 2, the viewed user is the logged-in
            // user and the status is 0. For example, type 2 with status 0 but another user's id
            // gives false.
            val showPoint = type == 1 && pojo.data?.resultDistributionStatus == 0 || type == 2
                    && pojo.data?.userDto?.id == MyApplication.getInstance().userPojo?.userInfo?.id
                    && pojo.data?.resultDistributionStatus == 0

            // Handled separately from the info result, so one list can still be published when the
            // other request failed; if both fail, the two errors are posted to state one after the
            // other.
            if (totalScorePojo.isSuccess()) {
                performanceTotalScoreList.value = totalScorePojo.data.getTotalScoreShowList(showPoint)
            } else {
                state.value = ApiState.error(totalScorePojo.status, totalScorePojo.message)
            }
        }
    }

    //绩效指标权重分页
    fun performanceIndexList(
        pageNum: Int,
        searchStr: String? = null,
        indexMakeType: Int,
        userId: String?,
        preList: List<PerformanceIndex>?
    ) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            // A null search is sent as an empty string, and the page size is always pageSize.
            val pojo = httpManager.service.performanceIndexList(pageNum,pageSize, searchStr ?: "",indexMakeType, userId)
            state.value = ApiState.State.HIDE_LOADING

            if (pojo.isSuccess()) {
                // Restores earlier choices. Every returned row whose templateIndexId matches an
                // entry in preList takes that entry's dimension index type and field list and is
                // marked selected. Rows without a match keep the server values, and when preList
                // holds duplicate ids the last match wins.
                pojo.data.rows?.forEach {
                    preList?.forEach { pre ->
                        if (it.templateIndexId == pre.templateIndexId) {
                            it.templateDimensionIndexType = pre.templateDimensionIndexType
                            it.templateFieldList = pre.templateFieldList
                            it.select = true
                        }
                    }
                }
                // Published only after the merge, so observers see the rows already marked.
                performanceIndexList.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    //打回修改
    fun performanceReject(reject : PerformanceInfoModel?){
        viewModelScope.launch {
            rejectPerformance(reject)
        }
    }

    fun performanceMemberReject(reject : PerformanceInfoModel?){
        viewModelScope.launch {
            rejectPerformanceMember(reject)
        }
    }
    //发起人转发
    fun performanceTransfer(transfer :PerformanceTransfer){
        viewModelScope.launch {
            // Resolves to the two-argument overload, not to this method, because of the extra
            // view-model argument.
            performanceTransfer(transfer,this@PerformanceVM)
        }
    }


    //审核人跳过
    fun performanceSkip(skip : PerformanceSkip){
        viewModelScope.launch {
            skipPerformance(skip)
        }
    }
    //评分人打回
    fun performanceProcessStepMemberReject(performanceId :String?,
                                           performanceProcessId : String?,
                                           performanceTodoId : String?,
                                           currentDimensionId : String ?){
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            // currentDimensionId is not sent; it only picks which group to publish from the
            // response.
            val pojo = httpManager.service.performanceProcessStepMemberReject(performanceId,
                                        performanceProcessId,performanceTodoId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()){
                // For score type 1, the group comes from the dimension whose templateDimensionId
                // equals currentDimensionId, and return@launch ends the coroutine on the first
                // match so the fallback below is skipped. If no dimension matches or the list is
                // null, control falls through to the template-level group.
                if (pojo.data.examineTemplateScoreType == 1){
                    //EvaluationGroupDtoList不为null,根据dimensionId获取对应小组
                    pojo.data.templateDto?.templateDimensionDtoList?.forEach {
                        if (it.templateDimensionId == currentDimensionId){
                            evaluationGroupDto.value = it.evaluationGroupDto
                            return@launch
                        }
                    }
                }
                // 非小组评分，取templateDto里的group
                evaluationGroupDto.value = pojo.data.templateDto?.evaluationGroupDto
            }else{
                // Failure publishes null and posts nothing to state, so observers must treat null
                // as the error case.
                evaluationGroupDto.value = null
            }
        }

    }

    // 绩效评论
    fun performanceCommentList(pageNum: Int, performanceId: String? = null) {
        viewModelScope.launch {
            loadPerformanceCommentList(pageNum, performanceId)
        }
    }

    // 绩效指定权重（保存）
    fun performanceIndexMake(model: PerformanceInfoModel?, isBackSave: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceExamineProcessIndexMakeEntity(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // The same save flow is used by performanceScore, calibration and communication
                // below: isBackSave reports -1 instead of the model's status, so the screen can
                // tell a back save from a normal submit.
                if (isBackSave) {
                    processStatus.value = -1
                } else {
                    // For example, a model with status 3 publishes 3, while a null model or a null
                    // status publishes 0.
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 绩效自评
    fun performanceScore(model: PerformanceInfoModel?, isBackSave: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceScore(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                if (isBackSave) {
                    processStatus.value = -1
                } else {
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 绩效结果校准
    fun performanceExamineProcessCalibration(model: PerformanceInfoModel?, isBackSave: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceExamineProcessCalibration(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                if (isBackSave) {
                    processStatus.value = -1
                } else {
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 绩效结果沟通
    fun performanceExamineProcessCommunication(model: PerformanceInfoModel?, isBackSave: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceExamineProcessCommunication(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                if (isBackSave) {
                    processStatus.value = -1
                } else {
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 绩效自我确认
    fun performanceSelfConfirmStatus(model: PerformanceInfoModel?, isRead: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceSelfConfirmStatus(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // isRead reports -2 instead of the model's status. The two confirm calls never
                // report -1.
                if (isRead) {
                    processStatus.value = -2
                } else {
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 绩效最终确认
    fun performanceLastConfirmStatus(model: PerformanceInfoModel?, isRead: Boolean = false) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceLastConfirmStatus(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                if (isRead) {
                    processStatus.value = -2
                } else {
                    processStatus.value = model?.status ?: 0
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 文件上传
    fun uploadFile(essFile: EssFile) {
        viewModelScope.launch {
            // Calls the two-argument uploadFile overload with this view model, not this method
            // again.
            uploadFile(essFile, this@PerformanceVM)
        }
    }

    // 绩效周期
    fun performanceExamineCycle() {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceExamineCycle()
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // The run block only groups the two statements. The list is published and also
                // written to CacheUtil, so later readers of the cache get the same data.
                run {
                    examineCycleList.value = pojo.data
                    CacheUtil.setPerformanceCycle(pojo.data)
                }
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 评分人获取评分信息
    fun performanceProcessMemberJudges(performanceId: String?, performanceTodoId: String?, performanceProcessId: String?) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceProcessMemberJudges(performanceId, performanceTodoId, performanceProcessId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // Writes into performanceInfo, the same field the detail calls use, so a screen
                // observing it receives the judge data in the same shape.
                performanceInfo.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 评分人提交评分信息
    fun performanceProcessMemberJudgesSave(model: PerformanceInfoModel?) {
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceProcessMemberJudgesSave(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                // This call has no back-save variant, so the model's status, or 0, is always
                // reported.
                processStatus.value = model?.status ?: 0
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    //考核单位
    fun performanceFieldUnitValues(templateFieldId : String?){
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceFieldUnitValues(templateFieldId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                performanceUnits.value = pojo.data
            } else {
                // Failure publishes null and posts no error to state, although loading is still
                // hidden.
                performanceUnits.value = null
            }
        }
    }
    // 关联Okr列表
    fun performanceSynchronizedKrList(objId : String?){
        // Checked before launching, so no loading is shown and no request is sent; the error
        // carries status 200 with a local message.
        if (objId.isNullOrEmpty()){
            state.value = ApiState.error(200,"未获取到OkrId")
            return
        }
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceSynchronizedKrList(objId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                syncKrList.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    //可关联Okr
    fun performanceCanBeSynchronizeKrList(keyresultsId : String?, cycleYear: String?,cycleType: String?,examineName: String?){
        // These guards report through a toast rather than through state, so observers of state see
        // nothing when the KR id or the logged-in user id is missing.
        if (keyresultsId.isNullOrEmpty()){
            ToastUtils.showShort("获取krId失败")
            return
        }
        val userId = MyApplication.getInstance().userPojo?.userInfo?.id
        if (userId.isNullOrEmpty()){
            ToastUtils.showShort("获取用户id失败")
            return
        }
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceCanBeSynchronizeKrList(keyresultsId,userId,
                cycleYear,cycleType,examineName
            )
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                performanceCanBeSyncList.value = pojo.data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    //绩效考核添加到OKR
    fun performanceSyncKr(models : List<PerformanceInfoModel>?){
        // Null and empty lists are both rejected before any request is made.
        if (models.isNullOrEmpty()){
            state.value = ApiState.error(200,"未选择需要同步的绩效")
            return
        }
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceSyncKr(models)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                success.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }
    //绩效考核同步到OKR 取消关联
    fun performanceSyncKrCancel(model : PerformanceCustomIndexDto){
        // There is no guard here; the model is sent as given.
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.performanceSyncKrCancel(model)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                success.value = true
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

    // 获取绩效综合评分
    fun getPerformanceJudgesScore(performanceId: String?, performanceTodoId: String?) {
        // A null or empty id stops the call before loading starts; performanceTodoId may be null.
        if (performanceId.isNullOrEmpty()){
            state.value = ApiState.error(200,"未获取到绩效id")
            return
        }
        viewModelScope.launch {
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getPerformanceJudgesScore(performanceId, performanceTodoId)
            state.value = ApiState.State.HIDE_LOADING
            if (pojo.isSuccess()) {
                val data = mutableListOf<Any>()
                // Top-level scorers are kept when they have a score, a comment, or scoreStatus 4,
                // and they go first, with no header.
                pojo.data.scoreUserDtoList?.filter { it.score.isNullOrEmpty().not() || it.comment.isNullOrEmpty().not() || it.scoreStatus == 4 }?.let(data::addAll)
                // Each dimension adds its name as a String header, followed by its kept scorers. A
                // dimension with no kept scorers adds nothing, and one without a name adds its
                // scorers with no header. For example, dimension A with one scorer scoring 90 and
                // one with an empty score, an empty comment and status 1 adds A and then the first
                // scorer only.
                pojo.data.scoreUserDimensionDtoList?.forEach { filterUserDimension ->
                    val canAddData = filterUserDimension.scoreUserDtoList?.filter {
                        it.score.isNullOrEmpty().not() || it.comment.isNullOrEmpty().not() || it.scoreStatus == 4 } ?: listOf()
                    if (canAddData.isNotEmpty()) {
                        filterUserDimension.templateDimensionDto?.name?.let(data::add)
                        data.addAll(canAddData)
                    }
                }
                // This replaces any list set earlier by getPerformanceInfoWithTotalScore, so the
                // last call to finish decides what is shown.
                performanceTotalScoreList.value = data
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }
        }
    }

}
