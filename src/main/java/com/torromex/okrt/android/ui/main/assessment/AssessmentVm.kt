/*
 * Holds the performance-assessment screens' results as LiveData fields and starts each request in
 * a coroutine on viewModelScope, so pending work is cancelled when the view model is cleared.
 * Every public method launches one coroutine and forwards its arguments. Calls to same-named
 * functions also pass this view model, while calls to request- or run-prefixed functions pass only
 * the arguments. IntervationDeleteList and assessmentQueryNum instead call httpManager.service
 * themselves and write the result or a failure state directly, so observers need to watch state
 * alongside the result fields.
 */
package com.torromex.okrt.android.ui.main.assessment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddAssessmentPeople
import com.torromex.okrt.android.pojo.AsseseementPublicDetailsBean
import com.torromex.okrt.android.pojo.AssessmentAddOKrResult
import com.torromex.okrt.android.pojo.AssessmentChoseTemple
import com.torromex.okrt.android.pojo.AssessmentDataBean
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.AssessmentHeadDataBean
import com.torromex.okrt.android.pojo.AssessmentInitiateBean
import com.torromex.okrt.android.pojo.AssessmentInvationUserBean
import com.torromex.okrt.android.pojo.AssessmentOKRWeightChange
import com.torromex.okrt.android.pojo.AssessmentOkrSubmitData
import com.torromex.okrt.android.pojo.AssessmentProccessTurnDown
import com.torromex.okrt.android.pojo.AssessmentProcessManager
import com.torromex.okrt.android.pojo.AssessmentPublicExamine
import com.torromex.okrt.android.pojo.AssessmentPublicitySubmitBean
import com.torromex.okrt.android.pojo.AssessmentQueryNumRequest
import com.torromex.okrt.android.pojo.AssessmentRejectReasonBean
import com.torromex.okrt.android.pojo.AssessmentSubmitData
import com.torromex.okrt.android.pojo.CommonScoreData
import com.torromex.okrt.android.pojo.CompanyPeopleBean
import com.torromex.okrt.android.pojo.JudgesUser
import com.torromex.okrt.android.pojo.MeAssessmentListSubmitBean
import com.torromex.okrt.android.pojo.SaveOrSubmit
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.vm.BaseViewModel
import kotlinx.coroutines.launch

class AssessmentVm : BaseViewModel() {


    //页面状态
    val state = MutableLiveData<ApiState.State>()

    //我的绩效评估列表
    val myAssementList = MutableLiveData<AssessmentDataBean>()

    //邀请我的列表
    val invationMeList = MutableLiveData<AssessmentDataBean>()

    //绩效评估考核详情评估对象详情
    val assessmentHeadDeails =
        MutableLiveData<AssessmentHeadDataBean>()

    //绩效评估考核详情评估维度打分
    val assessmentdimensiondatabean =
        MutableLiveData<List<AssessmentDimensionDataBean>>()

    //流程轨迹
    val processResult =
        MutableLiveData<List<AssessmentProcessManager>>()

    //绩效评估考核详情打分列表
    val scoredatabeans = MutableLiveData<List<CommonScoreData>>()

    //删除评估人
    val deleteUser = MutableLiveData<Boolean>()

    //退回执行人
    val turnDownResult = MutableLiveData<Boolean>()

    //添加评估人
    val addUser = MutableLiveData<Boolean>()

    //添加KR
    val addOKr = MutableLiveData<Boolean>()

    //是否通过
    val passCheck = MutableLiveData<Boolean>()

    //提交重置
    val resetSubmit = MutableLiveData<Boolean>()

    //提交重置层级管理者
    val resetSubmitManage = MutableLiveData<Boolean>()

    //驳回原因
    val rejectReason = MutableLiveData<AssessmentRejectReasonBean>()

    //保存或提交
    val saveOrSubmit = MutableLiveData<SaveOrSubmit>()

    //添加OkR返回
    val addOkrReturn = MutableLiveData<AssessmentAddOKrResult>()

    //评估操作数量
    val assessmentOperationNum = MutableLiveData<AssessmentQueryNumRequest>()

    //alignment kr详情
    val detailsKr = MutableLiveData<TargetPojo>()

    //待公示考评查询
    val publicExamineList = MutableLiveData<AssessmentPublicExamine>()

    //绩评公示详情
    val asseseementpublicdetailsbean = MutableLiveData<AsseseementPublicDetailsBean>()

