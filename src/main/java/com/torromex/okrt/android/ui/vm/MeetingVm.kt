/*
 * Exposes the meeting screens' server calls through one ViewModel. Each public method starts a
 * coroutine in viewModelScope and does one of three things: calls the meeting service directly,
 * hands its arguments to a helper function, or runs a MeetingVm-prefixed command object. Results
 * come back through the MutableLiveData fields declared at the top of the class. Several methods
 * first pack their arguments into an insertion-ordered string map, usually with a fixed page size
 * of 30. viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
 * cleared, so the direct value assignments happen on the main thread and pending requests stop
 * with the screen.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.AddTargetExplainSolution
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CreateMeetingModel
import com.torromex.okrt.android.pojo.CreateMeetingResponseModel
import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingAdoptionKr
import com.torromex.okrt.android.pojo.MeetingAdoptionObj
import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.pojo.MeetingConsensusData
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData
import com.torromex.okrt.android.pojo.MeetingIgnoreTarget
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.pojo.MeetingJiYaoDataBean
import com.torromex.okrt.android.pojo.MeetingListRequestData
import com.torromex.okrt.android.pojo.MeetingOkrList
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.pojo.MeetingSetJoinPeople
import com.torromex.okrt.android.pojo.MeetingSetRemind
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.pojo.MeetingSyncOkr
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountResult
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountSaveBean
import com.torromex.okrt.android.pojo.MeetingTuiJinAddCommen
import com.torromex.okrt.android.pojo.MeetingTuiJinAddQuestion
import com.torromex.okrt.android.pojo.MeetingTuiJinAdoptSuggest
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeails
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeailsOld
import com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionReturn
import com.torromex.okrt.android.pojo.MeetingTuiJinRemindBean
import com.torromex.okrt.android.pojo.MeetingTuiJinSummary
import com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest
import com.torromex.okrt.android.pojo.MeetingUrgeGroup
import com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean
import com.torromex.okrt.android.pojo.MeetingYiLongDataBean
import com.torromex.okrt.android.pojo.MeetingYiLongToData
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.RoundTableModel
import com.torromex.okrt.android.pojo.RtObjGroupKrModel
import com.torromex.okrt.android.pojo.SaveOverviewModel
import com.torromex.okrt.android.pojo.SetGroupModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.pojo.UpdateMeetingUserModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.ess.filepicker.model.EssFile
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Declares no fields besides LiveData holders, so callers never get a return value: they call a
 * method, which returns at once after launching, and observe the matching holder. Two calls of the
 * same method can overlap. In the bodies shown here, whichever response arrives last sets the
 * holder.
 */