    //绩效评估使用模板
    val assessmentTempleteList = MutableLiveData<AssessmentChoseTemple>()

    //发起绩效评估
    val initAssessment = MutableLiveData<Boolean>()

    //绩效评估新增评估人
    val addAssessmentPeople = MutableLiveData<Boolean>()

    //绩效评估公示
    val assessmentPublicity = MutableLiveData<Boolean>()

    //绩效评估终止
    val assessmentStop = MutableLiveData<Boolean>()

    //通讯录
    val assessmentPeoples = MutableLiveData<List<CompanyPeopleBean>>()




    /**
     * needClear is not used here and is only handed on with the request map.
     */
    fun getMeAssessmentList(
        bean: MeAssessmentListSubmitBean,
        needClear: Boolean
    ) {
        // The five bean fields are copied into the map before the coroutine starts, so the request
        // uses the values as they were at call time. Values are typed Any?, so a null field stays
        // in the map as a null entry rather than being dropped.
        val updateTaskRequest = mutableMapOf<String, Any?>()
        updateTaskRequest["pageSize"] = bean.pageSize
        updateTaskRequest["pageNum"] = bean.pageNum
        updateTaskRequest["performanceProcessType"] = bean.performanceProcessType
        updateTaskRequest["status"] = bean.status
        updateTaskRequest["year"] = bean.year
        viewModelScope.launch {

            // Inside launch the receiver is the coroutine scope, so the view model must be passed
            // explicitly as this@AssessmentVm for the callee to reach it.
            getMeAssessmentList(
                updateTaskRequest,
                this@AssessmentVm,needClear
            )
        }

    }


    fun queryExaminationDetails(id: String) {

        viewModelScope.launch {

            // Only the id is passed; this view model is not handed on, unlike the same-named calls
            // in this class.
            requestQueryExaminationDetails(id)
        }

    }

    fun queryExaminationprocess(templateId: String) {

        viewModelScope.launch {

            // templateId and this view model are forwarded unchanged; nothing is validated here.
            queryExaminationprocess(templateId, this@AssessmentVm)
        }

    }

    fun getDimensionList(id: String) {

        viewModelScope.launch {

            getDimensionList(id, this@AssessmentVm)
        }

    }

    /**
     * Both the submit data and the judge are passed together to runAssessmentaddOkr without
     * checks.
     */
    fun assessmentaddOkr(bean: AssessmentOkrSubmitData, user: JudgesUser) {

        viewModelScope.launch {

            runAssessmentaddOkr(bean, user)
        }

    }

    /**
     * id may be null and is forwarded as-is with this view model.
     */
    fun removeAssessmentOkr(id: String?) {

        viewModelScope.launch {

            removeAssessmentOkr(id, this@AssessmentVm)
        }

    }

    /**
     * type is passed through untouched beside the bean, so its meaning is decided entirely by
     * runAssessmentSave.
     */
    fun assessmentSave(bean: AssessmentSubmitData, type: String) {

        viewModelScope.launch {

            runAssessmentSave(bean, type)
        }

    }

    fun getAssessmentScore(id: String?) {

        viewModelScope.launch {

            getAssessmentScore(id, this@AssessmentVm)
        }

    }

    fun invationUser(bean: AssessmentInvationUserBean) {

        viewModelScope.launch {

            requestInvationUser(bean)
        }

    }

    fun cancelInvationUser(id: String) {

        viewModelScope.launch {

            cancelInvationUser(id, this@AssessmentVm)
        }

    }

    /**
     * The whole AssessmentProccessTurnDown object is forwarded, not just an identifier.
     */
    fun TurnDownAssessmentProcess(id: AssessmentProccessTurnDown) {

        viewModelScope.launch {

            runTurnDownAssessmentProcess(id)
        }

    }

    //我邀请的列表
    fun IntervationDeleteList(pageSize: Int, pageNum: Int, status: Int) {
        viewModelScope.launch {

            // The service takes pageNum first and pageSize second, the reverse of this method's
            // parameter order. A call IntervationDeleteList(20, 1, 0) therefore reaches the
            // service as (1, 20, 0).
            val result =
                httpManager.service.intervationDeleteList(pageNum, pageSize, status)
            // Branches are tested in order, so a response that is a success never reaches the
            // token check.
            when {
                result.isSuccess() -> {
                    // A success whose data is null leaves invationMeList unchanged and notifies no
                    // observer. Assigning value directly is allowed here because viewModelScope
                    // runs on the main thread.
                    result.data?.let { invationMeList.value = it }
                }
                // A token error and any other failure both leave invationMeList untouched and are
                // reported only through state.
                result.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(result.status, result.message)
            }
        }
    }