class MeetingVm : BaseViewModel() {
    /**
     * Every request in this class writes to this one LiveData: token errors and failures. An
     * observer cannot tell which call produced a value. While the observer is
     * inactive, LiveData keeps only the latest value, so earlier results are lost.
     */
    val state = MutableLiveData<ApiState.State>()
    /**
     * This and the other holders are created without an initial value. An observer attached before
     * any request is not called at all, rather than receiving false or null.
     */
    val addSucc = MutableLiveData<Boolean>()
    val uploadSucc = MutableLiveData<Boolean>()
    val closeSucc = MutableLiveData<Boolean>()
    val adoptSucc = MutableLiveData<Boolean>()
    val deleteSucc = MutableLiveData<Boolean>()
    val startDiscusss = MutableLiveData<Boolean>()
    val meetingListBeans = MutableLiveData<MeetingListRequestData>()
    /**
     * In the code shown, only getCycleList assigns this. After a successful call it always holds a
     * non-null list, which is empty when the server sent no data.
     */
    val cycleInfoList = MutableLiveData<List<MainBigCyclerDataBean>>()
    val meetingGongshiDetails = MutableLiveData<List<MeetingGongShiMeetingData>>()
    val roundTableMeeting = MutableLiveData<RoundTableModel>()
    val objGroupKrModel = MutableLiveData<List<RtObjGroupKrModel>>()
    val meetingDetailsModel = MutableLiveData<MeetingDetailsModel>()
    val meetingOverviewAnnexModel = MutableLiveData<MeetingOverviewAnnexModel>()
    val annexModelList = MutableLiveData<List<AnnexInfoModel>>()
    /**
     * Set by getPreviewFile only on success with non-null data. Otherwise the earlier URL stays,
     * and LiveData redelivers it to any observer that subscribes again.
     */
    val previewUrl = MutableLiveData<String>()
    val meetingInfoUserContent = MutableLiveData<MeetingInfoUserContent>()
    val meetingInfoUserContentSave = MutableLiveData<MeetingInfoUserContentSaveModel>()
    val addTargetExplainSucc = MutableLiveData<Boolean>()
    val updateTargetExplain = MutableLiveData<AddTargetExplain>()
    val addTargetExplainSolutionSucc = MutableLiveData<Boolean>()
    val addContentSucc = MutableLiveData<Boolean>()
    val modifyTypeSucc = MutableLiveData<Boolean>()
    val deleteTargetExplainSucc = MutableLiveData<Boolean>()
    val setFieldPublicOrHideSucc = MutableLiveData<Boolean>()
    val meetingComment = MutableLiveData<MeetingCommentModel>()
    val createResponseModel = MutableLiveData<CreateMeetingResponseModel>()
    val meetingCommentList = MutableLiveData<PageModel<MeetingCommentModel>>()
    val okrLists = MutableLiveData<MeetingOkrList>();
    val meetSaveReturnData = MutableLiveData<MeetingAddTargetBean>()
    /**
     * A property and a function are both named changeConfidence. changeConfidence(...) with
     * arguments resolves to the function, and the bare name resolves to this holder.
     */
    val changeConfidence = MutableLiveData<Boolean>()
    val changeKrTitle = MutableLiveData<Boolean>()
    val meetinggongshicontent=MutableLiveData<MeetingOverviewAnnexModel>()
    val addKrReturn = MutableLiveData<MeetingInfoKeyresults>()
    val deleteOkrReturn = MutableLiveData<Boolean>()
    val stopMeetingreturn = MutableLiveData<Boolean>()
    val joinPeople = MutableLiveData<Boolean>()
    val remindData = MutableLiveData<Boolean>()
    val meetingComprehensiveData = MutableLiveData<MeetingTuiJinCmprehensiveDeails>()
    val meetingComprehensiveDataOld = MutableLiveData<MeetingTuiJinCmprehensiveDeailsOld>()
    val meetingTuijinOnselfBeans = MutableLiveData<List<MeetingTuiJinOnselfBean>>()
    val meetingQuestionReturn = MutableLiveData<MeetingTuiJinQuestionReturn>()
    val meetingAddQuestionReturn = MutableLiveData<Boolean>()
    val meetingTuijinTeamSuggestList = MutableLiveData<MeetingYiLongDataBean<MeetingTuiJinTeamSuggest>>()
    val meetingDetailsResult = MutableLiveData<MeetingTuiJinQuestionBean>()
    val adaptorSuggest = MutableLiveData<Boolean>()
    val tuijinMeetingCommentStatus = MutableLiveData<Boolean>()
    val meetingSummaryList = MutableLiveData<MeetingYiLongDataBean<MeetingSummartDataBean>>()
    val meetingJiYaoDatabean = MutableLiveData<MeetingJiYaoDataBean>()
    val meetingSummaryReturn = MutableLiveData<Boolean>()
    val historyTuiJinMeeting = MutableLiveData<List<MeetingInfo>>()
    val tuijinMeetingAbout = MutableLiveData<MeetingTuiJinAbountResult>()
    /**
     * whoSeemeList(map) stores only the rows of the paged wrapper here. The wrapper's other fields
     * are not kept.
     */
    val whoSeeMe = MutableLiveData<List<MeetingWhoSeeMeBean>>()
    /**
     * Unlike every other holder here, this one is created on first access through lazy, which is
     * synchronized by default. After that it behaves like any other MutableLiveData.
     */
    val meToWho:MutableLiveData<List<MeetingYiLongToData.PojoBean>> by lazy { MutableLiveData<List<MeetingYiLongToData.PojoBean>>() }
    val saveSummary = MutableLiveData<Boolean>()
    val syncOkrReturn = MutableLiveData<Boolean>()
    val meetingRemindResult = MutableLiveData<Boolean>()
    val historySummaryList = MutableLiveData<MeetingYiLongDataBean<MeeetingFuPanHistorySummaryBean>>()