    //我邀请的退回/提交
    fun passCheck(id: String) {

        viewModelScope.launch {

            // passCheck and resetSubmit carry the same label, but this one hands only the id to
            // requestPassCheck.
            requestPassCheck(id)
        }

    }

    //我邀请的退回/提交
    fun resetSubmit(id: String) {

        viewModelScope.launch {

            // Unlike passCheck, this forwards this view model along with the id.
            resetSubmit(id, this@AssessmentVm)
        }

    }

    //获取退回某些考评人员的原因
    fun getTurnDownReason(id: String) {

        viewModelScope.launch {

            requestTurnDownReason(id)
        }

    }

    fun getPublicDeleteList(pageNum: Int, pageSize: Int, publicityStatus: Int) {

        viewModelScope.launch {

            // The arguments keep the same order as this method's parameters.
            requestPublicDeleteList(pageNum, pageSize, publicityStatus)
        }

    }

    /**
     * Takes no arguments; a successful response with non-null data replaces
     * assessmentOperationNum, and a null payload changes nothing.
     */
    fun assessmentQueryNum() {
        viewModelScope.launch {
            val result =
                httpManager.service.assessmentQueryNum()
            when {
                result.isSuccess() -> {
                    result.data?.let { assessmentOperationNum.value = it }
                }
                // Failures follow the same two-way split as IntervationDeleteList: token errors
                // first, then everything else with the status and message.
                result.isTokenError() -> state.value = ApiState.tokenError()
                else -> state.value = ApiState.error(result.status, result.message)
            }

        }

    }

    fun getObjDetails(objId: String) {

        viewModelScope.launch {

            requestObjDetails(objId)
        }

    }

    /**
     * The whole list of weight changes goes out in one call with this view model; an empty list is
     * forwarded too.
     */
    fun changeOkrWeight(lists: List<AssessmentOKRWeightChange>) {

        viewModelScope.launch {

            changeOkrWeight(lists, this@AssessmentVm)
        }

    }

    /**
     * The paging values, status, this view model and needClear are passed in that order.
     */
    fun getAssessmentTemplete(pageNum: Int, pageSize: Int, status: Int, needClear: Boolean) {
        viewModelScope.launch {

            getAssessmentTemplete(pageNum,pageSize,status,this@AssessmentVm,needClear)
        }
    }

    fun getAssessmentPeopleList(
        performanceId: String,
        pageNum: Int,
        pageSize: Int,
        performanceProcessType: Int,
        scoreSort: Int,
        needClear: Boolean
    ) {
        viewModelScope.launch {

            // The five query values are followed by this view model and then needClear, matching
            // the callee's expected order.
            getAssessmentPeopleList(
                performanceId, pageNum, pageSize, performanceProcessType, scoreSort,
                this@AssessmentVm,needClear
            )
        }
    }

    //绩效评估发起
    fun initiateAssessment(bean: AssessmentInitiateBean) {

        viewModelScope.launch {

            requestInitiateAssessment(bean)
        }
    }

    //新增评估人
    fun addAssessmentCheckPeople(bean: AddAssessmentPeople) {

        viewModelScope.launch {

            // The bean is forwarded without this view model.
            runAddAssessmentCheckPeople(bean)
        }
    }

    //绩效评估公示
    fun assessmentPublicity(bean: AssessmentPublicitySubmitBean) {

        viewModelScope.launch {

            runAssessmentPublicity(bean)
        }
    }

    //绩效评估终止
    fun assessmentStop(id: String) {

        viewModelScope.launch {

            runAssessmentStop(id)
        }
    }

    /**
     * name and searchType are forwarded as given, including empty strings.
     */
    fun assessmentPeopleList(name: String, searchType: String) {

        viewModelScope.launch {

            runAssessmentPeopleList(name,searchType)
        }
    }

    //重新指定评估经理
    fun resetAssessmentManager(bean: String) {

        viewModelScope.launch {

            // The string is passed with this view model; it is named bean but is a plain String.
            resetAssessmentManager(bean,this@AssessmentVm)
        }
    }


}