    /**
     * Calls the meeting service directly. The when tests success first, so the token-error branch
     * is reached only for responses that did not succeed.
     */
    fun getCycleList() {
        viewModelScope.launch {
            val pojo = httpManager.meetingService.getCycleList()
            when {
                pojo.isSuccess() -> {
                    val data = pojo.data
                    // A null payload becomes an empty ArrayList, so observers can iterate without
                    // a null check. For example, a success with data null posts a list of size 0.
                    if (data == null) {
                        cycleInfoList.value = ArrayList()
                    } else {
                        cycleInfoList.value = data
                    }
                }
                pojo.isTokenError() ->
                    state.value = ApiState.tokenError()
                else -> {
                    // status and message are forwarded unchanged, so the error the UI can show is
                    // whatever the server returned.
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun updateMembers(model: UpdateMeetingUserModel) {
        viewModelScope.launch {
            updateMembersCoroutine(model)
        }
    }

    fun getMeetingList(pageNum: String, needClear: Boolean) {
        viewModelScope.launch {
            // Called with three arguments, this resolves to a different function than this
            // two-argument member and does not recurse. this@MeetingVm is needed because a bare
            // this inside launch is the CoroutineScope, not the ViewModel.
            getMeetingList(pageNum, this@MeetingVm, needClear)
        }
    }

    fun createMeeting(model: CreateMeetingModel) {
        viewModelScope.launch {
            createMeetingCoroutine(model, this@MeetingVm)
        }
    }

    fun getMeetingDetails(meetingInfoId: String) {
        viewModelScope.launch {
            getMeetingDetailsCoroutine(meetingInfoId)
        }
    }

    fun getRoundTableDetails(meetingId: String, meetingInfoId: String, attendUserId: String) {
        viewModelScope.launch {
            // The fourth argument makes this another function of the same name, not a recursive
            // call. The same pattern recurs in many methods below.
            getRoundTableDetails(meetingId, meetingInfoId, attendUserId, this@MeetingVm)
        }
    }

    /**
     * Unlike getRoundTableDetails, all three ids are nullable here and are passed on as given,
     * null included.
     */
    fun getObjGroupKrList(meetingId: String?, meetingInfoId: String?, attendUserId: String?) {
        viewModelScope.launch {
            getObjGroupKrList(meetingId, meetingInfoId, attendUserId, this@MeetingVm)
        }
    }

    fun getGongShiMeetingDetails(meetingId: String, meetingInfoId: String, attendUserId: String) {
        viewModelScope.launch {
            getGongShiMeetingDetailsCoroutine(meetingId, meetingInfoId, attendUserId)
        }
    }

    fun getMeetingOverview(meetingInfoId: String, type: String, attendUserId: String) {
        viewModelScope.launch {
            getMeetingOverview(meetingInfoId, type, attendUserId, this@MeetingVm)
        }
    }

    fun saveMeetingOverview(model: SaveOverviewModel) {
        viewModelScope.launch {
            saveMeetingOverview(model, this@MeetingVm)
        }
    }

    fun meetingStop(meetingInfoId: String, skip: String) {
        viewModelScope.launch {
            // Here the ViewModel comes first. Other helpers take it in the middle or last, so
            // check its position when adding or changing a call.
            meetingStop(this@MeetingVm, meetingInfoId, skip)
        }
    }

    fun queryMeetingOKr(cycleInfoId: String, pageNum: Int, pageSize: Int, createUserId: String) {
        viewModelScope.launch {
            // pageNum and pageSize are passed as Ints. The map-based queries further down instead
            // send the page size as the fixed string 30.
            queryMeetingOKr(this@MeetingVm, cycleInfoId, pageNum, pageSize, createUserId)
        }
    }

    fun meetingOkrSave(bean: MeetingAddTargetBean) {
        viewModelScope.launch {
            meetingOkrSave(this@MeetingVm, bean)
        }
    }

    fun changeConfidence(meetingInfoObjectivesId: String, posi: Int) {
        viewModelScope.launch {
            // A new MeetingVmChangeConfidence is built on every call, and its run() is invoked
            // inside this coroutine, so it lives under viewModelScope's lifetime.
            MeetingVmChangeConfidence(meetingInfoObjectivesId, posi, this@MeetingVm).run()
        }
    }

    fun changeKr(bean: MeetingInfoKeyresultsDto) {
        viewModelScope.launch {
            MeetingVmChangeKr(bean, this@MeetingVm).run()
        }
    }

    fun skipMeeting(meetingInfoId: String) {
        viewModelScope.launch {
            skipMeetingCoroutine(meetingInfoId)
        }
    }


    fun closeMeeting(meetingInfoId: String, skip: Int? = null) {
        viewModelScope.launch {
            // skip defaults to null and is forwarded as is. meetingStop, by contrast, requires
            // skip as a String.
            closeMeetingCoroutine(meetingInfoId, skip, this@MeetingVm)
        }
    }

    fun startKrDiscuss(meetingInfoId: String, meetingInfoRecordId: String) {
        viewModelScope.launch {
            startKrDiscussCoroutine(meetingInfoId, meetingInfoRecordId)
        }
    }

    fun saveKr(bean: MeetingInfoKeyresults, position: Int) {
        viewModelScope.launch {
            // position is forwarded untouched and reaches the helper after the ViewModel.
            saveKr(bean, this@MeetingVm, position)
        }
    }

    fun tongbuOkr(bean: MeetingSyncOkr) {
        viewModelScope.launch {
            tongbuOkrCoroutine(bean)
        }
    }

    fun ignoreTarget(bean: MeetingIgnoreTarget) {
        viewModelScope.launch {
            ignoreTarget(bean, this@MeetingVm)
        }
    }

    fun changeOkrName(bean: MeetingChangeOkrNameBean) {
        viewModelScope.launch {
            changeOkrNameCoroutine(bean, this@MeetingVm)
        }
    }

    fun setGroup(bean: List<SetGroupModel>) {
        viewModelScope.launch {
            setGroupCoroutine(bean)
        }
    }

    fun urgeGroupCreateOkr(model: MeetingUrgeGroup) {
        viewModelScope.launch {
            urgeGroupCreateOkrCoroutine(model)
        }
    }

    fun deleteKr(id: String) {
        viewModelScope.launch {
            deleteKrCoroutine(id, this@MeetingVm)
        }
    }

    fun addJoinPeople(meetingSetJoinPeople: MeetingSetJoinPeople) {
        viewModelScope.launch {
            addJoinPeopleCoroutine(meetingSetJoinPeople)
        }
    }

    fun setMeetingRemind(meetingSetJoinPeople: MeetingSetRemind) {
        viewModelScope.launch {
            setMeetingRemindCoroutine(meetingSetJoinPeople)
        }
    }

    fun deleteOkrTarget(bean: DeleteMeetingOkrBody) {
        viewModelScope.launch {
            deleteOkrTargetCoroutine(bean)
        }
    }

    fun consensusMeetingOkrTarget(bean: MeetingConsensusData) {
        viewModelScope.launch {
            consensusMeetingOkrTargetCoroutine(bean, this@MeetingVm)
        }
    }

    fun changeKeyWeight(data: List<MeetingChangeKrData>) {
        viewModelScope.launch {
            // The whole list of weight changes goes to a single command object in one call. No
            // emptiness check is made here.
            MeetingVmChangeKeyWeight(data, this@MeetingVm).run()
        }
    }

    fun changeMainObj(objId:String,meetingInfoId:String) {
        viewModelScope.launch {
            // The parameters arrive as objId then meetingInfoId, but the constructor receives
            // meetingInfoId first. Keep this swap in mind when changing either signature.
            MeetingVmChangeMainObj(meetingInfoId, objId, this@MeetingVm).run()
        }
    }

    fun getTuiJinMeetingComprehensiveList(meetingInfoId: String){
        viewModelScope.launch {
            // This two-argument call is distinct from both public overloads with this name.
            getTuiJinMeetingComprehensiveList(meetingInfoId, this@MeetingVm)
        }
    }

    /**
     * This overload has the same name as the one-argument version but differs in two ways. It
     * sends a parameter map, and it posts to meetingComprehensiveDataOld instead of
     * meetingComprehensiveData.
     * Which LiveData receives the result depends only on the overload called.
     */
    fun getTuiJinMeetingComprehensiveList(meetingId: String,meetingInfoId:String,cycleInfoId:String,meetingInfoStatus:String){
        // LinkedHashMap keeps insertion order, so the keys iterate in the order they are put.
        // Every value goes in as given, with no check for empty strings.
        val map=LinkedHashMap<String,String>()
        map.put("meetingId",meetingId);map.put("meetingInfoId",meetingInfoId);map.put("cycleInfoId",cycleInfoId);map.put("meetingInfoStatus",meetingInfoStatus)
        viewModelScope.launch {
            getTuiJinMeetingComprehensiveList(map, this@MeetingVm)
        }
    }

    fun getTuiJinMeetingOneSelfList(meetingId: String,meetingInfoId:String,cycleInfoId:String,meetingInfoStatus:String,lastTimeMeetingInfoId:String,meetingInfoType:String,attendUserId:String){
        // Each of the seven parameters goes in under a key equal to its own name. The order of the
        // puts differs from the parameter order.
        val map=LinkedHashMap<String,String>()
        map.put("meetingId",meetingId);map.put("meetingInfoId",meetingInfoId)
        map.put("lastTimeMeetingInfoId",lastTimeMeetingInfoId);map.put("meetingInfoType",meetingInfoType)
        map.put("cycleInfoId",cycleInfoId);map.put("attendUserId",attendUserId)
        map.put("meetingInfoStatus",meetingInfoStatus)
        viewModelScope.launch {
            getTuiJinMeetingOneSelfList(map, this@MeetingVm)
        }
    }

    fun getTuiJinOnselfQuestionList(meetingId: String,type:String,attendUserId:String,pageSize:String,pageNum:String,queryType:String){
        val map=LinkedHashMap<String,String>()
        // The parameter named meetingId is stored under the key meetingInfoId. queryType is both
        // put in the map and passed separately to the helper.
        map.put("meetingInfoId",meetingId);map.put("type",type);map.put("attendUserId",attendUserId);map.put("pageSize",pageSize);map.put("pageNum",pageNum);map.put("queryType",queryType)
        viewModelScope.launch {
            getTuiJinOnselfQuestionList(map, this@MeetingVm, queryType)
        }
    }

    fun addTuiJinMeetingQuestion(bean: MeetingTuiJinAddQuestion) {
        viewModelScope.launch {
            addTuiJinMeetingQuestionCoroutine(bean)
        }
    }

    fun queryTuiJinMeetingDetails(meetingInfoQuestionId:String){
        viewModelScope.launch {
            queryTuiJinMeetingDetails(meetingInfoQuestionId, this@MeetingVm)
        }
    }

    fun queryTuiJinMeetingCommentList(meetingInfoQuestionId: String,pageNum: String,needClear:Boolean){
        val map=LinkedHashMap<String,String>()
        // Page size is fixed at 30 whatever the caller wants. needClear is not sent; it is
        // attached to the result.
        map.put("meetingInfoQuestionId",meetingInfoQuestionId);map.put("pageNum",pageNum);map.put("pageSize","30")
        viewModelScope.launch {
            queryTuiJinMeetingCommentList(map, this@MeetingVm, needClear)
        }
    }

    fun AddTuiJinMeetingQuestionSuggess(bean: MeetingTuiJinAddCommen){
        viewModelScope.launch {
            AddTuiJinMeetingQuestionSuggessCoroutine(bean)
        }
    }

    fun adoptSuggest(bean: MeetingTuiJinAdoptSuggest){
        viewModelScope.launch {
            MeetingVmAdoptSuggest(bean, this@MeetingVm).run()
        }
    }

    fun getTuiJinMeetingAboutInfo(meetingInfoId: String?, s: String, userId: String?) {
        val map=LinkedHashMap<String,String>()
        // A null meetingInfoId or userId is replaced by an empty string, so the map always holds
        // exactly three entries. The value of s is sent under the key type.
        map.put("meetingInfoId",(meetingInfoId?:"")); map.put("type",s);map.put("attendUserId",userId?:"")
        viewModelScope.launch {
            getTuiJinMeetingAboutInfo(map, this@MeetingVm)
        }
    }

    fun saveTuiJinMeetingAbout(bean: MeetingTuiJinAbountSaveBean) {
        viewModelScope.launch {
            saveTuiJinMeetingAbout(bean, this@MeetingVm)
        }
    }

    fun saveTuiJinMeetingSummary(bean: MeetingTuiJinSummary){
        viewModelScope.launch {
            saveTuiJinMeetingSummaryCoroutine(bean)
        }
    }

    fun queryMeetingSummary(pageNum: Int,createUserId:String,needClear:Boolean){
        viewModelScope.launch {
            // The helper receives the arguments in a different order: the ViewModel, then
            // createUserId, then pageNum, then needClear.
            queryMeetingSummary(this@MeetingVm, createUserId, pageNum, needClear)
        }
    }

    fun uploadMeetingSummary(bean: List<MeetingInfoSummaryBean>){
        viewModelScope.launch {
            uploadMeetingSummaryCoroutine(bean)
        }
    }

    fun queryMeetingJiYaoDetails(meetingInfoRecordId:String){
        viewModelScope.launch {
            queryMeetingJiYaoDetails(this@MeetingVm, meetingInfoRecordId)
        }
    }

    fun loadHistoryTuiJinMeetingList(pageNum: Int, meetId: String) {
        val map=LinkedHashMap<String,String>()
        // pageNum is converted with toString, so 2 becomes "2". The page size is always 30.
        map.put("pageNum",pageNum.toString());map.put("pageSize","30");map.put("meetingId",meetId)
        viewModelScope.launch {
            loadHistoryTuiJinMeetingList(map, this@MeetingVm)
        }
    }

    fun whoSeemeList(pageNum: Int, meetingInfoId:String, attendUserId: String) {
        val map=LinkedHashMap<String,String>()
        // Builds the same shape of paged map as the other queries but does not launch anything
        // itself. The map overload below starts the coroutine.
        map.put("pageNum",pageNum.toString());map.put("pageSize","30");map.put("attendUserId",attendUserId);map.put("meetingInfoId",meetingInfoId)

        whoSeemeList(map)
    }

    //查看推进会
    fun whoSeemeList(map:MutableMap<String,String>){
        // The caller's map is sent unmodified. Any MutableMap is accepted, so callers may include
        // keys beyond the four built by the overload above.
        viewModelScope.launch {
            val pojo:BaseResponsePojo<MeetingYiLongDataBean<MeetingWhoSeeMeBean>> = httpManager.meetingService.getTuijinMeetingWhoSeeMe(map)
            if (pojo.isSuccess) {
                // A successful response with null data leaves both whoSeeMe and state untouched,
                // so observers get no signal at all in that case.
                pojo?.data?.let {
                    whoSeeMe.value = it.rows
                }
            }else{if (pojo.isTokenError) {
                state.value = ApiState.tokenError()
            } else {
                state.value = ApiState.error(pojo.status, pojo.message)
            }}
        }
    }

    fun adoptionObj(data: MeetingAdoptionObj) {
        viewModelScope.launch {
            MeetingVmAdoptionObj(data, this@MeetingVm).run()
        }
    }

    fun adoptionKr(data: MeetingAdoptionKr) {
        viewModelScope.launch {
            MeetingVmAdoptionKr(data, this@MeetingVm).run()
        }
    }

    fun setTuiJinMeetingRemin(bean: MeetingTuiJinRemindBean){
        viewModelScope.launch {
            setTuiJinMeetingReminCoroutine(bean)
        }
    }

    fun deleteSummary(bean: String) {
        viewModelScope.launch {
            // Despite the name bean, the argument is a plain String passed straight through.
            deleteSummaryCoroutine(bean)
        }
    }

    fun deleteEnclouse(bean: String) {
        viewModelScope.launch {
            deleteEnclouseCoroutine(bean, this@MeetingVm)
        }
    }

    fun uploadEnclouse(parts:List<MultipartBody.Part>) {
        viewModelScope.launch {
            // The multipart parts are built by the caller. This method only forwards the list.
            uploadEnclouseCoroutine(parts)
        }
    }

    fun getEnclouse(meetingInfoId:String, type:String, attendUserId:String,pageNum:String){
        viewModelScope.launch {
            // pageNum is a String here, while queryMeetingSummary takes an Int.
            getEnclouseCoroutine(meetingInfoId, type, attendUserId, pageNum)
        }
    }

    fun getSummaryList(meetingId:String,pageNum: String,needClear:Boolean){
        val map=LinkedHashMap<String,String>()
        map.put("pageNum",pageNum);map.put("pageSize","30");map.put("meetingId",meetingId)
        viewModelScope.launch {
            // needClear is not put in the map. It is handed to the helper next to it, and the page
            // size is fixed at 30.
            getSummaryList(map, this@MeetingVm, needClear)
        }
    }

    fun getPreviewFile(fileName: String) {
        viewModelScope.launch {
            // The loading markers go to the shared state holder. setValue dispatches to active
            // observers immediately, so an active observer sees the show, the hide and any later
            // error as separate values.
            state.value = ApiState.State.SHOW_LOADING
            val pojo = httpManager.service.getPreviewFile(fileName)
            // HIDE_LOADING is set before the response is inspected. On a token error or failure,
            // the error value follows at once and becomes the latest state.
            state.value = ApiState.State.HIDE_LOADING
            when {
                pojo.isSuccess() -> {
                    val data = pojo.data
                    // A success with null data leaves previewUrl unchanged and posts nothing to
                    // state.
                    data?.let {
                        previewUrl.value = data
                    }
                }
                pojo.isTokenError() -> state.value = ApiState.tokenError()
                else -> {
                    state.value = ApiState.error(pojo.status, pojo.message)
                }
            }
        }
    }

    fun getMeetingUserContent(meetingInfoId: String, userId: String) {
        viewModelScope.launch {
            getMeetingUserContent(meetingInfoId, userId, this@MeetingVm)
        }
    }

    fun meetingInfoUserContentSave(
        contentSave: MeetingInfoUserContentSave
    ) {
        viewModelScope.launch {
            meetingInfoUserContentSave(contentSave, this@MeetingVm)
        }
    }

    fun modifyMeetingType(modifyTypeModel: MeetingInfoUserContentSaveModel){
        viewModelScope.launch {
            // Takes the ViewModel first, then the model, the same order as meetingStop.
            modifyMeetingType(this@MeetingVm, modifyTypeModel)
        }
    }

    fun modifyMeetingContent(contentSaveModel: MeetingInfoUserContentSaveModel){
        viewModelScope.launch {
            modifyMeetingContent(this@MeetingVm, contentSaveModel)
        }
    }

    fun addTargetExplain(addExplain: List<AddTargetExplain>){
        viewModelScope.launch {
            // The whole list of explanations is forwarded in one call, with no emptiness check
            // here.
            addTargetExplainCoroutine(addExplain)
        }
    }

    fun updateOkrExplainContent(updateExplain: AddTargetExplain){
        viewModelScope.launch {
            updateOkrExplainContentCoroutine(updateExplain)
        }
    }

    fun deleteTargetExplain(deleteExplain:AddTargetExplain){
        viewModelScope.launch {
            deleteTargetExplainCoroutine(deleteExplain)
        }
    }

    fun addTargetExplainSolution(addSolution: AddTargetExplainSolution){
        viewModelScope.launch {
            addTargetExplainSolutionCoroutine(addSolution)
        }
    }

    fun updateTargetExplainSolution(updateSolution:UpdateExplainSolution){
        viewModelScope.launch {
            updateTargetExplainSolutionCoroutine(updateSolution)
        }
    }

    fun setFieldPublicOrHide(fieldPublicOrHide: MeetingInfoUserContentPermission) {
        viewModelScope.launch {
            setFieldPublicOrHideCoroutine(fieldPublicOrHide)
        }
    }

    fun addMeetingComment(
        meetComment: AddMeetingComment,
        essFiles: List<EssFile>
    ) {
        viewModelScope.launch {
            // Unlike replyMeetingComment, this call passes no ViewModel and puts the files before
            // the comment, so the two methods take the same inputs but reach different functions.
            addMeetingComment(essFiles, meetComment)
        }
    }

    fun replyMeetingComment(
        meetComment: AddMeetingComment,
        essFiles: List<EssFile>
    ) {
        viewModelScope.launch {
            replyMeetingComment(essFiles, this@MeetingVm, meetComment)
        }
    }

    fun deleteMeetingComment(commentId: String) {
        viewModelScope.launch {
            deleteMeetingCommentCoroutine(commentId, this@MeetingVm)
        }
    }

    /**
     * 获取讨论评论列表(分页)
     */
    fun getMeetingCommentList(pageNum: String,meetingInfoUserContentId:String,businessType:String,businessId:String,fieldId:String?="") {
        viewModelScope.launch {
            // fieldId defaults to an empty string and may also be null. Either value is forwarded
            // unchanged, as are the other four Strings.
            getMeetingCommentListCoroutine(pageNum, meetingInfoUserContentId, businessType, businessId, fieldId)
        }
    }
}
